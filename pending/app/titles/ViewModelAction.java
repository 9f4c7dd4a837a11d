package app.titles;

import app.title.TitleEditorViewModel;
import app.viewmodel.StateViewModel;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Title settings adapter callbacks that go straight to the title editor view model; kind picks the
 * action.
 */
public final class ViewModelAction extends Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final StateViewModel viewModel;

    public ViewModelAction(StateViewModel viewModel, int kind) {
        super(1);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object a) {
        return call(a, null, null);
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 0: {
                // angle changed
                ((TitleEditorViewModel) viewModel).setAngle(((Number) a).floatValue());
                return Unit.INSTANCE;
            }
            case 1: {
                // rotation changed
                ((TitleEditorViewModel) viewModel).setRotation(((Number) a).floatValue());
                return Unit.INSTANCE;
            }
            case 2: {
                // layer deleted
                ((TitleEditorViewModel) viewModel).deleteLayer(a);
                return Unit.INSTANCE;
            }
            case 3: {
                // layer hidden
                ((TitleEditorViewModel) viewModel).setLayerHidden(a, true);
                return Unit.INSTANCE;
            }
            case 4: {
                // layers reordered
                ((TitleEditorViewModel) viewModel).reorderLayers((java.util.List) a);
                return Unit.INSTANCE;
            }
            case 5: {
                // layer shown
                ((TitleEditorViewModel) viewModel).setLayerHidden(a, false);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}

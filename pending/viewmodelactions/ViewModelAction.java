package viewmodelactions;

import app.title.TitleEditorViewModel;
import app.viewmodel.StateViewModel;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Callbacks handed straight to the title editor view model; kind picks the action.
 */
public final class ViewModelAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final StateViewModel viewModel;

    public ViewModelAction(StateViewModel viewModel, int kind) {
        super(0);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        return call(null, null, null);
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 25: {
                // font window closed
                ((TitleEditorViewModel) viewModel).setFontWindowShown(false);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}

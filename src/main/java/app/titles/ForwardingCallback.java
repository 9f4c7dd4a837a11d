package app.titles;

import app.title.TitleEditorViewModel;
import app.viewmodel.DiffDispatcher;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Callbacks that hand their argument on: text edits to the title editor view model, view-model
 * states to a diff dispatcher; kind picks the target.
 */
public final class ForwardingCallback extends Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;

    public ForwardingCallback(Object target, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object a) {
        return call(a, null, null);
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 4:
            case 5: {
                // export / import view-model state into the layer-selection or preset dispatcher
                ((DiffDispatcher) target).dispatch(a);
                return Unit.INSTANCE;
            }
            case 10: {
                // text typed in the title text popup
                ((TitleEditorViewModel) target).setLayerText((String) a);
                return Unit.INSTANCE;
            }
            case 11: {
                // text submitted from the title text popup
                ((TitleEditorViewModel) target).commitLayerText((String) a);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}

package viewmodelactions;

import app.audio.filters.ActionHandler;
import app.viewmodel.StateViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callbacks bound to a view model method, chosen by kind; kind 25 (the font window closed) is the only one used.
 * The cases are those of app.audio.filters.ActionHandler (25 hideFontWindow).
 */
public final class ViewModelAction extends Lambda implements Function0 {
    public final int kind;
    public final StateViewModel viewModel;

    public ViewModelAction(StateViewModel viewModel, int kind) {
        super(0);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        return new ActionHandler(viewModel, kind).invoke();
    }
}

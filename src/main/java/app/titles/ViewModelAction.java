package app.titles;

import app.viewmodel.StateViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Title settings adapter callbacks bound to a title editor view model method, chosen by kind. The cases are those
 * of DelegatingFunction (0 to 5: layer opacity and shadow opacity and angle, while changing and after the change).
 */
public final class ViewModelAction extends Lambda implements Function1 {
    public final int kind;
    public final StateViewModel viewModel;

    public ViewModelAction(StateViewModel viewModel, int kind) {
        super(1);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        return new DelegatingFunction(viewModel, kind).invoke(value);
    }
}

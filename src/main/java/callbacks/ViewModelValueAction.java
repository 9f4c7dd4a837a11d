package callbacks;

import app.titles.DelegatingFunction;
import app.viewmodel.StateViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Gallery popup callbacks with a value, bound to a view model method chosen by kind. The cases are those of
 * app.titles.DelegatingFunction (18 changeMediaColorTag, 21 to 23 the import sorting view type, direction and
 * field).
 */
public final class ViewModelValueAction extends Lambda implements Function1 {
    public final int kind;
    public final StateViewModel viewModel;

    public ViewModelValueAction(StateViewModel viewModel, int kind) {
        super(1);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        return new DelegatingFunction(viewModel, kind).invoke(value);
    }
}

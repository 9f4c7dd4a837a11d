package callbacks;

import kotlin.Unit;

import app.titles.ViewModelActionReference;
import app.viewmodel.StateViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Gallery popup callbacks bound to a gallery view model method, chosen by kind. The cases are those of
 * app.titles.ViewModelActionReference, the same bound references under the shrinker's name (13 to 15 the media
 * search scopes, 16 closeLorleLiaWindow, 21 onImportViewAndSortWindowClosed, 22 onAddEditMainMediaSourcesClick).
 */
public final class ViewModelAction extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final StateViewModel viewModel;

    public ViewModelAction(StateViewModel viewModel, int kind) {
        super(0);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        new ViewModelActionReference(viewModel, kind).invoke();
        return Unit.INSTANCE;
    }
}

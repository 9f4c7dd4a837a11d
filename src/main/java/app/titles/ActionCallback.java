package app.titles;

import app.viewmodel.StateViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A no-argument view model action chosen by kind: the same bound references as ViewModelActionReference under
 * the shrinker's other name (17 to 20 the import window's sort/next page/download/close, 23 to 27
 * closeEditNameWindow of the gallery's rename dialogs, 28 and 29 deleteAllMarkers), handed on to it.
 */
public final class ActionCallback extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final StateViewModel viewModel;

    public ActionCallback(Object viewModel, int kind) {
        super(0);
        this.kind = kind;
        this.viewModel = (StateViewModel) viewModel;
    }

    @Override
    public final Unit invoke() {
        new ViewModelActionReference(viewModel, kind).perform();
        return Unit.INSTANCE;
    }
}

/*
 * Stores a list in the title editor's view state. invoke casts and null-checks its argument. It
 * then sets a ViewState.copy of the current state with that list as the eighth value and the
 * trailing int passed as given.
 */
package app.title;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class StyleListUpdater extends Lambda implements Function1 {

    public final TitleEditorViewModel viewModel;

    public StyleListUpdater(TitleEditorViewModel titleEditorViewModel) {
        super(1);
        this.viewModel = titleEditorViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        this.viewModel.setViewState(ViewState.copy(TitleEditorViewModel.stateOf(this.viewModel), null, false, null, null, null, null, false, list, null, null, null, false, false, false, null, null, null, null, 1048447));
        return Unit.INSTANCE;
    }
}

/*
 * Replaces a list in the title editor's view state each time it is invoked. The argument must be a
 * non-null List. It becomes the eighth value of a ViewState.copy of the current state, with the
 * trailing int passed as given.
 */
package app.title;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ShapeListUpdater extends Lambda implements Function1 {

    public final TitleEditorViewModel viewModel;

    public ShapeListUpdater(TitleEditorViewModel titleEditorViewModel) {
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

/*
 * Callback that writes a received list into the presenter's view state through setState. The rest
 * of the state is read through currentState immediately before the write, so it reflects whatever
 * the presenter holds at that moment.
 */
package app.title;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.List;
import kotlin.Unit;

public final class TitleListRefresh extends Lambda implements Function1 {
    public final TitleEditorViewModel presenter;

    public TitleListRefresh(TitleEditorViewModel presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object o) {
        List list = (List) o;
        // A null list throws here, so setState is never reached with one.
        Intrinsics.checkNotNullParameter(list, "it");
        TitleEditorViewModel presenter = this.presenter;
        // Copy the current state with only the list replaced
        presenter.setState(ViewState.copy$default(TitleEditorViewModel.currentState(presenter), null, false, null, null, null, null,
                false, list, null, null, null, false, false, false, null, null, null, null, 1048447));
        // Returns Unit, as every Function1 here does, so callers get no result value.
        return Unit.INSTANCE;
    }
}

/*
 * A one-argument Kotlin lambda that sets a given list in the title editor view model's state, with
 * the rest of the current state carried over.
 */
package app.title;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TitleListRefresherD extends Lambda implements Function1 {
    public final TitleEditorViewModel presenter;

    public TitleListRefresherD(TitleEditorViewModel presenter) {
        // The 1 passed up is the lambda's arity.
        super(1);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast throws ClassCastException for a non-List; in the copy below, 1048447 is 1048575
        // less 128, the bit for the eighth argument, the list's position.
        List list = (List) value;
        TitleEditorViewModel presenter = this.presenter;
        // replaces only the list argument of the current state
        presenter.setViewState(ViewState.copy(TitleEditorViewModel.currentState(presenter), null, false, null, null, null, null, false, list, null, null, null, false, false, false,
                null, null, null, null, 1048447));
        // Unit is returned because a Function1 must yield an object.
        return Unit.INSTANCE;
    }
}

/*
 * Switches the dialog's view model back to the unfiltered mode when the search view is closed.
 */
package ui.shortcuts;

import android.widget.SearchView;
import kotlin.jvm.internal.Intrinsics;

public final class SearchCloseListener implements SearchView.OnCloseListener {
    public final ShortcutsInfoDialog fragment;

    public SearchCloseListener(ShortcutsInfoDialog shortcutsInfoDialog) {
        this.fragment = shortcutsInfoDialog;
    }

    @Override // android.widget.SearchView.OnCloseListener
    public final boolean onClose() {
        ShortcutsInfoDialog fragment = this.fragment;
        int initialIndex = ShortcutsInfoDialog.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().setMode(ShortcutFilterState.NO_FILTER);
        // Returning false lets SearchView carry out its default close behaviour, such as clearing
        // the query, after the mode is reset.
        return false;
    }
}

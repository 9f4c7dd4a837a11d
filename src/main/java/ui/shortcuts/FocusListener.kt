package ui.shortcuts

import android.view.View

/**
 * Focus listener of the shortcuts search field: focusing it switches the list to the filtered
 * mode (SearchCloseListener switches back to NO_FILTER when the search is closed).
 */
class FocusListener(private val dialog: ShortcutsInfoDialog) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) dialog.viewModel.setMode(ShortcutFilterState.FILTERED)
    }
}

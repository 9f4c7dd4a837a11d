/*
 * After 250 ms, raises the keyboard on the rename window's text field, selects all its text, and
 * requests focus once the window is laid out.
 */
package app.presets2

import app.ui.extensions.showKeyboard
import kotlinx.coroutines.delay

class FocusEditTextContinuation(private val fragment: RenamePresetWindow) {
    suspend fun run() {
        delay(250L)
        fragment.context.showKeyboard(fragment.binding.etEditText)
        fragment.binding.etEditText.selectAll()
        RenamePresetWindow.requestFocusWhenLaidOut(fragment)
    }
}

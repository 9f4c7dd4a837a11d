/*
 * After 500 ms, shows the rename window with the request's name. After 250 ms more, it raises the
 * keyboard only if the request was focused, then requests focus once the window is laid out.
 */
package app.presets2

import app.ui.extensions.showKeyboard
import app.videofilter2.RenameUserPresetState
import kotlinx.coroutines.delay

class DelayedSearchContinuation(
    private val fragment: RenamePresetWindow,
    private val request: RenameUserPresetState
) {
    suspend fun run() {
        delay(500L)
        fragment.showWithName(request.name, request.isFocused)
        delay(250L)
        if (request.isFocused) fragment.context.showKeyboard(fragment.binding.etEditText)
        RenamePresetWindow.requestFocusWhenLaidOut(fragment)
    }
}

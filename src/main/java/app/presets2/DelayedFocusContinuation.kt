/*
 * After 500 ms, shows the save-preset window under the anchor with the state's name. After 250 ms
 * more, it raises the keyboard only if the state was focused, then watches IME insets.
 */
package app.presets2

import android.view.View
import app.ui.extensions.showKeyboard
import app.videofilter2.SaveUserPresetState
import kotlinx.coroutines.delay

class DelayedFocusContinuation(
    private val view: SavePresetWindow,
    private val anchor: View,
    private val state: SaveUserPresetState
) {
    suspend fun run() {
        delay(500L)
        view.showAsDropDownWithName(anchor, state.name, state.isFocused)
        delay(250L)
        if (state.isFocused) view.context.showKeyboard(view.binding.etEditText)
        view.watchImeInsets()
    }
}

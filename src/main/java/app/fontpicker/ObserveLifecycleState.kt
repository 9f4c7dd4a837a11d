/*
 * Runs startCollecting each time the popup's view lifecycle reaches STARTED and cancels it when
 * the lifecycle falls below; without a view lifecycle owner nothing runs.
 */
package app.fontpicker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun FontPickerPopup.observeLifecycleState() {
    viewLifecycleOwnerOrNull()?.repeatOnLifecycle(Lifecycle.State.STARTED) {
        startCollecting()
    }
}

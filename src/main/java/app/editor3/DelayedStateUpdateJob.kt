/*
 * Waits delayMillis, then publishes the view state with isPreviewStateChangeLocked false.
 * Cancellation during the wait skips the update.
 */
package app.editor3

import kotlinx.coroutines.delay

class DelayedStateUpdateJob(
    private val delayMillis: Long,
    private val editor: EditorViewModel,
) {
    suspend operator fun invoke() {
        delay(delayMillis)
        editor.setViewState(currentState(editor).copy(isPreviewStateChangeLocked = false))
    }
}

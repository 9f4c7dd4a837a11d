/*
 * After a 250 ms pause, waits for fullScreenMode to emit true, then hides the thumbnail and calls
 * play(false), checking for cancellation after each suspension.
 */
package app.player5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

suspend fun CoroutineScope.delayedStateReset(controller: PlayerViewModel) {
    delay(250L)
    ensureActive()
    controller.fullScreenMode.filter { it == true }.first()
    ensureActive()
    controller.setViewState(controller.currentValue.copy(isThumbnailVisible = false))
    controller.play(false)
}

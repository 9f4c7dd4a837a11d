/*
 * Handles each reported playback position: a pending Jump target takes precedence, the value is
 * clamped to the duration and unchanged positions are skipped. The rest go to playStateUpdater,
 * launched on the controller's scope without waiting.
 */
package app.player5

import app.player4.Jump
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PositionCollector(private val controller: PlayerViewModel) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        // A pending jump overrides the reported position.
        val requested: Long = (controller.currentValue.seekState as? Jump)?.positionMs ?: value
        // A requested 61200 with a duration of 60000 yields 60000.
        val position: Long = controller.currentValue.durationMs.coerceAtMost(requested)
        if (position == controller.currentValue.currentPositionMs) return

        delay(15L)
        controller.coroutineScope.launch {
            playStateUpdater(controller, requested, position)
        }
    }
}

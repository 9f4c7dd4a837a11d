/*
 * Collects playback positions into the view model state. A pending Jump seek position takes
 * priority over the emitted value, and the result is capped at durationMs. For example, with
 * durationMs 5000 and an emitted 6200 and no Jump, the result is 5000.
 */
package app.editor2

import app.player4.Default
import app.player4.Jump
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PositionPoller(
    private val viewModel: PlayerViewModel
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        val pendingSeek = (viewModel.currentValue.seekState as? Jump)?.positionMs
        val clampedPosition = minOf(viewModel.currentValue.durationMs, pendingSeek ?: value)
        // An unchanged position skips the update entirely, so seekState is not reset to Default in
        // that case.
        if (clampedPosition == viewModel.currentValue.currentPositionMs) return
        delay(15L)
        viewModel.coroutineScope.launch {
            // The value computed before the 15 ms delay is written, and the seek state is cleared
            // in the same update.
            viewModel._stateFlow.update {
                it.copy(
                    currentPositionMs = clampedPosition,
                    seekState = Default
                )
            }
        }
    }
}

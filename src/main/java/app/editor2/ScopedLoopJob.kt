/*
 * Subscribes to a broadcast channel of positions and loops until the channel is closed. Each
 * position is written to the state with seekState reset to Default, except while a Jump seek is
 * pending, when positions are dropped.
 */
package app.editor2

import app.player4.Default
import app.player4.Jump
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.launch

class ScopedLoopJob(
    private val source: BroadcastChannel<Long>,
    private val owner: PlayerViewModel
) {
    suspend fun run() {
        val viewModel = owner
        val resource = source.openSubscription()
        val iterator = resource.iterator()
        try {
            while (iterator.hasNext()) {
                val position = iterator.next()
                if (viewModel.currentValue.seekState !is Jump) {
                    viewModel.coroutineScope.launch {
                        // The state is read inside the launched coroutine, so the copy is based on
                        // whatever value is current when it runs.
                        val currentValue = viewModel.currentValue
                        viewModel.updateState(currentValue.copy(
                            currentPositionMs = position,
                            seekState = Default
                        ))
                    }
                }
            }
        } catch (t: Throwable) {
            // The subscription is cancelled on both exceptional and normal exit, and the error is
            // rethrown.
            resource.cancel(null)
            throw t
        }
        resource.cancel(null)
    }
}

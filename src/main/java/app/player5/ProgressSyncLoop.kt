/*
 * Seeks the controller to each position from the broadcast channel, but drops values that arrive
 * while a Jump is the pending seek state.
 */
@file:Suppress("DEPRECATION_ERROR")
package app.player5

import app.player4.Jump
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.consumeEach

suspend fun progressSyncLoop(
    source: BroadcastChannel<Long>,
    controller: PlayerViewModel
) {
    source.consumeEach { p ->
        if (controller.currentValue.seekState !is Jump) {
            controller.seekToPosition(p)
        }
    }
}

/*
 * Seeks the player to every position read from the broadcast channel, cancelling the subscription
 * in finally when the loop ends or the coroutine is cancelled.
 */
package app.editor2

import kotlinx.coroutines.channels.BroadcastChannel

suspend fun PlayheadSeekCoroutine(positionChannel: BroadcastChannel<Long>, viewModel: PlayerViewModel) {
    val subscription = positionChannel.openSubscription()
    try {
        for (newPosition in subscription) {
            viewModel.seekToTimestamp(newPosition)
        }
    } finally {
        subscription.cancel(null)
    }
}

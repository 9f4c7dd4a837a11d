/*
 * Passes each position from the broadcast channel to seekAndSync, one after another, until the
 * channel closes.
 */
@file:Suppress("DEPRECATION_ERROR")
package app.player4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.consumeEach

suspend fun CoroutineScope.PlaybackLoopCoroutine(positions: BroadcastChannel<Long>, viewModel: PlayerViewModel) {
    positions.consumeEach { position ->
        viewModel.seekAndSync(position)
    }
}

/*
 * Consumes each millisecond value from the broadcast channel and launches a separate
 * applyPlaybackState coroutine for it, so consuming never waits.
 */
@file:Suppress("DEPRECATION_ERROR")
package app.player4

import kotlinx.coroutines.channels.BroadcastChannel as ChannelSource
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

private suspend fun PlayerViewModel.timedPollingTask(channel: ChannelSource<Long>) {
    channel.consumeEach { millis ->
        coroutineScope.launch { applyPlaybackState(millis) }
    }
}

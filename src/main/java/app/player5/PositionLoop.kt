/*
 * Seeks the controller to every position received from the broadcast channel, passing no callback.
 */
@file:Suppress("DEPRECATION_ERROR")
package app.player5

import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.consumeEach

suspend fun positionLoop(source: BroadcastChannel<Long>, controller: PlayerViewModel) {
    source.consumeEach { position -> controller.seekTo(position, null) }
}

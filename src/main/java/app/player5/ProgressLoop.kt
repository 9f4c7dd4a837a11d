/*
 * Forwards every position received from the broadcast channel to updateCurrentPosition until the
 * channel closes.
 */
@file:Suppress("DEPRECATION_ERROR")
package app.player5

import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.consumeEach

suspend fun progressLoop(
    source: BroadcastChannel<Long>,
    controller: PlayerViewModel
) {
    source.consumeEach { p ->
        controller.updateCurrentPosition(p)
    }
}

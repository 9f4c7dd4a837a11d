/*
 * Applies a new playback position to the view state and handles playback running past the track's
 * duration. In that case, a looping track is set to Pause and sought back to zero through the
 * player5 provider. Otherwise the end position is stored and playback is paused after 50 ms.
 */
package app.player5

import app.ui.controls.PlaybackState
import kotlinx.coroutines.delay

suspend fun playStateUpdater(controller: PlayerViewModel, requestedPosition: Long, position: Long) {
    // The unclamped requestedPosition is compared here, so a Jump target beyond the duration also
    // counts as reaching the end.
    if (controller.currentState().playerState == PlaybackState.Play && requestedPosition >= controller.currentValue.durationMs) {
        // End of the track reached: either restart from the beginning or stop.
        if (controller.currentValue.isLoopPlay) {
            controller.setViewState(controller.currentValue.copy(playerState = PlaybackState.Pause))
            controller.seekTo(0) { provider ->
                controller.player5.using(provider) { player ->
                    controller.handleInternalDispatcher.plan(player)
                    player.seekTo(0)
                }
            }
        } else {
            controller.setViewState(controller.currentValue.copy(currentPositionMs = position))
            delay(50L)
            controller.pause()
        }
    }
    else {
        controller.setViewState(controller.currentValue.copy(currentPositionMs = position))
    }
}

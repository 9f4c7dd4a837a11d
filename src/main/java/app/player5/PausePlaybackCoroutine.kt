/*
 * Waits 50 ms, then publishes the current state paused at position with NoopTrack, and then runs
 * the optional callback.
 */
package app.player5

import app.player4.NoopTrack
import app.ui.controls.PlaybackState
import kotlinx.coroutines.delay

internal suspend fun PlayerViewModel.pausePlayback(position: Long, callback: (() -> Unit)?) {
    delay(50L)
    updateViewState(
        value = currentState().copy(
            currentTrack = NoopTrack,
            playbackState = PlaybackState.Pause,
            positionMs = position,
        )
    )
    callback?.invoke()
}

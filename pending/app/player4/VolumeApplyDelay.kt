package app.player4

import app.flow.PauseAction
import kotlinx.coroutines.delay

/**
 * Sends a pause update after 50 ms, then cancels finalizeJob 100 ms later.
 */
private suspend fun PlayerViewModel.applyDelay(position: Long) {
    delay(50L)
    playbackPositionTracker.updatePosition(position, PauseAction)
    delay(100L)
    finalizeJob?.cancel()
}

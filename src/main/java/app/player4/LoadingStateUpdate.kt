/*
 * Seeks to a time and suspends until isVideoReady turns true, then runs an optional callback.
 */
package app.player4

import app.flow.ExactSeekAction
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

internal suspend fun PlayerViewModel.loadingStateUpdate(
        time: Long,
        isMediaLoaded: Boolean,
        callback: (() -> Unit)?
    ) {
        // The flag is cleared before the seek so the wait below needs a fresh true, not one left
        // over from an earlier load.
        isVideoReady.value = false
        seekManager.updatePosition(
            time,
            ExactSeekAction(false, isMediaLoaded, 1)
        )
        // Wait until the video reports it is ready
        isVideoReady.filter { it }.first()
        // The flag is cleared again so the next caller does not see this load's true and return
        // early.
        isVideoReady.value = false
        callback?.invoke()
    }

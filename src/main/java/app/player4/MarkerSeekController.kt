/*
 * Reads seek targets from a channel until it closes, snaps each one that lies near a marker, and
 * sends it to the position tracker as an exact seek.
 */
package app.player4

import app.flow.ExactSeekAction
import kotlin.math.abs
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach

private suspend fun PlayerViewModel.markerSeekController(channel: ReceiveChannel<Long>) {
    channel.consumeEach { targetUs ->
        var correctedUs = targetUs
        // Snap to the nearest marker when it lies within 1/70 of the visible duration
        val nearestMarker = viewState.markers.minByOrNull { abs(it.position - correctedUs) }
        // For example, a visible duration of 7,000,000 gives a threshold of 100,000, so a target
        // of 1,050,000 snaps to a marker at 1,000,000.
        if (nearestMarker != null && abs(nearestMarker.position - correctedUs) <= visibleDuration / 70) {
            correctedUs = nearestMarker.position
        }
        playbackPositionTracker.updatePosition(correctedUs, ExactSeekAction())
    }
}

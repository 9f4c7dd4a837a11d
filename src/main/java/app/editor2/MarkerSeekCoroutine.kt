/*
 * Consumes requested seek positions from a broadcast channel and, unless the player's seek state
 * is a Jump, seeks the presenter either to the nearest marker or to the raw position.
 */
@file:Suppress("DEPRECATION_ERROR", "DEPRECATION")

package app.editor2

import app.player4.Jump
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.consumeEach
import kotlin.math.abs

suspend fun markerSeek(sessionFactory: BroadcastChannel<Long>, ownerPresenter: PlayerViewModel) {
    sessionFactory.consumeEach { position ->
        val seekState = (ownerPresenter.currentValue as ViewState).seekState
        if (seekState !is Jump) {
            val markerList = (ownerPresenter.currentValue as ViewState).markerList as List<com.pelnodor.luma.domain.entity.gallery.GalleryMarker>
            // Snap to the nearest marker when it lies within 1/70 of the duration
            val nearestMarker = markerList.minByOrNull { marker -> abs(marker.position - position) }
                ?.takeIf { marker ->
                    abs(marker.position - position) <= ownerPresenter.durationMs / 70
                }
            // An empty marker list, or no marker inside the window, leaves nearestMarker null, so
            // the raw requested position is used.
            ownerPresenter.seekToTimestamp(nearestMarker?.position ?: position)
        }
    }
}

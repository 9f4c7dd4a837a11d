/*
 * Matches the container's child rows to its currentList by index. It reuses the existing row at
 * each index, appends a new row where there is none, trims surplus rows and refills the
 * level-to-row cache. It expects existingTracks keyed by child index and ends by setting the
 * cacheCleared, detached and isCached flags that the next rebuild reads.
 */
package app.storyline3

import app.luma.sorting.StorylineTrackView
import com.pelnodor.luma.domain.entity.ClipStyle
import com.pelnodor.luma.ui.screens.storyline.tracks.adapter.StoryLineAssetContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import androidx.core.view.children

class StoryLineTrackSyncCoroutine(
    @JvmField val container: StoryLineAssetContainer,
    @JvmField val skippedLevels: Set<Int>,
    @JvmField val existingTracks: MutableMap<Int, StorylineTrackView>,
    @JvmField val paddingStart: Float,
    @JvmField val pixelsPerSecond: Float,
    @JvmField val trackSpacing: Float,
    @JvmField val clipStyle: ClipStyle,
    @JvmField val previousLevels: Map<Int, StorylineTrackView>,
) {
    suspend fun sync(scope: CoroutineScope) {
        for ((index, track) in container.currentList.withIndex()) {
            scope.ensureActive()
            // These levels already received a fresh row from collectLevels, so they are neither
            // updated nor appended here.
            if (track.level in skippedLevels) {
                continue
            }
            val existing = existingTracks[index]
            val shouldCreateNew = if (existing != null) {
                // A reused row that shows a different level is always rebound to this track, for
                // example row 2 at level 3 receiving a level-1 track.
                if (existing.level != track.level) {
                    existing.updateTrack(
                        paddingStart = paddingStart,
                        pixelsPerSecond = pixelsPerSecond,
                        trackSpacing = trackSpacing,
                        clipStyle = clipStyle,
                        track = track,
                        rebindAssets = container.detached,
                    )
                } else if (previousLevels[track.level] != null || container.detached) {
                    existing.updateTrack(
                        paddingStart = paddingStart,
                        pixelsPerSecond = pixelsPerSecond,
                        trackSpacing = trackSpacing,
                        clipStyle = clipStyle,
                        track = track,
                        rebindAssets = container.detached,
                    )
                }
                false
            } else {
                true
            }
            if (shouldCreateNew) {
                // With no row at this index, a new row is built from the container's own layout
                // values rather than the constructor arguments, then appended at the end.
                val newTrack = container.createTrackView(container)
                newTrack.updateTrack(
                    paddingStart = container.paddingStartOffset,
                    pixelsPerSecond = container.pixelsPerSecond,
                    trackSpacing = container.trackSpacing,
                    clipStyle = container.clipStyle,
                    track = track,
                    rebindAssets = false,
                )
                container.addView(newTrack)
            }
        }
        val currentSize = container.childCount
        val desiredSize = container.currentList.size
        // Rows past the list length are dropped from the end, so 5 children for 3 tracks removes 2
        // views starting at index 3.
        if (currentSize > desiredSize) {
            container.removeViews(desiredSize, currentSize - desiredSize)
        }
        // The cache is refilled from the final children, and when two rows share a level the later
        // one wins.
        for (child in container.children) {
            (child as StorylineTrackView).let { track ->
                container.cachedTrackViews[track.level] = track
            }
        }
        container.cacheCleared = true
        container.detached = false
        container.isCached = false
        container.invalidateIfNeeded()
    }
}

/**
 * [StorylineTrackView.updateTrack] with the names this file gives its arguments: the scale (the clip
 * views' project ratio) is the start padding, the x offset (their frame rate) the pixels per second
 * and the y offset (their zoom) the track spacing, as the refresh hands them back to updateTrackList.
 */
internal fun StorylineTrackView.updateTrack(
    paddingStart: Number,
    pixelsPerSecond: Float,
    trackSpacing: Float,
    clipStyle: ClipStyle,
    track: com.pelnodor.luma.domain.entity.LumaTrack,
    rebindAssets: Boolean,
) = updateTrack(paddingStart.toFloat(), pixelsPerSecond, trackSpacing, clipStyle, track, rebindAssets)

package app.storyline3

import app.luma.sorting.StorylineTrackView
import cl.t_2
import com.pelnodor.luma.domain.entity.ClipStyle
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.ui.screens.storyline.tracks.adapter.StoryLineAssetContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ol.y_2
import vl.e0_2
import java.util.HashMap

class StoryLineRebuildCoroutine(
    @JvmField val container: StoryLineAssetContainer,
    @JvmField val yOffset: Float,
    @JvmField val xOffset: Float,
    @JvmField val zoom: Float,
    @JvmField val clipStyle: ClipStyle,
    @JvmField val newTracks: MutableList<LumaTrack>,
    @JvmField val trackViews: MutableMap<Int, StorylineTrackView>,
) {
    /**
     * The constructor names do not match the container fields they fill: yOffset becomes
     * trackSpacing, xOffset pixelsPerSecond, zoom paddingStart.
     */
    suspend fun rebuild() {
        container.trackSpacing = yOffset
        container.pixelsPerSecond = xOffset
        container.paddingStart = zoom
        container.clipStyle = clipStyle

        val tracks = container.currentList
        val initialSize = tracks.size
        // -10 stands in for the max level of an empty list, so two empty lists compare equal.
        val currentMaxLevel = t_2.J0(tracks)?.level ?: -10
        val newMaxLevel = t_2.J0(newTracks)?.level ?: -10

        // With nothing detached, no previous views and the same size and max level, only levels
        // are updated and views are kept.
        val shouldRebuild = container.detached ||
            trackViews.isNotEmpty() ||
            tracks.size != newTracks.size ||
            currentMaxLevel != newMaxLevel

        if (!shouldRebuild) {
            container.isCached = false
            withContext(Dispatchers.Main) {
                updateLevels(container)
            }
            return
        }

        // Cache flags are flipped before the list is replaced; the sync clears isCached again when
        // it finishes.
        container.cacheCleared = false
        container.isCached = true
        tracks.clear()
        // Work on copies so later edits of the source tracks don't leak into the container.
        val copies = newTracks.map { it.copy() }
        for (track in copies) {
            // Assets are copied too, since the track copy alone would still share the same asset
            // objects.
            track.assetList = track.assetList.map { it.sealedCopy() }
        }
        tracks.addAll(copies)

        // A fresh map is assigned, not cleared, so any earlier holder of the old map keeps its
        // entries.
        container.cachedTrackViews = HashMap()
        val currentViews = mutableMapOf<Int, StorylineTrackView>()
        for ((index, child) in e0_2.T(container).withIndex()) {
            currentViews[index] = child as StorylineTrackView
        }

        val removedLevels = mutableSetOf<Int>()
        // Levels are collected only when tracks grew in max level and views already existed.
        if (newMaxLevel > currentMaxLevel && initialSize != 0 && currentViews.isNotEmpty()) {
            withContext(Dispatchers.Main) {
                collectLevels(
                    container = container,
                    currentMaxLevel = currentMaxLevel,
                    index = y_2(),
                    previousLevels = removedLevels,
                )
            }
        }

        // Shrinking the max level removes views of the dropped levels before the sync.
        if (newMaxLevel < currentMaxLevel && initialSize != 0) {
            withContext(Dispatchers.Main) {
                removeLevels(
                    container = container,
                    currentMaxLevel = currentMaxLevel,
                    newMaxLevel = newMaxLevel,
                )
            }
        }

        // Views are re-read because collecting or removing levels may have changed the children.
        currentViews.clear()
        for ((index, child) in e0_2.T(container).withIndex()) {
            currentViews[index] = child as StorylineTrackView
        }

        withContext(Dispatchers.Main) {
            StoryLineTrackSyncCoroutine(
                container = container,
                skippedLevels = removedLevels,
                existingTracks = currentViews,
                paddingStart = zoom,
                pixelsPerSecond = xOffset,
                trackSpacing = yOffset,
                clipStyle = clipStyle,
                previousLevels = trackViews,
            ).sync(this)
        }
    }
}

package app.storyline3

import app.luma.sorting.StorylineTrackView
import com.pelnodor.luma.domain.entity.ClipStyle
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.ui.screens.storyline.tracks.adapter.StoryLineAssetContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref.IntRef as y_2
import androidx.core.view.children
import java.util.HashMap

class StoryLineRebuildCoroutine(
    @JvmField val container: StoryLineAssetContainer,
    @JvmField val yOffset: Float,
    @JvmField val xOffset: Float,
    @JvmField val zoom: Float,
    @JvmField val clipStyle: ClipStyle,
    @JvmField val newTracks: List<LumaTrack>,
    @JvmField val trackViews: Map<Int, StorylineTrackView>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Run as the block of the container's launch. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = rebuild()

    /**
     * The constructor names do not match the container fields they fill: yOffset becomes
     * trackSpacing, xOffset pixelsPerSecond, zoom paddingStart.
     */
    suspend fun rebuild() {
        container.trackSpacing = yOffset
        container.pixelsPerSecond = xOffset
        container.paddingStartOffset = zoom
        container.clipStyle = clipStyle

        val tracks = container.currentList
        val initialSize = tracks.size
        // -10 stands in for the max level of an empty list, so two empty lists compare equal.
        val currentMaxLevel = tracks.firstOrNull()?.level ?: -10
        val newMaxLevel = newTracks.firstOrNull()?.level ?: -10

        // With nothing detached, no previous views and the same size and max level, only levels
        // are updated and views are kept.
        val shouldRebuild = container.detached ||
            trackViews.isNotEmpty() ||
            tracks.size != newTracks.size ||
            currentMaxLevel != newMaxLevel

        if (!shouldRebuild) {
            tracks.clear()
            tracks.addAll(newTracks.map { it.copy().also { copy -> copy.assetList = copy.assetList.map { asset -> asset.sealedCopy() } } })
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
        for ((index, child) in container.children.withIndex()) {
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
        for ((index, child) in container.children.withIndex()) {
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

// The steps of a rebuild, as the Java coroutines of this package do them (AddTrackViewsCoroutine,
// RemoveViewsCoroutine), run on Main by rebuild().

/** Same tracks at the same levels: each row shows its track again at the container's layout values. */
private fun updateLevels(container: StoryLineAssetContainer) {
    for ((index, track) in container.currentList.withIndex()) {
        val trackView = container.getChildAt(index) as? StorylineTrackView ?: continue
        trackView.updateTrack(
            paddingStart = container.paddingStartOffset,
            pixelsPerSecond = container.pixelsPerSecond,
            trackSpacing = container.trackSpacing,
            clipStyle = container.clipStyle,
            track = track,
            rebindAssets = false,
        )
    }
}

/**
 * The max level grew: a row for each track above the old top level is inserted from [index] on,
 * in list order, up to the track at [currentMaxLevel]; their levels go to [previousLevels].
 */
private fun collectLevels(container: StoryLineAssetContainer, currentMaxLevel: Int, index: y_2, previousLevels: MutableSet<Int>) {
    for (track in container.currentList) {
        if (track.level == currentMaxLevel) break
        val trackView = container.createTrackView(container)
        trackView.updateTrack(
            paddingStart = container.paddingStartOffset,
            pixelsPerSecond = container.pixelsPerSecond,
            trackSpacing = container.trackSpacing,
            clipStyle = container.clipStyle,
            track = track,
            rebindAssets = false,
        )
        container.addView(trackView, index.element)
        previousLevels.add(track.level)
        index.element++
    }
}

/** The max level shrank: the rows of the dropped top levels (the first children) are removed. */
private fun removeLevels(container: StoryLineAssetContainer, currentMaxLevel: Int, newMaxLevel: Int) {
    val count = minOf(container.childCount, currentMaxLevel - newMaxLevel)
    if (count > 0) container.removeViews(0, count)
}

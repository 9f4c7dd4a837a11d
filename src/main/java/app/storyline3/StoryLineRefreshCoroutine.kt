/*
 * Hands a non-empty container its own tracks, layout values and an empty view map through
 * updateTrackList. It first marks the container detached, which makes StoryLineRebuildCoroutine
 * take its full path and StoryLineTrackSyncCoroutine rebind assets. An empty list does nothing.
 */
package app.storyline3

import app.luma.sorting.StorylineTrackView
import com.pelnodor.luma.ui.screens.storyline.tracks.adapter.StoryLineAssetContainer
import java.util.LinkedHashMap
import java.util.LinkedList

class StoryLineRefreshCoroutine(
    @JvmField val container: StoryLineAssetContainer,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Run as the block of the container's launch. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        if (container.currentList.isNotEmpty()) {
            container.detached = true
            // Copied because StoryLineRebuildCoroutine clears currentList before it copies its new
            // tracks, so passing the live list would empty both.
            val tracks = LinkedList(container.currentList)
            val trackSpacing = container.trackSpacing
            val pixelsPerSecond = container.pixelsPerSecond
            val paddingStart = container.paddingStartOffset
            val clipStyle = container.clipStyle
            // Left empty so that rebuild's trackViews.isNotEmpty() test doesn't count and sync's
            // previousLevels lookups find nothing.
            val trackViews = LinkedHashMap<Int, StorylineTrackView>()
            container.updateTrackList(tracks, trackSpacing, pixelsPerSecond, paddingStart, clipStyle, trackViews)
        }
    }
}

/*
 * Brings the header views of a track container in line with the project's track list. It first
 * decides whether anything changed, using a forced flag from the map, a changed track count
 * (stored in lastIndex) or a changed last track level. If something changed, it replaces the items
 * and drops the cached views, then bulk-adds or bulk-removes headers on the main thread. After
 * that it walks the tracks by position, refreshing, syncing or adding one view each, and trims the
 * extra views. It ends by saving the new count and rebuilding the view cache.
 */
package app.luma.sorting

import androidx.core.view.children
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.ui.custom.TrackHeaderMixerView
import com.pelnodor.luma.ui.custom.TrackHeadersMixersContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import java.util.LinkedList

suspend fun TrackHeaderSyncCoroutine(
    map: Map<Int, Pair<Boolean, LumaTrack>>,
    project: Project,
    container: TrackHeadersMixersContainer
) {
    // The first field is a non-null Boolean, so this takes the flag of the first entry in map
    // order. An empty map yields null, which becomes false.
    val firstFlag = map.values.firstNotNullOfOrNull { it.first }
    val forceUpdate = firstFlag ?: false

    val trackListSize = project.trackList.size
    // Falls back to -10 when a list is empty, so two empty lists count as an unchanged last level.
    val containerLastLevel = (container.items.lastOrNull() as LumaTrack?)?.level ?: -10
    val projectLastLevel = (project.trackList.lastOrNull() as LumaTrack?)?.level ?: -10

    val lastLevelChanged = containerLastLevel != projectLastLevel
    // lastIndex holds the track count saved at the end of the previous sync, not an index, so it
    // is compared with the size.
    val trackListSizeChanged = trackListSize != container.lastIndex

    if ((map.isNotEmpty() && forceUpdate) || trackListSizeChanged || lastLevelChanged) {
        container.items = project.trackList
        // The cache stays marked invalid while views change and is set valid again only after it
        // is rebuilt at the end.
        container.cachedViewValid = false
        container.cachedView = LinkedList()

        // A lastIndex of 0 means no earlier sync, so neither bulk branch runs and the loop below
        // adds every header. Example: last level 2 becomes 3 with lastIndex 3, so headers are
        // added after level 2.
        val isNewTrackAdded = projectLastLevel > containerLastLevel && container.lastIndex != 0
        val isTrackRemoved = projectLastLevel < containerLastLevel && container.lastIndex != 0

        when {
            isNewTrackAdded -> {
                withContext(Dispatchers.Main) {
                    AddTrackHeaders(
                        project,
                        containerLastLevel,
                        container,
                        Ref.IntRef(),
                        mutableSetOf<Int>(),
                        null
                    ).invoke(this, null)
                }
            }

            isTrackRemoved -> {
                withContext(Dispatchers.Main) {
                    RemoveTrackHeaders(container, containerLastLevel, projectLastLevel, null).invoke(this, null)
                }
            }
        }

        // Keyed by child position, so each view pairs with the track at the same index in
        // trackList.
        val viewByLvl = mutableMapOf<Int, TrackHeaderMixerView>()
        for (idx in container.children.withIndex()) {
            viewByLvl[idx.index] = idx.value as TrackHeaderMixerView
        }

        project.trackList.forEachIndexed { index, track ->
            val headerMixerView = viewByLvl[index]
            if (headerMixerView != null) {
                // A view at this position that shows another level gets a full refresh. A matching
                // view is refreshed only if the map flags its level.
                if (headerMixerView.trackLevel != track.level) {
                    withContext(Dispatchers.Main) {
                        RefreshMixersState(headerMixerView, track, container, null).invoke(this, null)
                    }
                } else {
                    val mapOfTracks = map[track.level]
                    if (mapOfTracks != null) {
                        val needSync = mapOfTracks.first
                        val trackID = mapOfTracks.second

                        if (needSync) {
                            withContext(Dispatchers.Main) {
                                RefreshMixersStateAlt(headerMixerView, trackID, container, null).invoke(this, null)
                            }
                        }
                    }
                }
            } else {
                // No view exists at this position yet, so a header is added for the track.
                withContext(Dispatchers.Main) {
                    AddTrackHeader(container, track, null).invoke(this, null)
                }
            }
        }

        withContext(Dispatchers.Main) {
            // Removes views beyond trackListSize, which the loop above never touches.
            TrimTrackHeaders(container, trackListSize, null).invoke(this, null)
        }

        // Remember the synced state and the header views now shown
        container.lastIndex = project.trackList.size
        container.cachedView = LinkedList<TrackHeaderMixerView>().apply {
            container.children.forEach { child ->
                add(child as TrackHeaderMixerView)
            }
        }
        container.cachedViewValid = true
    }
}

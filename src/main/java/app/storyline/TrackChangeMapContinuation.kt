package app.storyline

import com.pelnodor.luma.domain.entity.LumaTrack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import app.storyline.StoryLineViewModel as StorylineViewModel

/**
 * Compares [tracks] against the previously emitted tracks and emits a change map to [onTracksChanged].
 *
 * When [playheadMs] differs from [lastSeekTimeMs], all tracks are emitted unconditionally.
 * Otherwise only tracks whose state or asset list changed since the tracks stored in
 * [lastTracks] are included.
 *
 * [scope]'s [CoroutineScope.isActive] flag is checked before each state commit.
 */
internal suspend fun StorylineViewModel.trackChangeMap(
    scope: CoroutineScope,
    playheadMs: Long,
    tracks: List<LumaTrack>,
    onTracksChanged: suspend (Map<Int, Any>) -> Unit,
) {
    val changeMap = linkedMapOf<Int, Any>()

    // A differing playhead marks every track as changed, and no comparison with lastTracks is
    // made.
    if (lastSeekTimeMs != playheadMs) {
        // Seek-mode: emit every track as changed.
        for (track in tracks) {
            changeMap[track.level] = Pair(true, track)
        }
    } else {
        val newTrackMap = tracks.associateBy { it.level }

        // An early return leaves lastSeekTimeMs and lastTracks as they were, so the next call
        // compares against the same baseline.
        if (!scope.isActive) return

        val oldTrackMap = lastTracks.associateBy { it.level }

        if (!scope.isActive) return

        for ((level, updatedTrack) in newTrackMap) {
            if (!scope.isActive) return
            val existingTrack = oldTrackMap[level]
            // A track with no earlier entry at its level is reported with true.
            if (existingTrack != null) {
                val stateChanged = updatedTrack.hasChangeState(existingTrack)
                // A state change wins over an asset change; the Boolean in the pair is true for
                // state and false for assets only.
                if (stateChanged) {
                    changeMap[updatedTrack.level] = Pair(true, updatedTrack)
                } else if (updatedTrack.hasChangeAsset(existingTrack)) {
                    changeMap[updatedTrack.level] = Pair(false, updatedTrack)
                }
            } else {
                changeMap[updatedTrack.level] = Pair(true, updatedTrack)
            }
        }
    }

    // Commit state only if the scope is still alive.
    if (scope.isActive) {
        lastSeekTimeMs = playheadMs
        lastTracks = tracks
        onTracksChanged(changeMap)
    }
}

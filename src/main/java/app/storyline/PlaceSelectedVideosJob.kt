/*
 * Copies selected video clips from tracks at level zero or above onto an audio-level track,
 * mutating and returning the same project. For each such track it picks one target level: an
 * existing audio track with room for every selected clip, or else one level below the lowest
 * track. It then adds a deselected clone of each clip to that level, with its transitions removed,
 * and calls setMinVolume on the original. Track levels are normalized once, after every track is
 * handled.
 */
package app.storyline

import app.async.TimeUtils as FrameMath
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project

class PlaceSelectedVideosJob(private val viewModel: StoryLineViewModel) {

    suspend operator fun invoke(project: Project): Project {
        return placeSelectedVideos(project)
    }

    private fun placeSelectedVideos(project: Project): Project {
        val operationManager = viewModel.projectOperationManager.trackOperationManager

        val selectedVideoTracks = project.trackList
            .filter { it.level >= 0
                    && it.assetList.any { asset -> asset.isSelected && asset is MediaAsset.Video }
            }

        // Tracks with a higher groupType ordinal go first; this order matters because tracks added
        // by earlier passes lower minTrackLevel for later ones.
        selectedVideoTracks.sortedByDescending { it.groupType.ordinal }.forEach { track ->
            val selectedVideos = track.assetList
                .filterIsInstance<MediaAsset.Video>()
                .filter { it.isSelected }

            // Recomputed on every pass, since an earlier pass may have added a lower track.
            val minTrackLevel = project.trackList.minOf { it.level }
            val maxAudioLevel = operationManager.appVersion.maxAudioTracLevel
            val maxVideoLevel = operationManager.appVersion.maxVideoTrackLevel

            // Audio tracks where every selected video fits inside one free range
            val audioTracks = project.trackList
                .filter { it.level < 0 && it.level >= maxAudioLevel }
                .filter { audio ->
                    val freeRange = project.getFreeRangesForTrack(audio.level)
                    // Each video must have both its start and end inside some free range, and
                    // different videos may use different ranges; the list is never empty because
                    // this track was chosen for having a selected video.
                    selectedVideos.count { video ->
                        freeRange.any { it.contains(video.startPosition) && it.contains(video.endPosition) }
                    } == selectedVideos.size
                }
            // Audio levels are negative, so maxOfOrNull picks the one nearest zero, for example -1
            // over -3; it is null when no audio track has room.
            val minAudioTrackLevel = audioTracks.maxOfOrNull { it.level }

            val trackLevel = minAudioTrackLevel ?: (minTrackLevel - 1)
            // Worked case: with a lowest level of -2 and maxAudioLevel -3, the new level -3 is
            // used; with a lowest level of -3, the level -4 falls outside the range and this track
            // is skipped.
            if (trackLevel > maxVideoLevel || trackLevel < maxAudioLevel) {
                return@forEach
            }

            selectedVideos.forEach { video ->
                if (trackLevel >= maxAudioLevel) {
                    // Recomputed for each video because an earlier video may already have added a
                    // track at trackLevel.
                    val currentVideoTrackLevel: Int = project.trackList
                        .filter { !it.isLocked }
                        .minOf { it.level }


                    // The clone gets a fresh id and starts deselected, so the selection stays on
                    // the originals.
                    val cloned = video.sealedCopy(MediaAsset.generateId()).apply {
                        isSelected = false
                        if (startTransition != null) {
                            // Worked case: startPosition 1000 with a start transition of 500 gives
                            // origStartPosition 1500 after frame snapping, and origOffset moves
                            // forward by the same 500.
                            origStartPosition = FrameMath.snapToFrame(
                                project.frameRateType.frameRate, startPosition + startTransitionDuration
                            )
                            origOffset = FrameMath.snapToFrame(
                                project.frameRateType.frameRate, origOffset + startTransitionDuration
                            )
                            startTransition = null
                        }

                        if (endTransition != null) {
                            // The end transition's length comes off the trim point, snapped to the
                            // project frame rate, before the transition is cleared.
                            origTrimPosition = FrameMath.snapToFrame(
                                project.frameRateType.frameRate, origTrimPosition - endTransitionDuration
                            )
                            endTransition = null
                        }
                    }

                    // The volume change applies to the original clip, not to the clone.
                    video.setMinVolume()

                    if (trackLevel < currentVideoTrackLevel) {
                        // A new track is built only when trackLevel is below every unlocked track;
                        // the list is replaced with a copy, not changed in place.
                        project.trackList = project.trackList.toMutableList().apply {
                            add(LumaTrack(trackLevel, assetList = listOf(cloned)))
                        }
                    } else {
                        // Otherwise the clone is appended to each track already at trackLevel.
                        project.trackList.forEach {
                            if (it.level == trackLevel) {
                                it.assetList = it.assetList.toMutableList().apply {
                                    add(cloned)
                                }
                            }
                        }
                    }
                }
            }
        }

        // This runs after all tracks are processed, so levels created above may shift.
        operationManager.normalizeTrackLevels(project)

        return project
    }
}

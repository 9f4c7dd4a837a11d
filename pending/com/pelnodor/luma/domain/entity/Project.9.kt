package com.pelnodor.luma.domain.entity

import com.pelnodor.luma.domain.entity.markers.Marker
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState
import java.util.Date
import kotlin.math.roundToLong

data class Project constructor(
    val id: Long,
    val uuid: String,
    var name: String,
    var notes: String,
    private var colorTag: ColorTag,
    private val created: Date,
    var modified: Date,
    private var backgroundColor: Int,
    private val createdInVersion: String,
    val lastVersion: String,
    private val allTracksVolumeState: AllTracksVolumeState,
    var trackList: List<LumaTrack>,
    private var frameRateType: FrameRateType,
    private var aspectRatioType: AspectRatioType,
    private var colorSpaceType: ColorSpaceType,
    private var isSelected: Boolean,
    var scaleFactor: Float,
    var playHeadPositionSec: Double,
    private val filmstripGrabbingState: FilmstripGrabbingState,
    private var duckStartTime: Float,
    private var duckStartDuration: Float,
    private var duckEndTime: Float,
    private var duckEndDuration: Float,
    private var duckVolume: Float,
    private var duckThreshold: Float,
    val markerList: List<Marker>,
    val userMediaFolderUri: String?,
) {

    fun getInsertAudioLevel(audioAsset: MediaAsset.Audio, positionMs: Long, isBasicTrackEmpty: Boolean): Int? {
        // Background audio levels not taken by a track yet
        val candidates = (-1 downTo -6).toMutableList()
        // Removing a level that is absent, or already removed by a duplicate track level, leaves
        // the list unchanged.
        fun removeCandidate(level: Int) = candidates.remove(level)
        val duration = audioAsset.getActualDuration()

        // 1. find a background track with room for the audio
        for (track in trackList) {
            if (track.level < 0) {
                // Every background level already taken is removed from the candidates, even when
                // that track has no room, so step 2 only offers unused levels.
                removeCandidate(track.level)
                if (track.canInsertAudio(duration, positionMs)) {
                    return track.level
                }
            }
        }

        // 2. otherwise take the first background level not used yet
        if (candidates.isNotEmpty()) return candidates.first()

        // 3. no level when the basic track is empty
        if (isBasicTrackEmpty) return null

        // 4. we ran out of all background levels, so we need to process primary levels
        candidates.clear()
        // Primary levels are tried only after all six background levels, -1 to -6, are in use and
        // the basic track holds clips.
        candidates.addAll(listOf(1, 2, 3, 4, 5))

        // try to find room among existing
        for (track in trackList) {
            if (track.level > 0) {
                removeCandidate(track.level)
                if (track.canInsertAudio(duration, positionMs)) {
                    return track.level
                }
            }
        }

        // 5. otherwise take the first primary level not used yet
        return candidates.firstOrNull()
    }

    fun getLockedTracks(): Int = trackList.sumOf { track ->
        if (track.isLocked) 1 else 0
    }

    fun getMaxClipBitrate(): Int {
        // Clips without a video bitrate count as 0, and an empty project returns 0 instead of
        // failing in reduce.
        return getAllClips()
            .map { it.videoBitrateOrNull ?: 0 }
            .takeIf { it.isNotEmpty() }
            ?.reduce { acc, bitrate -> if (acc > bitrate) acc else bitrate }
            ?: 0
    }

    // End of the clip placed before the first removed one on its track, less half of its end transition
    fun getOnRemoveTargetPlayHeadPositionSec(removingAssetListIds: List<Int>): Double? {
        // The removed clip with the earliest start sets the target, and null is returned when none
        // of the ids match a clip.
        val clip = getAllClips().filter { it.id in removingAssetListIds }.minByOrNull { it.startPosition } ?: return null
        val previousClip = trackList
            .firstOrNull { track -> track.assetList.map { it.id }.contains(clip.id) }?.assetList
            ?.filter { it !is MediaAsset.Transition } ?.filter { it.origStartPosition < clip.origStartPosition }
            ?.maxByOrNull { it.endPosition } ?: return null
        // Returns null when the earlier clip ends at or past the project duration, so the playhead
        // is never moved to the very end.
        if (previousClip.endPosition >= duration) return null
        // Half of the end transition is subtracted so the playhead lands mid-transition; e.g. end
        // 10000 ms with a 1000 ms transition gives 9.5 s.
        val halfTransitionMs = previousClip.endTransition?.let { it.getActualDuration() / 2 } ?: 0L
        return (previousClip.endPosition - halfTransitionMs) / 1000.0
    }

    fun getOneFrameDurationMs(): Long {
        // Rounded to the nearest millisecond, so 30 fps gives 33 ms and 24 fps gives 42 ms.
        val durationMs = (1000 / frameRateType.frameRate.toDouble())
        return durationMs.roundToLong()
    }

    fun getOriginDuration(): Long {
        // Uses the original end positions, not the current ones, and returns 0 for a project with
        // no clips.
        return trackList.flatMap { it.assetList }.maxOfOrNull { it.origEndPosition } ?: 0L
    }

    /**
     * Rounds to the nearest millisecond, so 1.2345 s becomes 1235 ms.
     */
    fun getProjectPlayheadMs(): Long = (playHeadPositionSec * 1000).roundToLong()

    fun getRecommendedResolution(): Resolution {
        return Resolution.getRecommended(aspectRatioType.resolutions, this)
    }

    fun getSelectedClipList(): List<MediaAsset> {
        return trackList
            .flatMap { it.assetList }
            .filter { it.isSelected }
    }

    /**
     * Transitions and clips with id 0 are skipped, so the first other selected clip in track order
     * is returned.
     */
    fun getSelectedEdiatableClip(): MediaAsset? {
        return trackList
            .flatMap { it.assetList }
            .filter { !it.isTransition }
            .filter { it.id != 0 }
            .firstOrNull { it.isSelected }
    }

    val selectedMainDuration: Long get() {
        // selected span on the basis track
        val basisTrack = trackList.first { it.isBasisTrack }
        val selected = basisTrack.assetList.filter { it.isSelected }
        // With no selected clips both bounds are 0, so the span is 0.
        val firstStart = selected.minOfOrNull { it.startPosition } ?: 0L
        val lastEnd = selected.maxOfOrNull { it.endPosition } ?: 0L
        return lastEnd - firstStart
    }

    fun getSelectedTrackAndAssetList(): List<Pair<Int, MediaAsset>> {
        val selectedList = mutableListOf<Pair<Int, MediaAsset>>()
        trackList.forEach { track ->
            track.assetList
                .filter { it.isSelected }
                .map { track.level to it}
                .also { selectedList.addAll(it) }
        }
        return selectedList
    }

    fun getTitleClips(): List<MediaAsset.Title> = getAllClips().filterIsInstance<MediaAsset.Title>()

    /**
     * A track is counted as used if at least 1 clip is on the timeline.
     */
    fun getTracksUsed(): Int = trackList.count { it.clipSize > 0 }

    fun getUnlinkedTracks(): Int {
        return trackList.count { (!it.isHidden && !it.isMuted && !it.isLocked) }
    }

    fun getVideoAssetsWithoutKeyFrameInterval(): List<MediaAsset.Video> {
        return trackList
            .flatMap { it.assetList }
            .filterIsInstance<MediaAsset.Video>()
            .filter { it.keyFrameInterval == null }
    }

    val videoEffects: Int get() {
        return trackList.sumOf { track ->
            track.assetList
                .filter { it is MediaAsset.Video || it is MediaAsset.Image }
                .sumOf { clip ->
                    clip.effectList
                        .filterIsInstance<Effect.Video>()
                        .firstOrNull()?.assets?.size ?: 0
                }
        }
    }
}

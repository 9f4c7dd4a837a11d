package com.pelnodor.luma.domain.entity

import com.pelnodor.luma.domain.entity.markers.Marker
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState
import java.util.Date

data class Project(
    val id: Long,
    val uuid: String,
    var name: String,
    var notes: String,
    var colorTag: ColorTag,
    val created: Date,
    var modified: Date,
    var backgroundColor: Int,
    val createdInVersion: String,
    val lastVersion: String,
    val allTracksVolumeState: AllTracksVolumeState,
    private var trackList: List<LumaTrack>,
    private var frameRateType: FrameRateType,
    private var aspectRatioType: AspectRatioType,
    private var colorSpaceType: ColorSpaceType,
    var isSelected: Boolean,
    var scaleFactor: Float,
    var playHeadPositionSec: Double,
    val filmstripGrabbingState: FilmstripGrabbingState,
    var duckStartTime: Float,
    var duckStartDuration: Float,
    var duckEndTime: Float,
    var duckEndDuration: Float,
    var duckVolume: Float,
    var duckThreshold: Float,
    val markerList: List<Marker>,
    val userMediaFolderUri: String
) {

    /**
     * This is a read-only view. trackList is reassigned only by deleteOrAddEmptyTracks.
     */
    val tracks: List<LumaTrack>
        get() = trackList

    /**
     * Only the track list and each asset get new instances, via copy() and sealedCopy();
     * markerList and the other reference fields stay shared with this project. A null modified
     * keeps the current date.
     */
    fun deepCopy(modified: Date? = null) =
        copy(trackList = tracks.map {
            it.copy(assetList = it.assetList.map { it.sealedCopy() })
        }, modified = modified ?: this.modified)


    /**
     * True - if tracks was deleted/add.
     */
    fun deleteOrAddEmptyTracks(): Boolean {
        var hasChanges = false

        val list = tracks.filterNot { it.isEmptyTrack }
        val maxTrackLevel: Int = list.map { it.level }.maxOrNull() ?: 0
        val minTrackLevel: Int = list.map { it.level }.minOrNull() ?: 0

        // Keep level 0 inside the range of levels that hold content
        val maxScopeLevel = if (maxTrackLevel < 0) {
            0
        } else {
            maxTrackLevel
        }

        val minScopeLevel = if (minTrackLevel > 0) {
            0
        } else {
            minTrackLevel
        }

        // These use every track, empty ones included, and max()/min() throw on an empty list, so
        // this method needs at least one track.
        val maxTrackLevelInOriginTracks = tracks.map { it.level }.max()
        val minTrackLevelInOriginTracks = tracks.map { it.level }.min()
        val newTracks: MutableList<LumaTrack> = this.trackList.toMutableList()
        val isProjectEmpty = isEmpty()

        // Delete tracks above the first empty track over the content
        if (maxTrackLevelInOriginTracks > (maxScopeLevel + 1)) {
            (maxTrackLevelInOriginTracks downTo maxScopeLevel + 2).forEach { index ->
                newTracks.removeIf {
                    it.level == index
                }
                hasChanges = true
            }
        }

        // Delete tracks below the first empty track under the content
        if (minTrackLevelInOriginTracks < (minScopeLevel - 1)) {
            (minTrackLevelInOriginTracks..minScopeLevel - 2).forEach { index ->
                newTracks.removeIf {
                    it.level == index
                }
                hasChanges = true
            }
        }

        // Add an empty track above the top level if there is none, there are not too many tracks and the project is not empty
        if (maxTrackLevelInOriginTracks == maxScopeLevel && maxTrackLevelInOriginTracks < 5 && !isProjectEmpty) {
            newTracks.add(getEmptyTrack(maxScopeLevel + 1))
            hasChanges = true
        }

        // Delete empty-zero-track if its empty
        if (maxTrackLevelInOriginTracks > 0 && maxScopeLevel == 0 && minScopeLevel == 0 && isProjectEmpty) {
            newTracks.removeIf { track -> track.level == 0 }
            hasChanges = true
        }

        // Add minus one level if its equal of min trackLevel
        if (minTrackLevelInOriginTracks == minScopeLevel && minTrackLevelInOriginTracks > -6) {
            newTracks.add(getEmptyTrack(minScopeLevel - 1))
            hasChanges = true
        }

        if (hasChanges) {
            // Callers rely on tracks being ordered from the highest level to the lowest, so the
            // list is re-sorted after any change.
            this.trackList = newTracks.sortedByDescending { it.level }
        }

        return hasChanges
    }


    /**
     * A null other counts as equal. Only Video, Audio, Image and Title assets are compared, with
     * their level, timing and effects; transitions and all other asset kinds are ignored. The
     * order of tracks and assets matters.
     */
    fun equalForEffects(other: Project?): Boolean =
        if (other == null) true
        else {
            this.tracks.map { it.level to it.assetList }.flatMap { pair ->
                pair.second.mapNotNull {
                    when (it) {
                        is MediaAsset.Video, is MediaAsset.Audio, is MediaAsset.Image, is MediaAsset.Title -> {
                            InnerPlayerAsset(
                                level = pair.first,
                                id = it.id,
                                offset = it.offset,
                                startPosition = it.startPosition,
                                trimPosition = it.trimPosition,
                                startTransition = null,
                                endTransition = null,
                                effectList = it.effectList
                            )
                        }
                        else -> null
                    }
                }
            } == other.tracks.map { it.level to it.assetList }.flatMap { pair ->
                pair.second.mapNotNull {
                    when (it) {
                        is MediaAsset.Video, is MediaAsset.Audio, is MediaAsset.Image, is MediaAsset.Title -> {
                            InnerPlayerAsset(
                                level = pair.first,
                                id = it.id,
                                offset = it.offset,
                                startPosition = it.startPosition,
                                trimPosition = it.trimPosition,
                                startTransition = null,
                                endTransition = null,
                                effectList = it.effectList
                            )
                        }
                        else -> null
                    }
                }
            }
        }

    /**
     * A null other counts as equal. This has a side effect: it sets projectFrameRate on every
     * asset of both projects before comparing. The comparison covers frame rate by its value,
     * aspect by its value, and the colour space.
     */
    fun equalForPlayer(other: Project?, includeVideoEffects: Boolean): Boolean = when {
        other == null -> true
        else -> this.tracks.map { it.level to it.assetList }.flatMap { pair ->
            pair.second.map {
                it.projectFrameRate = this.frameRateType
                // Each transition is rebuilt as a CrossDissolve that keeps only its original
                // start, offset and trim positions. As a result, a change of effect type or of the
                // other transition fields does not count as a player change.
                val startTransition = MediaAsset.Transition(0, transitionEffect = TransitionEffect.CrossDissolve()).copy(origStartPosition = it.startTransition?.origStartPosition?:0, origOffset = it.startTransition?.origOffset?:0, origTrimPosition = it.startTransition?.origTrimPosition?:0)
                val endTransition = MediaAsset.Transition(0, transitionEffect = TransitionEffect.CrossDissolve()).copy(origStartPosition = it.endTransition?.origStartPosition?:0, origOffset = it.endTransition?.origOffset?:0, origTrimPosition = it.endTransition?.origTrimPosition?:0)
                when (it) {
                    is MediaAsset.Video -> InnerPlayerAsset(
                        level = pair.first,
                        id = it.id,
                        offset = it.offset,
                        startPosition = it.startPosition,
                        trimPosition = it.trimPosition,
                        startTransition = startTransition,
                        endTransition = endTransition,
                        src = it.src,
                        filePath = it.filePath,
                        isReversedToggleState = it.isReversedToggleState,
                        toggledSrc = it.toggledSrc,
                        toggledFilePath = it.toggledFilePath,
                        effectList = if (includeVideoEffects) it.effectList else emptyList()
                    )
                    is MediaAsset.Audio -> InnerPlayerAsset(
                        level = pair.first,
                        id = it.id,
                        offset = it.offset,
                        startPosition = it.startPosition,
                        trimPosition = it.trimPosition,
                        startTransition = startTransition,
                        endTransition = endTransition,
                        src = it.src,
                        filePath = it.filePath,
                        isReversedToggleState = it.isReversedToggleState,
                        toggledSrc = it.toggledSrc,
                        toggledFilePath = it.toggledFilePath
                    )
                    // Transitions are compared without their own id
                    is MediaAsset.Transition -> InnerPlayerAsset(
                        level = pair.first,
                        id = 1,
                        offset = it.offset,
                        startPosition = it.startPosition,
                        trimPosition = it.trimPosition,
                        startTransition = startTransition,
                        endTransition = endTransition
                    )
                    else -> InnerPlayerAsset(
                        level = pair.first,
                        id = it.id,
                        offset = it.offset,
                        startPosition = it.startPosition,
                        trimPosition = it.trimPosition,
                        startTransition = startTransition,
                        endTransition = endTransition
                    )
                }
            }
        } == other.tracks.map { it.level to it.assetList }.flatMap { pair ->
            pair.second.map {
                // This updates the other project's assets as well, so calling this method changes
                // both projects.
                it.projectFrameRate = other.frameRateType
                val startTransition = MediaAsset.Transition(0, transitionEffect = TransitionEffect.CrossDissolve()).copy(origStartPosition = it.startTransition?.origStartPosition?:0, origOffset = it.startTransition?.origOffset?:0, origTrimPosition = it.startTransition?.origTrimPosition?:0)
                val endTransition = MediaAsset.Transition(0, transitionEffect = TransitionEffect.CrossDissolve()).copy(origStartPosition = it.endTransition?.origStartPosition?:0, origOffset = it.endTransition?.origOffset?:0, origTrimPosition = it.endTransition?.origTrimPosition?:0)
                when (it) {
                    is MediaAsset.Video -> InnerPlayerAsset(
                        level = pair.first,
                        id = it.id,
                        offset = it.offset,
                        startPosition = it.startPosition,
                        trimPosition = it.trimPosition,
                        startTransition = startTransition,
                        endTransition = endTransition,
                        src = it.src,
                        filePath = it.filePath,
                        isReversedToggleState = it.isReversedToggleState,
                        toggledSrc = it.toggledSrc,
                        toggledFilePath = it.toggledFilePath,
                        effectList = if (includeVideoEffects) it.effectList else emptyList()
                    )
                    is MediaAsset.Audio -> InnerPlayerAsset(
                        level = pair.first,
                        id = it.id,
                        offset = it.offset,
                        startPosition = it.startPosition,
                        trimPosition = it.trimPosition,
                        startTransition = startTransition,
                        endTransition = endTransition,
                        src = it.src,
                        filePath = it.filePath,
                        isReversedToggleState = it.isReversedToggleState,
                        toggledSrc = it.toggledSrc,
                        toggledFilePath = it.toggledFilePath
                    )
                    is MediaAsset.Transition -> InnerPlayerAsset(
                        level = pair.first,
                        id = 1,
                        offset = it.offset,
                        startPosition = it.startPosition,
                        trimPosition = it.trimPosition,
                        startTransition = startTransition,
                        endTransition = endTransition
                    )
                    else -> InnerPlayerAsset(
                        level = pair.first,
                        id = it.id,
                        offset = it.offset,
                        startPosition = it.startPosition,
                        trimPosition = it.trimPosition,
                        startTransition = startTransition,
                        endTransition = endTransition
                    )
                }
            }
        }
                && frameRateType.frameRate == other.frameRateType.frameRate
                && aspectRatioType.aspect == other.aspectRatioType.aspect
                && colorSpaceType == other.colorSpaceType
    }

    /**
     * A null other counts as equal. Levels and positions are zeroed, so only asset ids and their
     * start and end transitions are compared, in track and asset order.
     */
    fun equalForTransition(other: Project?): Boolean = when {
        other == null -> true
        else -> this.tracks.flatMap {
            it.assetList.map {
                InnerPlayerAsset(
                    level = 0,
                    id = it.id,
                    offset = 0,
                    startPosition = 0,
                    trimPosition = 0,
                    startTransition = it.startTransition,
                    endTransition = it.endTransition
                )
            }
        } == other.tracks.flatMap {
            it.assetList.map {
                InnerPlayerAsset(
                    level = 0,
                    id = it.id,
                    offset = 0,
                    startPosition = 0,
                    trimPosition = 0,
                    startTransition = it.startTransition,
                    endTransition = it.endTransition
                )
            }
        }
    }
}

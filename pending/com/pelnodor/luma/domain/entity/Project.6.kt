package com.pelnodor.luma.domain.entity

import com.pelnodor.luma.domain.entity.markers.Marker
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState
import utils.CoroutineUtils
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
    var trackList: List<LumaTrack>,
    var frameRateType: FrameRateType,
    var aspectRatioType: AspectRatioType,
    var colorSpaceType: ColorSpaceType,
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
    val userMediaFolderUri: String?
) {
    /**
     * Recomputes clip.maxDuration from the transition's neighbours, stores it on the clip and
     * returns it. A neighbour whose id is not found on any track is treated as absent.
     */
    fun calculateTransitionAvailableDuration(clip: MediaAsset.Transition): Long {
        val mediaAssetList = trackList.flatMap { it.assetList }

        val clipA = mediaAssetList.firstOrNull { file ->
            clip.clipAAttrs?.let { clipAttrs ->
                file.id == clipAttrs.clipId
            } ?: false
        }
        val clipB = mediaAssetList.firstOrNull { file ->
            clip.clipBAttrs?.let { clipAttrs ->
                file.id == clipAttrs.clipId
            } ?: false
        }

        // With only one neighbour present, the limit is that neighbour's available duration
        // measured without the transition.
        if (clipA == null && clipB != null) {
            clip.maxDuration = clipB.avalibaleDurationForTransition(this, isClipA = false, withTransition = false)
        } else if (clipA != null && clipB == null) {
            clip.maxDuration = clipA.avalibaleDurationForTransition(this, isClipA = true, withTransition = false)
        } else {
            // This branch also runs when both neighbours are missing. maxDuration is then left
            // untouched and the stored value is returned.
            val leftAvailableDuration = clipA?.avalibaleDurationForTransition(this, isClipA = true, withTransition = true) ?: 0L
            val rightAvailableDuration = clipB?.avalibaleDurationForTransition(this, isClipA = false, withTransition = true) ?: 0L
            // The transition grows on both sides, so the shorter side limits it twice. With left
            // 300 and right 500, this gives 2 * 300 = 600.
            val doubleStartDuration = if (clipA != null && clipB != null) {
                2 * minOf(leftAvailableDuration, rightAvailableDuration)
            } else {
                0L
            }

            if (clipA != null && clipB != null) {
                // Each edge limit takes the clip's free room minus the part this transition
                // already uses on that side, doubled, plus the current duration. For example, 1000
                // + (400 - 250) * 2 = 1300.
                val leftMaxDuration = (clip.actualDuration +
                    (clipA.avalibaleDurationForTransition(this, isClipA = true, withTransition = false) -
                        (clip.clipAAttrs?.transitionDuration ?: 0L)) * 2)
                val rightMaxDuration = (clip.actualDuration +
                    (clipB.avalibaleDurationForTransition(this, isClipA = false, withTransition = false) -
                        (clip.clipBAttrs?.transitionDuration ?: 0L)) * 2)

                val maxDurationFromEdges = minOf(leftMaxDuration, rightMaxDuration)

                val maxDurationFromEdgeAndDuration = clip.actualDuration + doubleStartDuration

                // The result is the tighter of the two rules. Continuing the examples, an actual
                // duration of 1000 gives min(1600, 1300) = 1300.
                clip.maxDuration = minOf(maxDurationFromEdgeAndDuration, maxDurationFromEdges)
            }
        }

        return clip.maxDuration
    }

    /**
     * Returns true only when no selected asset takes part in a link, either as a linking asset
     * itself or as the target of one.
     */
    fun canLink(): Boolean {
        val allMediaAssets = mutableListOf<MediaAsset>().apply {
            trackList.forEach {
                addAll(it.assetList)
            }
        }
        // Both zero and null link ids are skipped here.
        val linkedMedia = allMediaAssets.filter { it.canLinked && it.linkToAssetId != 0 }
        val allCopiedAssets = mutableListOf<MediaAsset>().apply {
            trackList.forEach { addAll(it.assetList) }
        }

        val linkedMediaIds = linkedMedia.map { it.linkToAssetId }
        val copiedLinkedMedia = allCopiedAssets.filter {
            it.isSelected && (linkedMedia.contains(it) || it.id in linkedMediaIds)
        }

        return copiedLinkedMedia.isEmpty()
    }

    /**
     * Only the first audio asset with a matching id is replaced, and only on the first track that
     * holds it. The asset list is rebuilt because assets are replaced through copy rather than
     * changed in place.
     */
    fun changeAudioAssetSrc(assetId: Int, uriString: String, filePath: String): Boolean {
        trackList.forEach { track ->
            val file = track.assetList.filterIsInstance<MediaAsset.Audio>().firstOrNull { it.id == assetId } ?: return@forEach
            file.let {
                val updatedAsset = it.copy(uriString = uriString, filePath = filePath)
                track.assetList = track.assetList.toMutableList().apply {
                    CoroutineUtils.replace(this, it, updatedAsset)
                }
                return true
            }
        }

        return false
    }

    /**
     * A null canLink, isLocked or isHidden keeps the track's current value.
     */
    fun changeTrackState(
        level: Int, canLink: Boolean?, isLocked: Boolean?, isHidden: Boolean?, isEnabledUnlink: Boolean
    ) {
        var isLinkChanged = false
        var isLockChanged = false
        val updatedTracks = trackList.map {
            if (it.level == level) {
                // A null isLocked still counts as changed against a stored value, because null
                // never equals a Boolean. The same holds for canLink below.
                isLockChanged = isLocked != it.isLocked
                val currentIsLocked = isLocked ?: it.isLocked
                if (isLocked != null) {
                    // Locking a track deselects every asset on it, so locked content cannot stay
                    // part of a selection.
                    it.assetList.forEach { file ->
                        if (isLocked == true) {
                            file.isSelected = false
                        }
                    }
                }

                isLinkChanged = canLink != it.canLink

                it.copy(canLink = canLink ?: it.canLink, isLocked = currentIsLocked, isHidden = isHidden ?: it.isHidden)
            } else it
        }
        // trackList must be replaced before the loop below, which edits the copied tracks held in
        // updatedTracks.
        trackList = updatedTracks

        updatedTracks.forEach { track ->
            if ((isLinkChanged || isLockChanged) && track.level == level) {
                when (track.editMode) {
                    LumaTrack.EditMode.INSERT -> {
                        val availableSlots = track.assetList.map { file ->
                            Pair(AddedAssetInfo(level, level, true), file)
                        }
                        // In INSERT mode, gaps found by checkEmptyBlank are appended as new assets
                        // to the same track.
                        checkEmptyBlank(availableSlots, oneFrameDurationMs, frameRateType).takeIf { it.isNotEmpty() }?.let {
                            track.assetList = track.assetList.toMutableList().apply {
                                it.forEach { placedFile -> add(placedFile.second) }
                            }
                        }
                    }

                    LumaTrack.EditMode.OVERWRITE -> {
                        //clear link info
                        if (isEnabledUnlink && isLockChanged && isLocked == true) {
                            track.assetList.forEach { file ->
                                file.linkToAssetId = null
                            }
                        }
                        // OVERWRITE mode keeps no Blank placeholders.
                        track.assetList = track.assetList.filter { file -> file !is MediaAsset.Blank }
                    }

                    else -> {}
                }
            }
        }
    }

    fun checkAbilityToggleLink(): Boolean {
        val allMediaAssets = mutableListOf<MediaAsset>().apply {
            trackList.forEach {
                addAll(it.assetList)
            }
        }
        val selectedMediaAssets = allMediaAssets.filter { it.isSelected }

        //every selected asset must sit on a linkable or basis track
        selectedMediaAssets.forEach { file ->
            val trackForFile = trackList.firstOrNull { track -> track.assetList.any { it.id == file.id } }
            // A null track, meaning the asset was not found on any track, also fails this check.
            if (trackForFile?.canLink != true && trackForFile?.isBasisTrack != true) {
                return false
            }
        }
        return true
    }

    /**
     * Returns true if pasting at playHeadPosition would overlap existing assets on a target track.
     */
    fun checkOverwritingWhenPaste(
        playHeadPosition: Long,
        copiedMediaAssetList: List<CopiedMediaAsset>
    ): Boolean {
        // Pasted assets keep their relative spacing. The earliest copied asset lands exactly at
        // the play head: with start 2000 and play head 500, it gets 500.
        val minStartPosition = copiedMediaAssetList.map { it.mediaAsset }.minOfOrNull { it.startPosition } ?: 0L
        // Transitions are left out of the overlap check.
        val normalizedMediaAssetList = copiedMediaAssetList.filter { it.mediaAsset !is MediaAsset.Transition }
            .map { file ->
                val mediaAsset = file.mediaAsset.sealedCopy(MediaAsset.generateId()).apply {
                    origStartPosition = startPosition - minStartPosition + playHeadPosition
                }
                file.copy(
                    mediaAsset = mediaAsset
                )
            }
        val mediaAssetToPasteMap = normalizedMediaAssetList.associateBy { it.level }
        // Basis tracks in INSERT mode shift content instead of being overwritten, so they are
        // skipped.
        val availableTracks = trackList.filter {
            !(it.isBasisTrack && it.editMode == LumaTrack.EditMode.INSERT)
                    && mediaAssetToPasteMap.contains(it.level)
        }
        availableTracks.forEach { track ->
            val fileToCheck = normalizedMediaAssetList.filter { it.level == track.level }.map { it.mediaAsset }
            track.assetList.forEach { mediaAsset ->
                fileToCheck.forEach { fileToPaste ->
                    val origStartPosition = mediaAsset.startPosition
                    val origEndPosition = mediaAsset.endPosition
                    val mediaAssetStartPosition = fileToPaste.startPosition
                    val mediaAssetEndPosition = fileToPaste.endPosition

                    // This tests only whether either end of the pasted asset falls inside an
                    // existing one, with the end positions exclusive.
                    if ((origStartPosition <= mediaAssetStartPosition && mediaAssetStartPosition < origEndPosition) ||
                        (origStartPosition <= mediaAssetEndPosition && mediaAssetEndPosition < origEndPosition)
                    ) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun checkSelectedAssetsDuplicateAbility(): Boolean {
        val selectedTracksAndMediaAssets = selectedTrackAndAssetList
        selectedTracksAndMediaAssets.forEach {
            val level = it.first
            val fileToCheck = it.second
            // When there is no free level, duplication is still allowed if the asset is the last
            // one on its track.
            val isAvailable = getFreeTrackLevelForDuplicate(level, fileToCheck.startPosition, fileToCheck.endPosition) != null
            if (!isAvailable) {
                trackList.forEach { track ->
                    if (track.level == level) {
                        val assetLast = track.assetList.lastOrNull()
                        if (assetLast == null || assetLast.id != fileToCheck.id) {
                            return false
                        }
                    }
                }
            }
        }

        return true
    }

    /**
     * When asset is null, everything is deselected. Otherwise only the asset with the matching id
     * stays selected.
     */
    fun clearSelections(asset: MediaAsset?) {
        trackList.forEach { track ->
            track.assetList.forEach { file ->
                file.isSelected = asset?.let { file.id == it.id } ?: false
            }
        }
    }
}

package com.pelnodor.luma.domain.entity

import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.markers.Marker
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState
import java.util.Date

data class Project(
    val id: Long = 0,
    val uuid: String,
    var name: String,
    var notes: String?,
    var colorTag: ColorTag,
    val created: Date,
    var modified: Date?,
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
    val userMediaFolderUri: String
) {

    fun toggleLinkSelectedAssets() {
        trackList.forEach { track ->
            track.assetList
                .filter { asset ->
                    asset.isSelected
                }
                .forEach { selectedAsset ->
                    if (selectedAsset.canLinked) {
                        selectedAsset.canLinked = false
                        // An asset that is already link-selectable is switched off and nothing
                        // around it is marked; every other case below switches it on.
                        return@forEach
                    }

                    selectedAsset.canLinked = true
                    // Any earlier link target is cleared when the asset becomes link-selectable
                    // again.
                    selectedAsset.linkToAssetId = null

                    if (track.isBasisTrack) {
                        // Mark assets of the other linkable tracks that start inside the selected basis asset
                        val mediaStart = selectedAsset.startPosition
                        val mediaEnd = selectedAsset.endPosition
                        trackList
                            .filter { otherTrack -> !otherTrack.isBasisTrack && otherTrack.canLink }
                            .forEach { otherTrack -> //todo refactor
                                otherTrack.assetList.forEach { asset ->
                                    val origStart = asset.origStartPosition
                                    // The range is half-open, so an asset starting exactly at the
                                    // basis asset's end is not marked. Its original start position
                                    // is compared, not its current one.
                                    if (origStart in mediaStart..<mediaEnd) {
                                        asset.canLinked = true
                                    }
                                }
                            }
                    } else {
                        // Mark the basis asset under the start of the selected asset
                        val mediaStart = selectedAsset.startPosition
                        val basisTrack = trackList.firstOrNull { it.isBasisTrack }
                            ?: return@forEach
                        // The basis asset must cover the start of the selected asset: start <=
                        // mediaStart < end. With basis assets at 0..5 and 5..10, a selected asset
                        // starting at 5 matches only the second.
                        val basisMedia = basisTrack.assetList.find { mediaStart < it.endPosition && it.startPosition <= mediaStart }
                        basisMedia?.canLinked = true
                    }
                }
        }
    }

    fun toggleMediaAssetReverse(assetId: Int): Boolean {
        trackList.forEach { track ->
            val asset = track.assetList
                .filter {
                    // Only video and audio assets can be reversed. An image with a matching id is
                    // ignored.
                    it is MediaAsset.Video || it is MediaAsset.Audio
                }
                .find {
                    it.id == assetId
                } ?: return@forEach

            val (canModify, updatedAsset) = getToggledReverseMediaAsset(asset, frameRateType.frameRate)
            // When the toggle can't be applied, the list is left unchanged and false is returned.
            if (canModify) {
                track.assetList = track.assetList
                    .toMutableList()
                    .apply { replace(asset, updatedAsset) }

                return true
            }

            // The asset was found on this track but can't be toggled, so the search ends here with
            // false instead of checking the other tracks.
            return false
        }
        return false
    }

    /**
     * The lookup matches by id on every track, so all copies sharing that id are replaced, each
     * with its own new id.
     */
    fun updateMediaAssetWith(missingAsset: MediaAsset, media: GalleryMediaModel) {
        trackList.forEach { track ->
            track.assetList = track.assetList.map { asset ->
                if (asset.id == missingAsset.id) {
                    // The replacement gets a fresh id, so callers that still hold missingAsset.id
                    // will no longer find it. Assets of any other kind keep their id and source.
                    when (asset) {
                        is MediaAsset.Audio -> asset.copy(
                            id = MediaAsset.generateId(),
                            src = media.src,
                            filePath = media.filePath,
                            originalPath = media.src,
                            originalProjectPath = media.filePath,
                            isMissing = true
                        )
                        is MediaAsset.Image -> asset.copy(
                            id = MediaAsset.generateId(),
                            src = media.src,
                            filePath = media.filePath,
                            isMissing = true
                        )
                        is MediaAsset.Video -> asset.copy(
                            id = MediaAsset.generateId(),
                            src = media.src,
                            filePath = media.filePath,
                            originalPath = media.src,
                            originalProjectPath = media.filePath,
                            initialSrc = media.src,
                            initialFilePath = media.filePath,
                            keyFrameInterval = (media as? GalleryMediaModel.GalleryVideoModel)?.keyFrameInterval,
                            isMissing = true
                        )
                        else -> asset
                    }

                } else {
                    asset
                }

            }
        }
    }

    fun updateProxyRenderedVideoAssetSource(
        assetId: Int,
        src: String,
        filePath: String,
        width: Int,
        height: Int,
        videoRotation: Float,
        colorStandard: Int,
        colorTransfer: Int,
        keyFrameInterval: Float?,
        audioTrackList: List<AudioTrackItem>
    ) {
        trackList.forEach { track ->
            track.assetList = track.assetList.map { asset ->
                when {
                    // Only the asset's source and format fields change, and its rendered flag is
                    // reset to false. Timeline position and the other properties stay as they
                    // were.
                    asset is MediaAsset.Video && asset.id == assetId -> {
                        asset.copy(
                            src = src,
                            filePath = filePath,
                            mediaWidth = width,
                            mediaHeight = height,
                            rotation = videoRotation,
                            audioTrackList = audioTrackList,
                            rendered = false,
                            keyFrameInterval = keyFrameInterval,
                            colorStandard = colorStandard,
                            colorTransfer = colorTransfer
                        )
                    }

                    else -> asset
                }
            }
        }
    }
}

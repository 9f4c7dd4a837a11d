package com.pelnodor.luma.domain.entity

import com.pelnodor.luma.domain.entity.markers.Marker
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState
import com.pelnodor.luma.domain.exception.TransitionInsertException
import util.adjustForFrameRate
import java.util.Date

data class Project(
    private val id: Long,
    private val uuid: String,
    private var name: String,
    private var notes: String,
    private var colorTag: ColorTag,
    private val created: Date,
    private var modified: Date,
    private var backgroundColor: Int,
    private val createdInVersion: String,
    private val lastVersion: String,
    private val allTracksVolumeState: AllTracksVolumeState,
    private var trackList: MutableList<LumaTrack>,
    private var frameRateType: FrameRateType,
    private var aspectRatioType: AspectRatioType,
    private var colorSpaceType: ColorSpaceType,
    private var isSelected: Boolean,
    private var scaleFactor: Float,
    private var playHeadPositionSec: Double,
    private val filmstripGrabbingState: FilmstripGrabbingState,
    private var duckStartTime: Float,
    private var duckStartDuration: Float,
    private var duckEndTime: Float,
    private var duckEndDuration: Float,
    private var duckVolume: Float,
    private var duckThreshold: Float,
    private val markerList: MutableList<Marker>,
    private val userMediaFolderUri: String,
) {

    @Throws(
        TransitionInsertException.NotEnoughMediaABException::class,
        TransitionInsertException.NotEnoughMediaAException::class,
        TransitionInsertException.NotEnoughMediaBException::class
    )
    /**
     * Throws NotEnoughMediaABException only when the two assets differ, neither is infinite, A has
     * less than transitionDuration left after its trim point and B has an offset below it.
     * Otherwise A is checked before B, so B is never examined once A falls short.
     */
    private fun checkOffsetAndTrimForAddTransition(isSameClip: Boolean,
                                                   mediaAssetA: MediaAsset,
                                                   mediaAssetB: MediaAsset,
                                                   transitionDuration: Long) =
        if (!isSameClip &&
            !mediaAssetA.isInfinite &&
            (mediaAssetA.duration - mediaAssetA.origTrimPosition) < transitionDuration &&
            (!mediaAssetB.isInfinite && mediaAssetB.origOffset < transitionDuration))
            throw TransitionInsertException.NotEnoughMediaABException else {

            // A's spare media is duration minus origTrimPosition. For example, duration 5000, trim
            // 4800 and a 500 transition leave 300 missing.
            if (!mediaAssetA.isInfinite && (mediaAssetA.duration - mediaAssetA.origTrimPosition) < transitionDuration) {
                val durationOverTransition =
                    transitionDuration - (mediaAssetA.duration - mediaAssetA.origTrimPosition)

                // For the same clip, A's original offset and trim are moved back by the missing
                // amount, computed from B's current values and snapped to the frame rate. The
                // exception is still thrown afterwards.
                if (isSameClip && mediaAssetA.origOffset > durationOverTransition) {
                    mediaAssetA.origOffset = adjustForFrameRate(
                        frameRateType.frameRate,
                        mediaAssetB.offset - durationOverTransition
                    )
                    mediaAssetA.origTrimPosition = adjustForFrameRate(
                        frameRateType.frameRate,
                        mediaAssetB.trimPosition - durationOverTransition
                    )
                }
                throw TransitionInsertException.NotEnoughMediaAException
            }

            if (!mediaAssetB.isInfinite && mediaAssetB.origOffset < transitionDuration) {
                // The shortfall uses B's current offset, while the condition above tests
                // origOffset.
                val durationOverTransition = transitionDuration - mediaAssetB.offset

                // One frame is held back so that moving the trim forward still leaves at least one
                // frame of B.
                if (isSameClip && (mediaAssetB.duration - mediaAssetB.origTrimPosition - oneFrameDurationMs) > durationOverTransition) {
                    mediaAssetB.origOffset = adjustForFrameRate(
                        frameRateType.frameRate,
                        mediaAssetB.offset + durationOverTransition
                    )
                    mediaAssetB.origTrimPosition = adjustForFrameRate(
                        frameRateType.frameRate,
                        mediaAssetB.trimPosition + durationOverTransition
                    )
                } else {
                    throw TransitionInsertException.NotEnoughMediaBException
                }
            }
        }

    private val mainClips: List<MediaAsset>
        get() = trackList.find { it.level == 0 }?.assetList ?: emptyList()

    /**
     * Get clip by position
     */
    private fun getMediaAssetAtPosition(position: Long, trackLevel: Int): MediaAsset? {
        for (track in trackList) {
            if (track.level == trackLevel) {
                for (asset in track.assetList) {
                    // Both bounds are strict, so a position exactly on a clip edge matches no
                    // clip.
                    if (position > asset.startPosition && position < asset.endPosition) return asset
                }
            }
        }
        return null
    }

    /**
     * True when any asset on the level starts or ends inside the inclusive range, or fully covers
     * it. An asset that merely touches a bound counts as overlapping.
     */
    private fun isExistMediaAssetInRange(startPositionMs: Long, endPositionMs: Long, trackLevel: Int): Boolean {
        trackList.forEach { track ->
            if (track.level == trackLevel) {
                track.assetList.forEach { mediaAsset ->
                    startPositionMs.rangeTo(endPositionMs).let {
                        if (mediaAsset.startPosition in it) return true
                        if (mediaAsset.endPosition in it) return true
                        if (mediaAsset.startPosition < startPositionMs && mediaAsset.endPosition > endPositionMs) return true
                    }
                }
            }
        }
        return false
    }

    private fun normalizeStartPosition() {
        trackList.forEach { track ->
            track.assetList.forEach { asset ->
                if (asset.isInfinite) {
                    // Infinite assets get their full actual duration back, with trim at the end
                    // and zero offset.
                    asset.duration = asset.actualDuration
                    asset.origDuration = asset.duration
                    asset.origTrimPosition = asset.duration
                    asset.origOffset = 0
                }
            }
        }
    }
}

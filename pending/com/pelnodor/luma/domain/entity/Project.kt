package com.pelnodor.luma.domain.entity

import com.pelnodor.luma.domain.entity.Effect.Transformation
import com.pelnodor.luma.domain.entity.MediaAsset.Audio
import com.pelnodor.luma.domain.entity.MediaAsset.Image
import com.pelnodor.luma.domain.entity.MediaAsset.Title
import com.pelnodor.luma.domain.entity.MediaAsset.Video
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.veldadex.BlendModeType
import com.pelnodor.luma.domain.entity.veldadex.FitModeType
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import com.pelnodor.luma.domain.entity.veldadex.GlobalTransformation
import com.pelnodor.luma.domain.entity.veldadex.RotateMode
import com.pelnodor.luma.domain.entity.markers.Marker
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState
import app.timeline2.TrackEditor2
import utils.adjustForFrameRate
import java.util.Date
import kotlin.math.roundToLong

class Project(
    private val id: Long = 0,
    private val uuid: String = generateUUID(),
    private var name: String = "",
    private var notes: String = "",
    private var colorTag: ColorTag = ColorTag.White,

    private val created: Date = Date(),
    private var modified: Date = Date(),
    private var backgroundColor: Int = DEFAULT_PROJECT_COLOR,
    private val createdInVersion: String = "",
    private val lastVersion: String = "",

    private val allTracksVolumeState: AllTracksVolumeState = AllTracksVolumeState(),

    private var trackList: List<LumaTrack> = emptyList(),

    private var frameRateType: FrameRateType = FrameRateType.BasedOnFirstVideoClipAdded,
    private var aspectRatioType: AspectRatioType = AspectRatioType.BasedOnFirstVideoClipAdded,
    private var colorSpaceType: ColorSpaceType = ColorSpaceType.StandardRec709,

    private var isSelected: Boolean = false,
    private var scaleFactor: Float = 1.0f,
    private var playHeadPositionSec: Double = 0.0,
    private val filmstripGrabbingState: FilmstripGrabbingState = FilmstripGrabbingState.NoError,

    private var duckStartTime: Float = -0.15f,
    private var duckStartDuration: Float = 1f,
    private var duckEndTime: Float = -0.15f,
    private var duckEndDuration: Float = 1f,
    private var duckVolume: Float = -20f,
    private var duckThreshold: Float = -90f,

    private val markerList: List<Marker> = emptyList(),

    private val userMediaFolderUri: kotlin.String? = null,
) {
    companion object {
        /**
         * This editor lives in the companion object, so all Project instances share one instance.
         */
        private val trackOperationManage = TrackEditor2(AppVersion.getAppVersionByCategory(AppCategory.Normal))

        const val DEFAULT_PROJECT_COLOR = 0

        const val FHD_RESOLUTION_SIZE = 2_073_600

        const val TRIM_ADDITIVE = 1_000L
    }

    /**
     * Puts the title on the first track level from 1 to 5 that is free at its position,
     * creating missing levels; otherwise puts it on level 5 and cuts the clips it covers there.
     */
    fun addOverlayTitle(title: Title, startPosition: Long) {
        // The start is snapped to the project frame rate before the overlap checks, so the
        // free-level search uses the same position the title is stored with.
        val startPositionNew = adjustForFrameRate(frameRateType.frameRate, startPosition)
        title.origStartPosition = startPositionNew
        title.duration = adjustForFrameRate(frameRateType.frameRate, title.duration)
        title.origDuration = title.duration
        // The trim point starts at the full snapped duration, so a new title is untrimmed.
        title.origTrimPosition = title.duration
        title.projectFrameRate = frameRateType

        // Find top level
        val maxLevel = trackList.maxOf { it.level }

        // totalLevel = 5
        // maxLevel = 1, track to create = 2
        // maxLevel = 2, track to create = 3
        // maxLevel = 3, track to create = 4
        // maxLevel = 4, track to create = 5
        // maxLevel = 5, create overlay
        for (level in 1..5) {
            var levelFound = false

            // Every missing level above the current top one counts as free; it is created on the
            // spot and inserted at index 0, ahead of the existing tracks.
            if (level > maxLevel) {
                trackList = trackList.toMutableList().apply {
                    add(0, LumaTrack(level))
                }
                levelFound = true
            } else {
                // first throws if a level between 1 and maxLevel has no track, so levels are
                // expected to run without gaps.
                val track = trackList.first { it.level == level }
                if (!track.isLocked) {
                    // A level is taken when the title's start or end falls inside an existing
                    // clip; locked levels are always skipped.
                    if (!track.assetList.any { (startPositionNew < it.endPosition && it.startPosition <= startPositionNew) ||
                                (it.startPosition <= title.endPosition && title.endPosition < it.endPosition)
                    }) {
                        levelFound = true
                    }
                }
            }

            if (levelFound) {
                addOverlayTitle(title, level)
                return
            }
        }

        // Reached only when levels 1 to 5 all exist and are locked or occupied; the title then
        // goes on level 5 and the clips under it there are cut.
        addOverlayTitle(title, 5)

        trackList.find { it.level == 5 }?.let {
            // forEach walks the list captured at the start, so tail copies appended to assetList
            // here are not visited again.
            it.assetList.forEach { asset ->
                if (title.startPosition > asset.startPosition && title.endPosition < asset.endPosition) {
                    // A clip that fully contains the title is split, and the copy becomes the part
                    // after the title. With the clip at 0..1000 and the title at 300..600, the
                    // copy starts at 600 and its offset grows by 600.
                    val asset1 = asset.sealedCopy(MediaAsset.generateId(), false)
                    val delta = title.endPosition - asset.startPosition
                    asset1.origStartPosition = title.endPosition
                    asset1.origOffset = asset1.origOffset + delta
                    val delta1 = asset.endPosition - title.startPosition
                    asset.origTrimPosition = asset.origTrimPosition + delta1
                    it.assetList = it.assetList.toMutableList().apply { add(asset1) }
                }
                // A clip that the title's start falls inside loses the part from the title start
                // to its own end through a smaller trim position.
                if (title.startPosition > asset.startPosition && title.startPosition < asset.endPosition) {
                    asset.origTrimPosition =
                        asset.origTrimPosition - (asset.endPosition - title.startPosition)
                }
                // A clip that the title's end falls inside has its start and offset moved by the
                // same amount, so its content stays aligned while it begins at the title end.
                if (title.endPosition > asset.startPosition && title.endPosition < asset.endPosition) {
                    val delta1 = title.endPosition - asset.startPosition
                    asset.origOffset = asset.origOffset + delta1
                    asset.origStartPosition = asset.origStartPosition + delta1
                }
            }
        }
    }

    fun copyEffects(srcAsset: MediaAsset, dstAssets: List<MediaAsset>) {
        // The single source is wrapped with index 0 so it can go through the list-based copy path.
        val effects = listOf(CopiedMediaAsset(0, srcAsset))
        copyEffects(effects, dstAssets)
    }

    private fun copyEffects(assets: List<CopiedMediaAsset>, dstAssets: List<MediaAsset>) {
        // Transitions never receive pasted effects.
        val targetAssets = dstAssets
            .filterNot { it.isTransition }

        val container = targetAssets
            .firstOrNull { it is Video || it is Image || it is Title }

        // Visual effects carry over only when both the source and at least one destination are
        // video, image or title clips.
        val applyToVideoTransformations = container != null && assets
            .any { it.mediaAsset is Video || it.mediaAsset is Image || it.mediaAsset is Title }

        // A video clip counts as an audio target only when it has audio.
        val audioContainer = targetAssets.firstOrNull { it is Audio || (it is Video && it.hasAudio) }

        val applyToAudioTransformations = audioContainer != null && assets
            .any { it.mediaAsset is Audio || (it.mediaAsset is Video && it.mediaAsset.hasAudio) }

        // The pasted duration is the source's speed-adjusted length snapped to the project frame
        // rate. For example, 2000 at speed 1.5 gives 3000 before snapping.
        val duration = assets[0].mediaAsset.run {
            adjustForFrameRate(this@Project.frameRateType.frameRate, (actualDuration * speedFactor).roundToLong())
        }

        // Only assets[0] supplies the effects; any further entries just take part in the type
        // checks above.
        val effects = assets[0].mediaAsset.run {
            val trimmedEffects = getTrimmedEffects()

            CopiedEffects(
                duration = duration,
                effectList = trimmedEffects,
            )
        }
            .run {
                // reset video transformation, keeping only blending
                // if there is no video asset in destination clips
                if (!applyToVideoTransformations) {
                    copy(
                        effectList = effectList.map { fromEffect ->
                            fromEffect.let {
                                if (it is Transformation) {
                                    it.copy(
                                        globalTransformation = GlobalTransformation(
                                            false,
                                            RotateMode.ANGLE_0,
                                            FitModeType.Fit,
                                            it.globalTransformation.blendModeType,
                                        ),
                                        assets = it.assets.filter { it.startEffect is VeldaDex.Blending }
                                    )
                                } else {
                                    it
                                }
                            }
                        }
                    )
                } else {
                    this
                }
            }
            .run {
                // reset blending mode of video transformations
                // if there is no video asset in destination clips
                if (!applyToVideoTransformations) {
                    copy(
                        effectList = effectList.map { fromEffect ->
                            fromEffect.let {
                                if (it is Transformation) {
                                    it.copy(
                                        globalTransformation = it.globalTransformation.copy(
                                            blendModeType = BlendModeType.Normal,
                                        ),
                                        assets = it.assets.filter { it.startEffect !is VeldaDex.Blending }
                                    )
                                } else {
                                    it
                                }
                            }
                        }
                    )
                } else {
                    this
                }
            }
            .run {
                // drop audio effects
                // if there is no audio asset in destination clips
                if (!applyToAudioTransformations) {
                    val filteredEffectList = effectList.toMutableList()
                    filteredEffectList.removeAll { it is Effect.Audio }
                    copy(effectList = filteredEffectList)
                } else {
                    this
                }
            }.run {
                // reset video color filters
                // if there is no video asset in destination clips
                if (!applyToVideoTransformations) {
                    copy(
                        effectList = effectList.map { fromEffect ->
                            fromEffect.let {
                                if (it is Effect.Video) {
                                    Effect.Video(
                                        assets = it.assets.filter { it.startEffect !is VideoFilter.ColorFilter }
                                    )
                                } else {
                                    it
                                }
                            }
                        }
                    )
                } else {
                    this
                }
            }.run {
                // reset video filters
                // if there is no video asset in destination clips
                if (!applyToVideoTransformations) {
                    copy(
                        effectList = effectList.map { fromEffect ->
                            fromEffect.let {
                                if (it is Effect.Video) {
                                    Effect.Video(
                                        assets = it.assets.filter { it.startEffect is VideoFilter.ColorFilter }
                                    )
                                } else {
                                    it
                                }
                            }
                        }
                    )
                } else {
                    this
                }
            }

        // Trim, transform, curves and filter categories all follow the single visual flag, while
        // audio follows its own flag.
        val categories = CopyPasteCategories(
            isTrimEffect = applyToVideoTransformations,
            isVideoTransform = applyToVideoTransformations,
            isAudioTransform = applyToAudioTransformations,
            isVideoColorCurves = applyToVideoTransformations,
            isVideoFilter = applyToVideoTransformations,
        )

        pasteEffects(
            targetAssets,
            effects,
            categories,
            true
        )
    }

    fun foundTrackByAsset(asset: MediaAsset) = foundTrackByAsset(asset.id)

    /**
     * This returns the first track holding an asset with that id, or null when no track has it.
     */
    fun foundTrackByAsset(assetId: Int): LumaTrack? {
        trackList.forEach { lumaTrack ->
            lumaTrack.assetList.forEach { asset ->
                if (asset.id == assetId) {
                    return lumaTrack
                }
            }
        }
        return null
    }

    /**
     * If no track exists at the given level, nothing is added and nothing is reported.
     */
    private fun addOverlayTitle(overlayTitle: Title, level: Int) {
        trackList.firstOrNull { it.level == level }?.let {
            it.assetList = it.assetList.toMutableList().apply { add(overlayTitle) }
        }
    }
}

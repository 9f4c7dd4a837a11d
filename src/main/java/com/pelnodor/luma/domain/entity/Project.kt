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
import framerate.adjustForFrameRate
import java.util.Date
import kotlin.math.roundToLong
import com.pelnodor.luma.domain.exception.TransitionInsertException
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset
import extensions.replace
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings
import java.util.concurrent.TimeUnit
import app.util.replaceItem
import kotlin.ranges.LongRange as FreeRange
import kotlin.ranges.LongRange
import app.async.AsyncUtils as ExportImportPathLabels
import java.util.UUID
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.title.TitleModel
import filters.createDefaultFilters
import java.util.Locale
import kotlin.math.abs
import kotlin.math.min

/**
 * Track lists and assets are held by reference, so the generated copy() shares trackList, its
 * tracks and its assets with the original; deepCopy and duplicatedProject rebuild the assets when
 * an independent copy is needed. The playhead is stored in seconds in playHeadPositionSec and read
 * in milliseconds through projectPlayheadMs.
 */
data class Project(
    val id: Long = 0,
    val uuid: String = generateUUID(),
    var name: String = "",
    var notes: String = "",
    var colorTag: ColorTag = ColorTag.White,

    val created: Date = Date(),
    var modified: Date = Date(),
    var backgroundColor: Int = DEFAULT_PROJECT_COLOR,
    val createdInVersion: String = "",
    val lastVersion: String = "",

    val allTracksVolumeState: AllTracksVolumeState = AllTracksVolumeState(),

    var trackList: List<LumaTrack> = emptyList(),

    var frameRateType: FrameRateType = FrameRateType.BasedOnFirstVideoClipAdded,
    var aspectRatioType: AspectRatioType = AspectRatioType.BasedOnFirstVideoClipAdded,
    var colorSpaceType: ColorSpaceType = ColorSpaceType.StandardRec709,

    var isSelected: Boolean = false,
    var scaleFactor: Float = 1.0f,
    var playHeadPositionSec: Double = 0.0,
    val filmstripGrabbingState: FilmstripGrabbingState = FilmstripGrabbingState.NoError,

    var duckStartTime: Float = -0.15f,
    var duckStartDuration: Float = 1f,
    var duckEndTime: Float = -0.15f,
    var duckEndDuration: Float = 1f,
    var duckVolume: Float = -20f,
    var duckThreshold: Float = -90f,

    val markerList: List<Marker> = emptyList(),

    val userMediaFolderUri: kotlin.String? = null,
) {
    /**
     * Companion members need no project instance: they build placeholder tracks and assets, and
     * the reversed or toggled copies that reverseMediaAsset and toggleMediaAssetReverse put back
     * into a track.
     */
    companion object {
        /**
         * One TrackEditor2 instance, built once from the Normal-category app version, is shared by
         * every Project; moveAssetByTrackOrOverwrite calls its resolveOverlaps and
         * getAvailableTrackToAddedAsset calls its getFreeLevels with the current project.
         */
        private val trackOperationManage = TrackEditor2(AppVersion.getAppVersionByCategory(AppCategory.Normal))

        /**
         * Default for backgroundColor when a project is constructed without one.
         */
        const val DEFAULT_PROJECT_COLOR = 0

        /*
         * The filters of Project's track edits (transition re-add, empty-track add/delete/removal,
         * transition removal) as the shared predicate class (PredicateDispatcher cases 11-15) calls
         * them: each is the Kotlin lambda's own test, its Boolean result.
         */
        @JvmStatic
        fun testTransitionReAddTrack(predicate: (Any?) -> Boolean, item: Any?): Boolean = predicate(item)

        /**
         * Each of these test methods returns exactly predicate(item), so any filtering rule lives
         * in the lambda the caller passes in.
         */
        @JvmStatic
        fun testEmptyTrackForAdd(predicate: (Any?) -> Boolean, item: Any?): Boolean = predicate(item)

        @JvmStatic
        fun testEmptyTrackForDelete(predicate: (Any?) -> Boolean, item: Any?): Boolean = predicate(item)

        @JvmStatic
        fun testEmptyTrackForRemoval(predicate: (Any?) -> Boolean, item: Any?): Boolean = predicate(item)

        @JvmStatic
        fun testRemoveTransition(predicate: (Any?) -> Boolean, item: Any?): Boolean = predicate(item)

        const val FHD_RESOLUTION_SIZE = 2_073_600

        const val TRIM_ADDITIVE = 1_000L

        /**
         * Random UUID string upper-cased with the default locale; it is the default uuid of a new
         * project and the uuid given to a duplicated project.
         */
        fun generateUUID() =
            UUID.randomUUID().toString().uppercase(Locale.getDefault())

        /**
         * Builds a project with id 0 and an empty uuid instead of a generated one, holding one
         * basis track with a single blank placeholder.
         */
        fun getEmptyProject(): Project {
            return Project(
                id = 0L,
                name = "",
                uuid = "",
                frameRateType = FrameRateType.BasedOnFirstVideoClipAdded,
            ).apply {
                // trackList is set after construction so that it takes the frame rate type that
                // was just assigned, and the blank asset matches the project.
                trackList = getEmptyTrackList(frameRateType)
            }
        }

        /**
         * One level-0 track holding a single id-0 blank asset, the same shape that
         * getEmptyBasisTrack returns.
         */
        private fun getEmptyTrackList(projectFrameRate: FrameRateType): List<LumaTrack> =
            listOf(
                LumaTrack(
                    level = 0,
                    assetList = listOf(getEmptyAsset(projectFrameRate))
                )
            )

        /**
         * Video asset with every metadata field zero, empty or false, except frameRate 30f and
         * isFileExist true.
         */
        fun getEmptyVideoAsset(projectFrameRate: FrameRateType): MediaAsset.Video {
            return MediaAsset.Video(
                id = 0,
                origTrimPosition = 0L,
                origOffset = 0L,
                projectFrameRate = projectFrameRate,
                audioTrackList = emptyList(),
                pcmEncoding = 0,
                isProxyRequired = false,
                videoExtractorType = DomainExtractorType.Native,
                audioExtractorType = DomainExtractorType.Native,
                src = "",
                origResolutionSrc = "",
                origResolutionFilePath = "",
                origResolutionWidth = 0,
                origResolutionHeight = 0,
                origVideoRotation = 0f,
                origColorStandard = 0,
                origColorTransfer = 0,
                frameRate = 30f,
                isFfmpegAudioProhibited = false,
                isFileExist = true,
                videoCodec = "",
                audioCodec = "",
                colorStandard = 0,
                colorTransfer = 0,
                fileSize = 0L,
                markerList = emptyList(),
                isUnsupportedVideo = false
            )
        }

        /**
         * Level-0 track with one id-0 blank asset; normalize adds it when the project has no basis
         * track.
         */
        fun getEmptyBasisTrack(projectFrameRate: FrameRateType): LumaTrack {
            return LumaTrack(
                level = 0,
                assetList = listOf(getEmptyAsset(projectFrameRate))
            )
        }

        /**
         * Track at the given level with no assets; normalize and deleteOrAddEmptyTracks add these
         * as padding around the content.
         */
        fun getEmptyTrack(level: Int): LumaTrack {
            return LumaTrack(
                level = level,
                assetList = emptyList()
            )
        }

        /**
         * Blank placeholder with id 0. normalize removes id-0 assets from a basis track that holds
         * more than one asset, and getSelectedEdiatableClip skips id 0, so this id marks the
         * placeholder.
         */
        fun getEmptyAsset(projectFrameRate: FrameRateType): MediaAsset {
            return MediaAsset.Blank(
                id = 0,
                origTrimPosition = 0L,
                origOffset = 0L,
                projectFrameRate = projectFrameRate,
            )
        }

        /**
         * Unlike getEmptyAsset, the blank gets a fresh id from MediaAsset.generateId and the name
         * Blank, so normalize keeps it on a basis track next to other clips; checkEmptyBlank uses
         * it to fill gaps.
         */
        fun createBlankAsset(projectFrameRate: FrameRateType): MediaAsset {
            val generateId = MediaAsset.generateId()
            return MediaAsset.Blank(
                id = generateId,
                name = "Blank",
                origTrimPosition = 0L,
                origOffset = 0L,
                projectFrameRate = projectFrameRate,
            )
        }

        /**
         * Getter returning the same type as the constructor default;
         * speedChangeInMainTrackOverWrite uses it for its fallback blank assets.
         */
        val defaultFrameRateType: FrameRateType get() = FrameRateType.BasedOnFirstVideoClipAdded

        /**
         * Builds a reversed copy of [mediaAsset] that plays [src]; the previous source is kept
         * in the toggled fields.
         *
         * @param mediaInfo info of the reversed media, if known; the asset's own values are used otherwise
         * @param projectFrameRate frame rate the new durations are aligned to
         */
        fun getReversedMediaAsset(
            mediaAsset: MediaAsset,
            src: String,
            mediaInfo: MediaInfo.VideoAudioMediaInfo?,
            projectFrameRate: Float
        ): MediaAsset {
            // Only Video and Audio assets can be reversed; any other type throws
            // IllegalStateException. Without mediaInfo, size, rotation, color and audio values
            // fall back to the source asset's own, while filePath and origResolutionFilePath
            // become empty strings.
            return when (mediaAsset) {
                is MediaAsset.Video -> {
                    // Empty audio effects get the default filters
                    for ((trackId, effectAudio) in mediaAsset.audioTrackEffectMap) {
                        // The defaults are written into mediaAsset's own map before copy runs, so
                        // the caller's original asset keeps them even if the reversed copy is
                        // never used.
                        if (effectAudio.assets.isEmpty()) {
                            mediaAsset.audioTrackEffectMap[trackId] =
                                Effect.Audio(mediaAsset.createDefaultFilters())
                        }
                    }
                    // Reversal mirrors positions against the speed-scaled length: with
                    // origDuration 10000, speedFactor 2 and origTrimPosition 1000, the new
                    // origOffset is 10000 / 2 - 1000 = 4000 before frame alignment, and the same
                    // formula maps origOffset to the new origTrimPosition. Both values are read from the source asset, never
                    // from the fields being set in this copy.
                    mediaAsset.copy(
                        origOffset = adjustForFrameRate(
                            projectFrameRate,
                            (mediaAsset.origDuration / mediaAsset.speedFactor - mediaAsset.origTrimPosition)
                                .roundToLong()
                        ),
                        origTrimPosition = adjustForFrameRate(
                            projectFrameRate,
                            (mediaAsset.origDuration / mediaAsset.speedFactor - mediaAsset.origOffset)
                                .roundToLong()
                        ),
                        audioOscillogram = AudioOscillogram(),
                        videoRotation = mediaInfo?.videoRotation ?: mediaAsset.videoRotation,
                        channelCount = mediaInfo?.channelCount ?: mediaAsset.channelCount,
                        audioTrackList = mediaInfo?.audioTrackList ?: mediaAsset.audioTrackList,
                        assetHeight = mediaInfo?.height ?: mediaAsset.assetHeight,
                        assetWidth = mediaInfo?.width ?: mediaAsset.assetWidth,
                        src = src,
                        filePath = mediaInfo?.filePath ?: "",
                        isReversedToggleState = true,
                        toggledSrc = mediaAsset.src,
                        toggledFilePath = mediaAsset.filePath,
                        toggledAssetHeight = mediaAsset.assetHeight,
                        toggledAssetWidth = mediaAsset.assetWidth,
                        toggledVideoRotation = mediaAsset.videoRotation,
                        toggledColorStandard = mediaAsset.colorStandard,
                        toggledColorTransfer = mediaAsset.colorTransfer,
                        toggledAudioTrackList = mediaAsset.audioTrackList,
                        toggledAudioCodec = mediaAsset.audioCodec,
                        toggledChannelCount = mediaAsset.channelCount,
                        origResolutionSrc = src,
                        origResolutionFilePath = mediaInfo?.filePath ?: "",
                        origResolutionWidth = mediaInfo?.width ?: mediaAsset.assetWidth,
                        origResolutionHeight = mediaInfo?.height ?: mediaAsset.assetHeight,
                        origVideoRotation = mediaInfo?.videoRotation ?: mediaAsset.videoRotation,
                        origColorStandard = mediaInfo?.colorStandard ?: mediaAsset.colorStandard,
                        origColorTransfer = mediaInfo?.colorTransfer ?: mediaAsset.colorTransfer,
                        toggledAudioOscillogram = mediaAsset.audioOscillogram,
                        audioCodec = mediaInfo?.audioCodec ?: mediaAsset.audioCodec,
                        colorStandard = mediaInfo?.colorStandard ?: mediaAsset.colorStandard,
                        colorTransfer = mediaInfo?.colorTransfer ?: mediaAsset.colorTransfer
                    ).apply {
                        // reverseEffectList runs on the finished copy, after the mirrored
                        // origOffset and origTrimPosition are in place.
                        reverseEffectList()
                    }
                }
                is MediaAsset.Audio -> {
                    // Empty audio effects get the default filters
                    for ((trackId, effectAudio) in mediaAsset.audioTrackEffectMap) {
                        // Same in-place filling of empty audio effects as in the Video branch.
                        if (effectAudio.assets.isEmpty()) {
                            mediaAsset.audioTrackEffectMap[trackId] =
                                Effect.Audio(mediaAsset.createDefaultFilters())
                        }
                    }
                    // Audio variant of the reversal: the same mirrored offset and trim formula,
                    // with only source, path, oscillogram, track list, codec and channel count
                    // moved into the toggled fields.
                    mediaAsset.copy(
                        origOffset = adjustForFrameRate(
                            projectFrameRate,
                            (mediaAsset.origDuration / mediaAsset.speedFactor - mediaAsset.origTrimPosition)
                                .roundToLong()
                        ),
                        origTrimPosition = adjustForFrameRate(
                            projectFrameRate,
                            (mediaAsset.origDuration / mediaAsset.speedFactor - mediaAsset.origOffset)
                                .roundToLong()
                        ),
                        audioOscillogram = AudioOscillogram(),
                        channelCount = mediaInfo?.channelCount ?: mediaAsset.channelCount,
                        audioTrackList = mediaInfo?.audioTrackList ?: mediaAsset.audioTrackList,
                        src = src,
                        filePath = mediaInfo?.filePath ?: "",
                        isReversedToggleState = true,
                        toggledSrc = mediaAsset.src,
                        toggledFilePath = mediaAsset.filePath,
                        toggledAudioOscillogram = mediaAsset.audioOscillogram,
                        toggledAudioTrackList = mediaAsset.audioTrackList,
                        toggledAudioCodec = mediaAsset.audioCodec,
                        toggledChannelCount = mediaAsset.channelCount,
                        audioCodec = mediaInfo?.audioCodec ?: mediaAsset.audioCodec
                    ).apply {
                        // As in the Video branch, effects are reversed only after the new
                        // positions are set on the copy.
                        reverseEffectList()
                    }
                }
                else -> throw IllegalStateException("Can't cast asset as Video or Audio")
            }
        }

        /**
         * Swaps the current and the toggled source of [mediaAsset].
         *
         * @param projectFrameRate frame rate the new durations are aligned to
         * @return pair of is the src switched and the MediaAsset
         */
        fun getToggledReverseMediaAsset(
            mediaAsset: MediaAsset,
            projectFrameRate: Float
        ): Pair<Boolean, MediaAsset> {
            // Applying this twice restores the starting values before frame alignment: with
            // origDuration 10000, speedFactor 1, origOffset 2000 and origTrimPosition 7000, one
            // toggle gives offset 3000 and trim 8000, and a second gives 2000 and 7000 again.
            // Every current field trades places with its toggled counterpart, and
            // isReversedToggleState is inverted rather than set to a fixed value.
            return when (mediaAsset) {
                is MediaAsset.Video -> {
                    // An empty toggledSrc means no other source is stored, so the asset comes back
                    // unchanged together with false.
                    if (mediaAsset.toggledSrc.isNotEmpty()) {
                        mediaAsset.copy(
                            origOffset = adjustForFrameRate(
                                projectFrameRate,
                                (mediaAsset.origDuration / mediaAsset.speedFactor - mediaAsset.origTrimPosition)
                                    .roundToLong()
                            ),
                            origTrimPosition = adjustForFrameRate(
                                projectFrameRate,
                                (mediaAsset.origDuration / mediaAsset.speedFactor - mediaAsset.origOffset)
                                    .roundToLong()
                            ),
                            audioOscillogram = mediaAsset.toggledAudioOscillogram,
                            videoRotation = mediaAsset.toggledVideoRotation,
                            channelCount = mediaAsset.toggledChannelCount,
                            audioTrackList = mediaAsset.toggledAudioTrackList,
                            assetHeight = mediaAsset.toggledAssetHeight,
                            assetWidth = mediaAsset.toggledAssetWidth,
                            src = mediaAsset.toggledSrc,
                            filePath = mediaAsset.toggledFilePath,
                            isReversedToggleState = !mediaAsset.isReversedToggleState,
                            toggledSrc = mediaAsset.src,
                            toggledFilePath = mediaAsset.filePath,
                            toggledAssetHeight = mediaAsset.assetHeight,
                            toggledAssetWidth = mediaAsset.assetWidth,
                            toggledVideoRotation = mediaAsset.videoRotation,
                            toggledColorStandard = mediaAsset.colorStandard,
                            toggledColorTransfer = mediaAsset.colorTransfer,
                            toggledAudioTrackList = mediaAsset.audioTrackList,
                            toggledAudioCodec = mediaAsset.audioCodec,
                            toggledChannelCount = mediaAsset.channelCount,
                            toggledKeyFrameInterval = mediaAsset.keyFrameInterval,
                            origResolutionSrc = mediaAsset.toggledSrc,
                            origResolutionFilePath = mediaAsset.toggledFilePath,
                            origResolutionWidth = mediaAsset.toggledAssetWidth,
                            origResolutionHeight = mediaAsset.toggledAssetHeight,
                            origVideoRotation = mediaAsset.toggledVideoRotation,
                            origColorStandard = mediaAsset.toggledColorStandard,
                            origColorTransfer = mediaAsset.toggledColorTransfer,
                            origKeyFrameInterval = mediaAsset.toggledKeyFrameInterval,
                            toggledAudioOscillogram = mediaAsset.audioOscillogram,
                            keyFrameInterval = mediaAsset.toggledKeyFrameInterval,
                            audioCodec = mediaAsset.toggledAudioCodec,
                            colorStandard = mediaAsset.toggledColorStandard,
                            colorTransfer = mediaAsset.toggledColorTransfer
                        ).apply {
                            // Effects are reversed on every toggle, matching the mirrored
                            // positions of the copy.
                            reverseEffectList()
                        }.let {
                            // true tells toggleMediaAssetReverse that the track must take the new
                            // asset.
                            Pair(true, it)
                        }
                    } else {
                        Pair(false, mediaAsset)
                    }
                }
                is MediaAsset.Audio -> {
                    // Audio toggling swaps only the audio-related fields, with the same offset and
                    // trim mirroring as the Video branch.
                    if (mediaAsset.toggledSrc.isNotEmpty()) {
                        mediaAsset.copy(
                            origOffset = adjustForFrameRate(
                                projectFrameRate,
                                (mediaAsset.origDuration / mediaAsset.speedFactor - mediaAsset.origTrimPosition)
                                    .roundToLong()
                            ),
                            origTrimPosition = adjustForFrameRate(
                                projectFrameRate,
                                (mediaAsset.origDuration / mediaAsset.speedFactor - mediaAsset.origOffset)
                                    .roundToLong()
                            ),
                            audioOscillogram = mediaAsset.toggledAudioOscillogram,
                            channelCount = mediaAsset.toggledChannelCount,
                            audioTrackList = mediaAsset.toggledAudioTrackList,
                            src = mediaAsset.toggledSrc,
                            filePath = mediaAsset.toggledFilePath,
                            isReversedToggleState = !mediaAsset.isReversedToggleState,
                            toggledSrc = mediaAsset.src,
                            toggledFilePath = mediaAsset.filePath,
                            toggledAudioOscillogram = mediaAsset.audioOscillogram,
                            toggledAudioTrackList = mediaAsset.audioTrackList,
                            toggledAudioCodec = mediaAsset.audioCodec,
                            toggledChannelCount = mediaAsset.channelCount,
                            audioCodec = mediaAsset.toggledAudioCodec,
                        ).apply {
                            reverseEffectList()
                        }.let {
                            Pair(true, it)
                        }
                    } else {
                        Pair(false, mediaAsset)
                    }
                }
                else -> Pair(false, mediaAsset)
            }
        }

        /**
         * Title with id 0, the given frame rate type and an empty TitleModel.
         */
        fun getEmptyTitle(projectFrameRate: FrameRateType) = MediaAsset.Title(
            id = 0,
            projectFrameRate = projectFrameRate,
            titleModel = TitleModel(0, "", emptyList(), true),
        )
        }

    /**
     * Puts the title on the first track level from 1 to 5 that is free at its position,
     * creating missing levels; otherwise puts it on level 5 and cuts the clips it covers there.
     */
    fun addOverlayTitle(title: Title, startPosition: Long) {
        // The start is snapped to the project frame grid before any overlap test, so the checks
        // below compare against the position the title will really have.
        val startPositionNew = adjustForFrameRate(frameRateType.frameRate, startPosition)
        title.origStartPosition = startPositionNew
        // Duration is snapped too; origDuration and origTrimPosition are set to it so the title
        // plays its whole length with no trim.
        title.duration = adjustForFrameRate(frameRateType.frameRate, title.duration)
        title.origDuration = title.duration
        title.origTrimPosition = title.duration
        // The title takes the project's frame rate type, replacing whatever it carried before.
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
            // Reset for every level; only a level that passes its test ends the loop.
            var levelFound = false

            // A level above every existing track is free by definition: an empty track is created
            // there and put at the front of trackList, matching the descending level order used
            // elsewhere.
            if (level > maxLevel) {
                trackList = trackList.toMutableList().apply {
                    add(0, LumaTrack(level))
                }
                levelFound = true
            } else {
                // first throws when a level between 1 and maxLevel has no track, so the levels
                // above 0 are expected to be contiguous.
                val track = trackList.first { it.level == level }
                // Locked tracks are never chosen; the loop moves on to the next level.
                if (!track.isLocked) {
                    // The level counts as taken when the title's start or its end lies inside an
                    // asset, counting the asset's start but not its end: an asset at 1000..3000
                    // blocks a title starting at 2000 or ending at 1000, but not one starting at
                    // 3000.
                    if (!track.assetList.any { (startPositionNew < it.endPosition && it.startPosition <= startPositionNew) ||
                                (it.startPosition <= title.endPosition && title.endPosition < it.endPosition)
                    }) {
                        levelFound = true
                    }
                }
            }

            if (levelFound) {
                // The private overload appends the title to the chosen level's track, then the
                // method returns.
                addOverlayTitle(title, level)
                return
            }
        }

        // All five levels are taken, so the title goes onto level 5 anyway and the clips it
        // overlaps there are cut back around it.
        addOverlayTitle(title, 5)

        trackList.find { it.level == 5 }?.let {
            // Iterates the list as it was before any split pieces were added; the reassignment
            // below builds a new list, so the loop is not disturbed.
            it.assetList.forEach { asset ->
                if (title.startPosition > asset.startPosition && title.endPosition < asset.endPosition) {
                    // The title lies strictly inside this asset: a copy with a fresh id becomes
                    // the piece after the title, starting at the title's end with its source
                    // offset moved on by the same distance.
                    val asset1 = asset.sealedCopy(MediaAsset.generateId(), false)
                    // delta is the distance from the asset's start to the title's end: an asset at
                    // 1000 and a title ending at 4000 give 3000, which the copy skips in its
                    // source.
                    val delta = title.endPosition - asset.startPosition
                    asset1.origStartPosition = title.endPosition
                    asset1.origOffset = asset1.origOffset + delta
                    // delta1 is the distance from the title's start to the asset's end, and it is
                    // added to the asset's own trim position.
                    val delta1 = asset.endPosition - title.startPosition
                    asset.origTrimPosition = asset.origTrimPosition + delta1
                    it.assetList = it.assetList.toMutableList().apply { add(asset1) }
                }
                // Title starts inside the asset: the trim is reduced by the overlap, e.g. asset
                // end 5000 and title start 2000 reduce it by 3000.
                if (title.startPosition > asset.startPosition && title.startPosition < asset.endPosition) {
                    asset.origTrimPosition =
                        asset.origTrimPosition - (asset.endPosition - title.startPosition)
                }
                // Title ends inside the asset: offset and start both move on by the covered
                // distance, so the asset begins at the title's end and skips the same amount of
                // source media; with asset start 1000 and title end 2500 both grow by 1500.
                if (title.endPosition > asset.startPosition && title.endPosition < asset.endPosition) {
                    val delta1 = title.endPosition - asset.startPosition
                    asset.origOffset = asset.origOffset + delta1
                    asset.origStartPosition = asset.origStartPosition + delta1
                }
            }
        }
    }

    /**
     * Copies every effect of srcAsset onto dstAssets by passing it to the private overload as a
     * single copied asset on level 0.
     */
    fun copyEffects(srcAsset: MediaAsset, dstAssets: List<MediaAsset>) {
        val effects = listOf(CopiedMediaAsset(0, srcAsset))
        copyEffects(effects, dstAssets)
    }

    /**
     * Decides which effect categories make sense for the destinations, strips the first copied
     * asset's effect list down to those and pastes them in the category-aware mode of
     * pasteEffects.
     */
    private fun copyEffects(assets: List<CopiedMediaAsset>, dstAssets: List<MediaAsset>) {
        // Transitions never receive pasted effects.
        val targetAssets = dstAssets
            .filterNot { it.isTransition }

        // Only whether a visual destination exists matters; the asset found is not used further.
        val container = targetAssets
            .firstOrNull { it is Video || it is Image || it is Title }

        // Video categories apply only when both a visual destination and a visual source exist;
        // otherwise the video parts of the copied effects are reset or removed below.
        val applyToVideoTransformations = container != null && assets
            .any { it.mediaAsset is Video || it.mediaAsset is Image || it.mediaAsset is Title }

        // A video counts as an audio destination only when hasAudio is true.
        val audioContainer = targetAssets.firstOrNull { it is Audio || (it is Video && it.hasAudio) }

        val applyToAudioTransformations = audioContainer != null && assets
            .any { it.mediaAsset is Audio || (it.mediaAsset is Video && it.mediaAsset.hasAudio) }

        // Only assets[0] is read, so the list must not be empty. Its duration is actualDuration
        // times speedFactor, snapped to the frame grid: 4000 ms at speed 2 gives 8000 before
        // snapping.
        val duration = assets[0].mediaAsset.run {
            adjustForFrameRate(this@Project.frameRateType.frameRate, (actualDuration * speedFactor).roundToLong())
        }

        val effects = assets[0].mediaAsset.run {
            // getTrimmedEffects gives the source effects for its trimmed part; they are wrapped
            // with the duration above so getAdjustedEffectList can fit them to each destination.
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
                    // Each Transformation is rebuilt with false, RotateMode.ANGLE_0,
                    // FitModeType.Fit and the old blend mode, and only assets whose startEffect is
                    // Blending stay.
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
                    // Blend mode becomes Normal, and assets whose startEffect is Blending are
                    // dropped from each Transformation.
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
                    // Whole Effect.Audio entries are removed, not just the filters inside them.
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
                    // Each Effect.Video is rebuilt without its color-filter assets.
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
                    // Each Effect.Video is rebuilt keeping only its color-filter assets.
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

        // The three video flags and the blending flag all follow the same condition; only audio
        // has its own.
        val categories = CopyPasteCategories(
            isVeldaDexSelected = applyToVideoTransformations,
            isBlendingSelected = applyToVideoTransformations,
            isAudioSelected = applyToAudioTransformations,
            isColorEffectsSelected = applyToVideoTransformations,
            isVideoEffectsSelected = applyToVideoTransformations,
        )

        // isMagician true selects the category-driven replacement in pasteEffects rather than the
        // merge.
        pasteEffects(
            targetAssets,
            effects,
            categories,
            true
        )
    }

    /**
     * Looks up by id, so a copy of a project asset still finds the track of the original.
     */
    fun foundTrackByAsset(asset: MediaAsset) = foundTrackByAsset(asset.id)

    /**
     * Returns the first track in trackList order that holds an asset with this id, or null; the
     * early return leaves both loops at once.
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
     * Does nothing when no track has this level; trackList itself is not changed, only that
     * track's asset list is replaced.
     */
    private fun addOverlayTitle(overlayTitle: Title, level: Int) {
        trackList.firstOrNull { it.level == level }?.let {
            it.assetList = it.assetList.toMutableList().apply { add(overlayTitle) }
        }
    }

    @Throws(
        TransitionInsertException.NotEnoughMediaABException::class,
        TransitionInsertException.NotEnoughMediaAException::class,
        TransitionInsertException.NotEnoughMediaBException::class
    )
    /**
     * Checks that the clips on both sides of a cut have spare media for half a transition,
     * throwing the matching TransitionInsertException otherwise. For clip A the spare media lies
     * after its trim point, duration - origTrimPosition; for clip B it is its origOffset. When
     * isSameClip is true, some shortfalls are absorbed by moving the clip's offset and trim
     * instead. The result is Unit when nothing throws.
     */
    private fun checkOffsetAndTrimForAddTransition(isSameClip: Boolean,
                                                   mediaAssetA: MediaAsset,
                                                   mediaAssetB: MediaAsset,
                                                   transitionDuration: Long) =
        if (!isSameClip &&
            !mediaAssetA.isInfinite &&
            (mediaAssetA.duration - mediaAssetA.origTrimPosition) < transitionDuration &&
            (!mediaAssetB.isInfinite && mediaAssetB.origOffset < transitionDuration))
            /**
             * Both sides short at once gives the combined exception, but only when the clips are
             * not the same clip.
             */
            throw TransitionInsertException.NotEnoughMediaABException else {

            // Example: duration 3000, origTrimPosition 2800 and a half transition of 500 leave 200
            // of spare media, a shortfall of 300.
            if (!mediaAssetA.isInfinite && (mediaAssetA.duration - mediaAssetA.origTrimPosition) < transitionDuration) {
                val durationOverTransition =
                    transitionDuration - (mediaAssetA.duration - mediaAssetA.origTrimPosition)

                // For the same clip with an offset larger than the shortfall, A's offset and trim
                // are set from B's offset and trim minus the shortfall; NotEnoughMediaAException
                // is thrown afterwards in either case.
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

            // B is short when its origOffset, the media before its start, is less than the half
            // transition.
            if (!mediaAssetB.isInfinite && mediaAssetB.origOffset < transitionDuration) {
                // The shortfall here is measured with offset rather than origOffset.
                val durationOverTransition = transitionDuration - mediaAssetB.offset

                // For the same clip the shift is allowed only when B's media after its trim point,
                // less one frame, exceeds the shortfall; offset and trim then both move forward by
                // it, and otherwise NotEnoughMediaBException is thrown.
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
            // Unit gives the else branch a value, so the whole if expression has a value when
            // nothing throws.
            Unit
        }

    /**
     * Assets of the level-0 track, or an empty list when there is no such track.
     */
    private val mainClips: List<MediaAsset>
        get() = trackList.find { it.level == 0 }?.assetList ?: emptyList()

    /**
     * Get clip by position
     */
    private fun getMediaAssetAtPosition(position: Long, trackLevel: Int): MediaAsset? {
        // Both bounds are exclusive, so a position exactly on a clip's start or end matches
        // nothing; the first match in track and list order wins.
        for (track in trackList) {
            if (track.level == trackLevel) {
                for (asset in track.assetList) {
                    if (position > asset.startPosition && position < asset.endPosition) return asset
                }
            }
        }
        return null
    }

    /**
     * True when an asset on the level overlaps the closed range, either with its start or end
     * inside it or by covering it whole. The range 1000..2000 counts an asset at 2000..3000, as
     * touching ends lie inside.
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

    /**
     * For every infinite asset, duration is reset to actualDuration, trim to that duration and
     * offset to 0, so the asset starts from what is visible; splitSelectedAssets calls this after
     * cutting.
     */
    private fun normalizeStartPosition() {
        trackList.forEach { track ->
            track.assetList.forEach { asset ->
                if (asset.isInfinite) {
                    asset.duration = asset.actualDuration
                    asset.origDuration = asset.duration
                    asset.origTrimPosition = asset.duration
                    asset.origOffset = 0
                }
            }
        }
    }

    /**
     * Applies copied effects to each clip. With isMagician true, each effect kind is replaced
     * according to the selected categories; with false, the copied effects replace the clip's, and
     * the clip's own effect assets of classes absent from the copy are merged back.
     */
    private fun pasteEffects(
        clips: List<MediaAsset>,
        copiedEffects: CopiedEffects,
        copyPasteCategory: CopyPasteCategories,
        isMagician: Boolean
    ) {
        for (clip in clips) {
            if (isMagician) {
                // getAdjustedEffectList fits the copied effects to this clip's offset, trim,
                // snapped original duration and speed, so the pasted effects match the clip's
                // timing.
                val sourceEffects = getAdjustedEffectList(
                    copiedEffects,
                    clip.offset,
                    clip.trimPosition,
                    adjustForFrameRate(frameRateType.frameRate, clip.origDuration),
                    frameRateType.frameRate,
                    clip.speedFactor
                )

                // Ensure transformation exists
                if (clip.effectList.filterIsInstance<Effect.Transformation>().lastOrNull() == null) {
                    // The map below only replaces entries that exist, so an empty Transformation
                    // is added first; without it, a clip lacking one would never receive a pasted
                    // transformation.
                    clip.effectList = clip.effectList + Effect.Transformation()
                }

                // Ensure video effect exists
                if (clip.effectList.filterIsInstance<Effect.Video>().lastOrNull() == null) {
                    // Same for Effect.Video. No such entry is added for audio, so audio is pasted
                    // only into clips that already carry an Effect.Audio.
                    clip.effectList = clip.effectList + Effect.Video(emptyList())
                }

                clip.effectList = clip.effectList.map { itemEffect ->
                    when (itemEffect) {
                        is Effect.Transformation -> {
                            // The last Transformation in the copied list is used, or an empty one
                            // when none was copied.
                            val duplicatedTransformation =
                                sourceEffects.filterIsInstance<Effect.Transformation>().lastOrNull()
                                    ?: Effect.Transformation()

                            // Both categories take the copied transformation whole. VeldaDex alone
                            // takes the copied global settings and non-Blending assets but keeps
                            // the clip's blend mode and Blending assets; blending alone does the
                            // reverse; with neither, the clip's transformation stays as it is.
                            when {
                                copyPasteCategory.isVeldaDexSelected && copyPasteCategory.isBlendingSelected -> {
                                    duplicatedTransformation
                                }

                                copyPasteCategory.isVeldaDexSelected -> {
                                    Effect.Transformation(
                                        duplicatedTransformation.globalTransformation.copy(
                                            blendModeType = itemEffect.globalTransformation.blendModeType
                                        ),
                                        itemEffect.assets.filter { it.startEffect is VeldaDex.Blending } +
                                            duplicatedTransformation.assets.filter { it.startEffect !is VeldaDex.Blending }
                                    )
                                }

                                copyPasteCategory.isBlendingSelected -> {
                                    Effect.Transformation(
                                        itemEffect.globalTransformation.copy(
                                            blendModeType = duplicatedTransformation.globalTransformation.blendModeType
                                        ),
                                        itemEffect.assets.filter { it.startEffect !is VeldaDex.Blending } +
                                            duplicatedTransformation.assets.filter { it.startEffect is VeldaDex.Blending }
                                    )
                                }

                                else -> itemEffect
                            }
                        }

                        is Effect.Video -> {
                            // Assets of the last copied Effect.Video, or none.
                            val duplicatedItemAssets =
                                sourceEffects.filterIsInstance<Effect.Video>().lastOrNull()?.assets.orEmpty()

                            when {
                                // Color effects are the assets whose startEffect is a
                                // VideoFilter.ColorFilter, and the video-effects category covers
                                // all other video filters; each single-category branch keeps the
                                // clip's own assets of the category not selected.
                                copyPasteCategory.isColorEffectsSelected && copyPasteCategory.isVideoEffectsSelected -> {
                                    Effect.Video(duplicatedItemAssets)
                                }

                                copyPasteCategory.isColorEffectsSelected -> {
                                    val colorEffects =
                                        duplicatedItemAssets.filter { it.startEffect is VideoFilter.ColorFilter }
                                    val nonColorEffects =
                                        itemEffect.assets.filter { it.startEffect !is VideoFilter.ColorFilter }

                                    Effect.Video(nonColorEffects + colorEffects)
                                }

                                copyPasteCategory.isVideoEffectsSelected -> {
                                    val videoEffects =
                                        duplicatedItemAssets.filter { it.startEffect !is VideoFilter.ColorFilter }
                                    val nonVideoEffects =
                                        itemEffect.assets.filter { it.startEffect is VideoFilter.ColorFilter }

                                    Effect.Video(nonVideoEffects + videoEffects)
                                }

                                else -> itemEffect
                            }
                        }

                        is Effect.Audio -> {
                            // The clip's last AudioFilter.Configuration, if any, supplies a
                            // channelsType that overrides the one in the copied configuration.
                            // Without such a configuration, the last copied Effect.Audio is used
                            // as it is, or an empty one when none was copied.
                            if (copyPasteCategory.isAudioSelected) {
                                val originalConfiguration = clip.effectList
                                    .filterIsInstance<Effect.Audio>().lastOrNull()?.assets
                                    ?.map { it.startEffect }
                                    ?.filterIsInstance<AudioFilter.Configuration>()
                                    ?.lastOrNull()

                                // Keep the clip's own channels type in the pasted configuration
                                originalConfiguration?.channelsType?.let { channelsType ->
                                    sourceEffects.filterIsInstance<Effect.Audio>().lastOrNull()?.let { sourceAudio ->
                                        Effect.Audio(
                                            sourceAudio.assets.map { clipAudioAsset ->
                                                when (clipAudioAsset.startEffect) {
                                                    is AudioFilter.Configuration -> {
                                                        // startEffect and endEffect are both built from the
                                                        // copied startEffect with the clip's channelsType,
                                                        // so the pasted configuration is the same at both
                                                        // ends.
                                                        AudioFilterAsset.cast(
                                                            clipAudioAsset.copy(
                                                                startEffect = clipAudioAsset.startEffect.copy(
                                                                    channelsType = channelsType
                                                                ),
                                                                endEffect = clipAudioAsset.startEffect.copy(
                                                                    channelsType = channelsType
                                                                )
                                                            )
                                                        )
                                                    }

                                                    else -> clipAudioAsset
                                                }
                                            }
                                        )
                                    }
                                } ?: sourceEffects.filterIsInstance<Effect.Audio>().lastOrNull()
                                    ?: Effect.Audio(emptyList())
                            } else {
                                // Audio not selected: the clip keeps its own audio effect.
                                itemEffect
                            }
                        }

                        else -> itemEffect
                    }
                }
            } else {
                // Merge mode: the adjusted copied list is the base, and each of the clip's own
                // effects is compared with it.
                val newEffectList = clip.effectList

                // New adjusted cut effect list
                val adjustedEffectList = getAdjustedEffectList(copiedEffects,
                    clip.offset, clip.trimPosition, adjustForFrameRate(frameRateType.frameRate, clip.origDuration), frameRateType.frameRate, clip.speedFactor)

                // Copy of the adjusted effect list, the clip's missing effect assets are merged into it
                val tmpEffectList = adjustedEffectList.toMutableList()

                // For each clip effect, asset types are compared by the class name of startEffect:
                // a clip Video effect with filters of classes X and Y, against a copied one with
                // X, adds only the Y asset.
                for (itemEffect in newEffectList) {
                    var addNewEffect = false
                    for (element in adjustedEffectList) {
                        if (itemEffect is Effect.Transformation && element is Effect.Transformation) {
                            val itemEffectIds = element.assets.map { it.startEffect::class.java.name }.toSet()

                            itemEffect.assets.forEach { asset ->
                                if (!itemEffectIds.contains(asset.startEffect::class.java.name)) {
                                    // Takes the last Transformation in the working list, creating
                                    // one from the clip's global transformation when there is
                                    // none.
                                    val transformationEffect: Effect.Transformation =
                                        tmpEffectList.filterIsInstance<Effect.Transformation>().lastOrNull()
                                            ?: Effect.Transformation(itemEffect.globalTransformation, emptyList()).also {
                                                tmpEffectList.add(it)
                                            }

                                    // Effect objects are rebuilt rather than changed, so the old
                                    // entry is swapped for one with the asset appended.
                                    tmpEffectList.replace(
                                        transformationEffect,
                                        Effect.Transformation(
                                            transformationEffect.globalTransformation,
                                            transformationEffect.assets + asset
                                        )
                                    )
                                    // Marks this clip effect as merged, so it is not appended
                                    // whole below.
                                    addNewEffect = true
                                }
                            }
                        } else if (itemEffect is Effect.Video && element is Effect.Video) {
                            val itemEffectIds = element.assets.map { it.startEffect::class.java.name }.toSet()

                            itemEffect.assets.forEach { asset ->
                                if (!itemEffectIds.contains(asset.startEffect::class.java.name)) {
                                    val videoEffects: Effect.Video =
                                        tmpEffectList.filterIsInstance<Effect.Video>().lastOrNull()
                                            ?: Effect.Video(emptyList()).also { tmpEffectList.add(it) }
                                    tmpEffectList.replace(videoEffects, Effect.Video(videoEffects.assets + asset))
                                    addNewEffect = true
                                }
                            }
                        } else if (itemEffect is Effect.Audio && element is Effect.Audio) {
                            val itemEffectIds = element.assets.map { it.startEffect::class.java.name }.toSet()
                            itemEffect.assets.forEach { asset ->
                                if (!itemEffectIds.contains(asset.startEffect::class.java.name)) {
                                    val audioEffects: Effect.Audio =
                                        tmpEffectList.filterIsInstance<Effect.Audio>().lastOrNull()
                                            ?: Effect.Audio(emptyList()).also { tmpEffectList.add(it) }
                                    tmpEffectList.replace(audioEffects, Effect.Audio(audioEffects.assets + asset))
                                    addNewEffect = true
                                }
                            }
                        }
                    }

                    // Nothing was merged, for instance because no copied effect of this kind
                    // exists, so the clip's effect is appended as it is.
                    if (!addNewEffect) {
                        tmpEffectList.add(itemEffect)
                    }
                }
                // The clip's effect list is replaced in one step with the merged result.
                clip.effectList = tmpEffectList
            }
        }
    }

    // Remove the clip and update dependent items
    private fun removeClip(asset: MediaAsset, keepLinks: HashSet<Int>, reAddTransition: Boolean, isOverwriteMove: Boolean) {
        // Returns without change when no track holds an asset with this id.
        val track = trackList.find { it.assetList.any { item -> item.id == asset.id } } ?: return
        val initAssetList = track.assetList.toMutableList()

        // The track's own instance is preferred over the passed one, whose position and duration
        // may come from a copy; the passed values are only the fallback.
        val initialAsset = initAssetList.find { it.id == asset.id }
        val assetStartPosition = initialAsset?.startPosition ?: asset.startPosition

        // Only an INSERT track closes the gap: every other asset starting at or after the removed
        // one moves back by its duration. Other edit modes leave the gap open.
        val assetsToUpdate: List<MediaAsset> = if (track.editMode == LumaTrack.EditMode.INSERT) {
            initAssetList.filter { it.startPosition >= assetStartPosition && it.id != asset.id }
        } else {
            emptyList()
        }

        // With a removed duration of 2000, a follower at 5000 moves to 3000, snapped to the frame
        // grid.
        val assetDuration = initialAsset?.actualDuration ?: asset.actualDuration
        // Removal is by id, so a different instance with the same id is still taken out.
        initAssetList.removeAll { it.id == asset.id }

        // All clips grouped by the id of the asset they are linked to
        val clipsMap = allClips.groupBy { it.linkToAssetId }

        // Shift the following assets if the track is in insert mode
        assetsToUpdate.forEach { item ->
            item.origStartPosition = adjustForFrameRate(
                frameRateType.frameRate,
                item.origStartPosition - assetDuration
            )

            // Linked clips are skipped when the item's id is in keepLinks
            if (keepLinks.contains(item.id).not()) {
                // Clips linked to the shifted item move by the same amount, and so do the
                // transitions and clips chained to them.
                clipsMap[item.id]?.forEach {
                    it.origStartPosition = adjustForFrameRate(
                        frameRateType.frameRate,
                        it.origStartPosition - assetDuration
                    )

                    // foundRelatedAsset with null walks the transition chain in both directions
                    // from the linked clip.
                    foundTrackByAsset(it)?.let { trackByAsset ->
                        foundRelatedAsset(trackByAsset, it, null)?.forEach { transitionAsset ->
                            transitionAsset.origStartPosition = adjustForFrameRate(frameRateType.frameRate, transitionAsset.origStartPosition - assetDuration)
                        }
                    }
                }
            }
        }

        // The shifted items are the same objects as in the track, so only the removal needs this
        // reassignment.
        track.assetList = initAssetList

        // resolveOverlaps runs with byTrack true and reAddTransition passed as its overwrite flag.
        if (isOverwriteMove) {
            moveAssetByTrackOrOverwrite(true, reAddTransition)
        }
    }

	/**
	 * Rebuilds the clip-side references from the transition side: each transition asset becomes
	 * the endTransition of its A clip and the startTransition of its B clip on the same track.
	 * References are only set, never cleared, and a clip id not found on the track is skipped.
	 */
	fun actualizeAssetsTransition() {
		trackList.forEach { track ->
			track.assetList.filterIsInstance<MediaAsset.Transition>().forEach { transition ->
				transition.clipAAttrs?.let { tAAttr ->
					track.assetList.firstOrNull { cObj -> cObj.id == tAAttr.clipId }?.let {
						it.endTransition = transition
					}
				}

				transition.clipBAttrs?.let { tBAttr ->
					track.assetList.firstOrNull { cObj -> cObj.id == tBAttr.clipId }?.let {
						it.startTransition = transition
					}
				}
			}
		}
	}

	/**
	 * Puts [clip] on the lowest negative track where nothing overlaps it, or one level below the lowest
	 * track (level -1 when that would go below -6), then trims or splits the assets the clip overlaps.
	 */
	fun addAudioClip(clip: MediaAsset) {
		// Every selection is cleared first; the new clip's own isSelected is not set here.
		clearSelections()
		// Lowest existing level, used only for the fallback of one level below it.
		var level = trackList.minOf { it.level }
		// Among negative tracks, keeps those where neither the clip's start or end lies in any
		// asset nor any asset's start or end lies in the clip. The ranges are closed, so touching
		// ends count as overlap: an asset at 0..2000 rules out a clip at 2000..4000. The lowest
		// remaining level wins.
		level = trackList.filter { it.level < 0 }
			.filter { track ->
				track.assetList.firstOrNull { item ->
					clip.startPosition in item.startPosition..item.endPosition || clip.endPosition in item.startPosition..item.endPosition
				} == null
			}.filter { track ->
				track.assetList.firstOrNull { item ->
					item.startPosition in clip.startPosition..clip.endPosition || item.endPosition in clip.startPosition..clip.endPosition
				} == null
			}.minOfOrNull { track -> track.level } ?: level - 1
		// Going below -6 wraps to -1: with tracks down to -6 and none of them free, the fallback
		// -7 becomes -1, and the overlap trimming below then makes room there.
		if (level < -6) level = -1
		// A missing level gets a new track appended at the end of trackList.
		if (trackList.firstOrNull { it.level == level } == null) {
			trackList = trackList.toMutableList().also { it.add(LumaTrack(level)) }
		}
		for (track in trackList) {
			if (track.level == level) {
				// The clip is appended at the end of that track's list, not at its sorted place.
				track.assetList = track.assetList.toMutableList().also { it += clip }
				break
			}
		}

		for (track in trackList) {
			if (track.level == level) {
				// The trimming works on a copy that replaces the track's list only when something
				// changed.
				track.assetList.toMutableList().apply {
					// drops the assets that lie entirely inside the new clip
					var doModify = removeAll { item ->
						item !== clip && item.startPosition >= clip.startPosition && item.endPosition <= clip.endPosition
					}
					// When the clip lies strictly inside an asset, the asset is split: a copy with
					// a fresh id starts at the clip's end and skips the covered source, while the
					// original's trim shrinks by the part after the clip's start. The copy goes
					// two places after the original, and the loop stops after the first split.
					for (index in 0 until size) {
						val al = this[index]
						if (clip.startPosition > al.startPosition && clip.endPosition < al.endPosition &&
							clip.endPosition > al.startPosition && clip.endPosition < al.endPosition
						) {
							val item = al.sealedCopy(MediaAsset.generateId())
							item.origStartPosition = clip.endPosition
							// The copy's offset is the original's plus the distance from its start
							// to the clip's end: offset 0, start 1000 and clip end 3000 give 2000.
							item.origOffset = al.offset + (clip.endPosition - al.startPosition)
							al.origTrimPosition -= (al.endPosition - clip.startPosition)

							doModify = true
							add(index + 2, item)
							break
						}
					}

					// The first asset the clip's start falls strictly inside has its trim reduced
					// by the part after the clip's start.
					this.firstOrNull { al -> clip.startPosition > al.startPosition && clip.startPosition < al.endPosition }
						?.let { al ->
							al.origTrimPosition -= (al.endPosition - clip.startPosition)
							doModify = true
						}

					// The first asset the clip's end falls strictly inside is moved to start at
					// the clip's end, with its offset advanced by the same distance.
					firstOrNull { al -> clip.endPosition > al.startPosition && clip.endPosition < al.endPosition }?.let { al ->
						al.origOffset = al.origOffset + (clip.endPosition - al.startPosition)
						al.origStartPosition = clip.endPosition
						doModify = true
					}

					// Assigning the copy back is how the track gets the removals and insertions
					// made above.
					if (doModify) track.assetList = this
				}

				break
			}
		}
	}

    /**
     * Places a transition on a track between clip A and clip B named by its attrs, or against one
     * clip when only one side is set. The transition is first limited to the media the clips can
     * spare; then, for a two-sided transition, the clips are extended into each other: on an
     * INSERT track the transition ends at A's end and B moves to its start, shifting everything
     * after, while other modes grow both clips by up to half the transition around the cut. Throws
     * TransitionInsertException when media is short; firstOut true skips the offset and trim
     * checks.
     */
    fun addTransitionAsset(
        layerIndex: Int,
        transition: MediaAsset.Transition,
        firstOut: Boolean,
        selectedTrack: LumaTrack? = null,
        isKeyframeAligned: Boolean = false,
    ) {
        // The transition takes the project frame rate type before its durations are read below.
        transition.projectFrameRate = frameRateType

        var selectedLumaTrack = selectedTrack ?: trackList.firstOrNull { it.level == layerIndex }
        // A locked track gets no transition; with no track at all, both clips stay null and the
        // method returns further down.
        if (selectedLumaTrack?.isLocked == true) return

        // Clips are looked up only on the selected track, so attrs naming a clip on another track
        // give null.
        val clipA = (transition.clipAAttrs?.let { attrs ->
            selectedLumaTrack?.assetList?.find { it.id == attrs.clipId }
        })

        val clipB = (transition.clipBAttrs?.let { attrs ->
            selectedLumaTrack?.assetList?.find { it.id == attrs.clipId }
        })

        // Early check on level 0 only, using half the requested duration before it is limited; the
        // check repeats below with the final duration.
        if (!firstOut && layerIndex == 0 && clipA != null && clipB != null) {
            checkOffsetAndTrimForAddTransition(isKeyframeAligned, clipA, clipB, (transition.duration / 2f).roundToLong())
        }
        // limit the transition to the media left on each side
        val aMediaTrackActualDuration = clipA?.let {
            // Spare length of a clip: its actual duration minus existing transitions at both ends
            // and one frame. At 30 fps, 5000 with a 1000 end transition gives 5000 - 1000 - 0 - 33
            // = 3967.
            adjustForFrameRate(
                frameRateType.frameRate,
                it.actualDuration - it.endTransitionDuration - it.startTransitionDuration - oneFrameDurationMs
            )
        } ?: 0L
        val bMediaTrackActualDuration = clipB?.let {
            adjustForFrameRate(
                frameRateType.frameRate,
                it.actualDuration - it.endTransitionDuration - it.startTransitionDuration - oneFrameDurationMs
            )
        } ?: 0L
        // One-sided on A: a longer transition is cut to A's spare length, and a spare length of
        // one frame or less throws.
        if (clipA != null && clipB == null && transition.actualDuration > aMediaTrackActualDuration) {
            if (aMediaTrackActualDuration <= oneFrameDurationMs) {
                throw TransitionInsertException.NotEnoughMediaAException
            }
            transition.origTrimPosition = aMediaTrackActualDuration
            transition.duration = aMediaTrackActualDuration
        } else if (clipA == null && clipB != null && transition.actualDuration > bMediaTrackActualDuration) {
            if (bMediaTrackActualDuration <= oneFrameDurationMs) {
                throw TransitionInsertException.NotEnoughMediaBException
            }
            transition.origTrimPosition = bMediaTrackActualDuration
            transition.duration = bMediaTrackActualDuration
        } else if (clipA != null && clipB != null && transition.actualDuration > minOf(aMediaTrackActualDuration, bMediaTrackActualDuration)) {
            val durationFromB: Long = minOf(aMediaTrackActualDuration, bMediaTrackActualDuration)
            if (durationFromB <= 2 * oneFrameDurationMs) {
                throw TransitionInsertException.NotEnoughMediaABException
            }
            transition.origTrimPosition = durationFromB
            transition.duration = durationFromB
        }

        // updateTransitionDuration is told whether both sides are present.
        transition.updateTransitionDuration(clipA != null && clipB != null)

        // Half the final duration, rounded: 1001 gives 501.
        val halfTransitionDuration: Long = (transition.duration / 2f).roundToLong()
        // Second check with the final half; for same-clip pairs it may move offset and trim.
        if (!firstOut && clipA != null && clipB != null) {
            checkOffsetAndTrimForAddTransition(isKeyframeAligned, clipA, clipB, halfTransitionDuration)
        }

        // Index at which the transition is inserted into the track list; after the sort at the end
        // it matters only among assets with the same start.
        val assetIndex = when {
            clipA != null && clipB != null -> {
                // The track is non-null here because both clips were found on it.
                val clipBIndex = selectedLumaTrack!!.assetList!!.indexOfFirst { it.id == clipB.id }

                // INSERT track: B's end before any change is kept to measure how far B and
                // everything after it must move.
                if (selectedLumaTrack.editMode == LumaTrack.EditMode.INSERT) {
                    val endPositionClipB = clipB.endPosition

                    // An infinite A simply grows by half the transition at its end, duration and
                    // trim alike, and gets fake end-transition effects over that half.
                    if (clipA.isInfinite) {
                        clipA.duration = adjustForFrameRate(
                            frameRateType.frameRate,
                            clipA.duration + halfTransitionDuration
                        )
                        clipA.origTrimPosition = adjustForFrameRate(
                            frameRateType.frameRate,
                            clipA.trimPosition + halfTransitionDuration
                        )
                        clipA.addEndFakeTransitionEffects(frameRateType.frameRate, halfTransitionDuration)
                    } else {
                        // shorten clipA for A's share and increase duration up to clip duration
                        val availableClipALeftDuration = adjustForFrameRate(
                            frameRateType.frameRate,
                            minOf(halfTransitionDuration, clipA.duration - clipA.trimPosition)
                        )

                        clipA.duration = adjustForFrameRate(
                            frameRateType.frameRate,
                            minOf(clipA.duration + availableClipALeftDuration, clipA.duration)
                        )
                        // A's trim grows by what it can spare at its end, moving its end later:
                        // half 500, duration 6000 and trim 5800 give 200.
                        clipA.origTrimPosition = adjustForFrameRate(
                            frameRateType.frameRate,
                            clipA.trimPosition + availableClipALeftDuration
                        )
                    }
                    // start position of transition
                    // moveTransition to the end of curren clipA
                    transition.origStartPosition = adjustForFrameRate(
                        frameRateType.frameRate,
                        clipA.endPosition - transition.duration
                    )
                    // On an INSERT track, the A side records the full transition length, because
                    // the transition ends exactly at A's end.
                    transition.clipAAttrs?.transitionDuration = transition.duration
                    clipA.endTransition = transition

                    // An infinite B grows by half the transition and gets fake start-transition
                    // effects.
                    if (clipB.isInfinite) {
                        clipB.duration = adjustForFrameRate(
                            frameRateType.frameRate,
                            clipB.duration + halfTransitionDuration
                        )
                        clipB.origTrimPosition = adjustForFrameRate(
                            frameRateType.frameRate,
                            clipB.trimPosition + halfTransitionDuration
                        )
                        clipB.addStartFakeTransitionEffects(frameRateType.frameRate, halfTransitionDuration)
                    } else {
                        // shorten clipB for B's share and increase duration up to startPosition of curren clipB
                        val availableClipBLeftDuration = adjustForFrameRate(
                            frameRateType.frameRate,
                            minOf(clipB.offset, clipB.startPosition - transition.startPosition)
                        )
                        clipB.duration = adjustForFrameRate(
                            frameRateType.frameRate,
                            minOf(clipB.duration + availableClipBLeftDuration, clipB.duration)
                        )
                        // B gives back media before its offset, limited by how far B starts after
                        // the transition: offset 800, B at 10000 and transition at 9000 allow 800,
                        // and the offset drops to 0, never below.
                        clipB.origOffset = adjustForFrameRate(
                            frameRateType.frameRate,
                            maxOf(0L, clipB.offset - availableClipBLeftDuration)
                        )
                    }
                    // move clipB to the start position of the transition
                    clipB.origStartPosition = transition.startPosition
                    // B's side also records the full transition length.
                    transition.clipBAttrs?.transitionDuration = transition.duration
                    clipB.startTransition = transition

                    // shift clips linked to clipB and the clips after it by the length clipB lost
                    val deltaShiftRight = adjustForFrameRate(frameRateType.frameRate, endPositionClipB - clipB.endPosition)
                    // linkToAssetId groups give the clips linked to each asset; the id map feeds
                    // the map-based foundRelatedAsset, which looks across all tracks.
                    val byLinkClipsMap = allClips.groupBy {
                        it.linkToAssetId
                    }
                    val assetsMap = allClips.associateBy { a ->
                        a.id
                    }
                    // Clips linked to B, and the transition chains reached from them, move with B.
                    byLinkClipsMap[clipB.id]?.forEach {
                        it.origStartPosition = adjustForFrameRate(frameRateType.frameRate, it.startPosition - deltaShiftRight)

                        foundRelatedAsset(assetsMap, it, null)?.forEach { l ->
                            l.origStartPosition = adjustForFrameRate(frameRateType.frameRate, l.startPosition - deltaShiftRight)
                        }
                    }

                    // Every asset now starting after B's new start moves left, with its linked
                    // clips and their chains; the new transition is not in the list yet, so it
                    // does not move.
                    selectedLumaTrack.assetList!!.forEach {
                        if (it.origStartPosition > clipB.origStartPosition) {
                            it.origStartPosition = adjustForFrameRate(frameRateType.frameRate, it.startPosition - deltaShiftRight)

                            byLinkClipsMap[it.id]?.forEach { l ->
                                l.origStartPosition = adjustForFrameRate(frameRateType.frameRate, l.startPosition - deltaShiftRight)

                                foundRelatedAsset(assetsMap, l, null)?.forEach { f ->
                                    f.origStartPosition = adjustForFrameRate(frameRateType.frameRate, f.startPosition - deltaShiftRight)
                                }
                            }
                        }
                    }
                    // Overlaps are resolved on all tracks with the default arguments.
                    moveAssetByTrackOrOverwrite()

                } else {
                    // Other edit modes: the transition is centred on A's current end.
                    transition.origStartPosition = adjustForFrameRate(
                        frameRateType.frameRate,
                        clipA.endPosition - halfTransitionDuration
                    )
                    // if clipA is infinite, just inc duration for clipA and trimPosition, otherwise only trimPosition and clip duration
                    if (clipA.isInfinite) {
                        // An infinite A grows by half at its end and records the whole transition
                        // on its side.
                        clipA.duration += halfTransitionDuration
                        clipA.origTrimPosition = adjustForFrameRate(
                            frameRateType.frameRate,
                            clipA.trimPosition + halfTransitionDuration
                        )
                        clipA.addEndFakeTransitionEffects(frameRateType.frameRate, halfTransitionDuration)
                        transition.clipAAttrs?.transitionDuration = transition.duration
                    } else {
                        // shorten clipA for A's share and increase duration up to clip duration
                        val availableClipALeftDuration = minOf(
                            halfTransitionDuration,
                            clipA.duration - clipA.trimPosition
                        )
                        // A's trim grows by what it can spare, at most half: half 500 with
                        // duration 6000 and trim 5800 gives 200, and A's side records 700.
                        clipA.origTrimPosition = adjustForFrameRate(
                            frameRateType.frameRate,
                            clipA.trimPosition + availableClipALeftDuration
                        )
                        clipA.duration = adjustForFrameRate(
                            frameRateType.frameRate,
                            minOf(clipA.duration + availableClipALeftDuration, clipA.duration)
                        )
                        transition.clipAAttrs?.transitionDuration =
                            adjustForFrameRate(frameRateType.frameRate, availableClipALeftDuration + halfTransitionDuration)
                    }

                    clipA.endTransition = transition

                    // An infinite B starts half a transition earlier and grows by that half.
                    if (clipB.isInfinite) {
                        clipB.duration = adjustForFrameRate(
                            frameRateType.frameRate,
                            clipB.duration + halfTransitionDuration
                        )
                        clipB.origTrimPosition = adjustForFrameRate(
                            frameRateType.frameRate,
                            clipB.trimPosition + halfTransitionDuration
                        )
                        clipB.origStartPosition = adjustForFrameRate(
                            frameRateType.frameRate,
                            clipB.startPosition - halfTransitionDuration
                        )
                        clipB.addStartFakeTransitionEffects(frameRateType.frameRate, halfTransitionDuration)
                        transition.clipBAttrs?.transitionDuration = transition.duration
                    } else {
                        // shorten clipB for B's share and increase duration up to startPosition of next clip
                        val availableClipBLeftDuration = minOf(clipB.offset, clipB.startPosition - transition.startPosition)
                        // A non-infinite B moves its start back by what it can spare before its
                        // offset, limited by the distance to the transition's start, and its side
                        // records half plus that amount; offset and start are floored at 0.
                        clipB.origOffset = maxOf(0L, clipB.offset - availableClipBLeftDuration)
                        clipB.origStartPosition = maxOf(0L, adjustForFrameRate(
                            frameRateType.frameRate,
                            clipB.startPosition - availableClipBLeftDuration
                        ))
                        clipB.duration = minOf(clipB.duration + availableClipBLeftDuration, clipB.duration)
                        transition.clipBAttrs?.transitionDuration =
                            adjustForFrameRate(frameRateType.frameRate, halfTransitionDuration + availableClipBLeftDuration)
                    }
                    clipB.startTransition = transition
                }
                // A two-sided transition is inserted at B's old index.
                clipBIndex
            }

            clipA != null && clipB == null -> {
                // A-only: the transition ends at A's end and is inserted right after A.
                transition.origStartPosition =
                    adjustForFrameRate(frameRateType.frameRate, clipA.endPosition - transition.duration)
                transition.clipAAttrs?.transitionDuration = transition.duration
                clipA.endTransition = transition
                // the transition goes right after clipA
                val firstClipIndex = selectedLumaTrack!!.assetList!!.indexOfFirst { it.id == clipA.id }

                // getMinTransitionDuration is subtracted from A's length; a transition longer than
                // the rest is shortened to it with offset 0, and its duration, original duration,
                // trim and A-side length all take that value.
                val minDur = clipA.actualDuration - MediaAsset.getMinTransitionDuration(this, false)
                if (minDur < transition.duration) {
                    transition.origOffset = 0
                    transition.duration = minDur
                    transition.origDuration = transition.duration
                    transition.clipAAttrs?.transitionDuration = transition.duration
                    transition.origTrimPosition = minDur
                }
                firstClipIndex + 1
            }

            clipA == null && clipB != null -> {
                // B-only: the transition starts where B starts and takes B's index, with the same
                // shortening rule as the A-only case.
                transition.origStartPosition = clipB.startPosition
                transition.clipBAttrs?.transitionDuration = transition.duration
                clipB.startTransition = transition
                var clipBIndex = selectedLumaTrack!!.assetList!!.indexOfFirst { it.id == clipB.id }

                val minDur = clipB.actualDuration - MediaAsset.getMinTransitionDuration(this, false)
                if (minDur < transition.duration) {
                    transition.origOffset = 0
                    transition.duration = minDur
                    transition.origDuration = transition.duration
                    transition.clipBAttrs?.transitionDuration = transition.duration
                    transition.origTrimPosition = minDur
                }
                clipBIndex
            }

            else -> return
        }
        // sortBy is stable, so after the insert the list is ordered by start and ties keep the
        // order given by assetIndex.
        val assetList = selectedLumaTrack.assetList!!.toMutableList()
        assetList.add(assetIndex, transition)
        assetList.sortBy { it.startPosition }
        selectedLumaTrack.assetList = assetList
    }

    /**
     * toSeconds truncates, so 90500 ms counts as 90. M4A multiplies the seconds by a quarter of
     * the quality value and WAV by four times it: quality 128 gives 32 or 512 per second.
     */
    fun calculateAudioSizeEstimate(settings: ExportSettings.MediaSettings.AudioSettings): Long =
        TimeUnit.MILLISECONDS.toSeconds(duration) * when (settings.audioEncoder) {
            AudioEncoder.M4A -> settings.audioQuality.value / 4
            AudioEncoder.WAV -> (settings.audioQuality.value).times(2).times(2)
        }

    /**
     * Finds both clips on any track: two clips give the smaller actualDurationWithTransition, one
     * gives its own, and none gives 0.
     */
    fun calculateMaxTransitionDuration(clipAId: Int?, clipBId: Int?) : Long {
        return trackList.flatMap { lumaTrack -> lumaTrack.assetList.orEmpty() }
            .run {
                val clipA = find { assetId -> clipAId == assetId.id }
                val clipB = find { assetId -> clipBId == assetId.id }
                when {
                    clipA != null && clipB != null -> return minOf(
                        clipA.actualDurationWithTransition,
                        clipB.actualDurationWithTransition
                    )

                    clipA != null && clipB == null -> return clipA.actualDurationWithTransition

                    clipA == null && clipB != null -> return clipB.actualDurationWithTransition
                    else -> 0L
                }
            }
    }

    fun calculateMovieSizeEstimate(settings: ExportSettings.MediaSettings): Long {
        val videoFileSize = when (settings) {
            is ExportSettings.MediaSettings.MovieSettings -> {
                // Frame rate raises the factor from 0.7 up to 0.9 at 240 fps: at 30 fps it is 0.7
                // + 6 / 240 = 0.725.
                settings.videoQuality.value * (0.7f + (settings.frameRate.frameRate * 0.2f / 240))
            }
            else -> 0f
        }
        // Audio adds a quarter of the audio quality value per second for any settings type;
        // settings other than MovieSettings give no video part.
        val sizeOfAudioQuality = settings.audioQuality.value / 4
        // The local duration is whole seconds of the project's duration property, reached through
        // this.
        val duration = TimeUnit.MILLISECONDS.toSeconds(this.duration)
        // Video is seconds times the quality value times the factor, times 0.8 / 8: quality 8000
        // at 30 fps over 60 s gives 8000 × 0.725 × 0.1 × 60 = 34800.
        val videoSize = (duration * (videoFileSize * 0.8f / 8)).toLong()
        val audioSize = duration * sizeOfAudioQuality
        return videoSize + audioSize
    }

    /**
     * Builds movie settings from the recommended resolution and audio quality and a recommended
     * video quality chosen with maxClipBitrate, then passes them to calculateMovieSizeEstimate.
     */
    fun calculateMovieSizeEstimateRecommended(): Long {
        val recommendedResolution = Resolution.getRecommended(aspectRatioType.resolutions, this)
        val qualities = VideoQuality.createQualityList(
            recommendedResolution,
            frameRateType.frameRate
        )
        val recommendedSettings = ExportSettings.MediaSettings.MovieSettings(
            recommendedResolution,
            0,
            frameRateType,
            "",
            AudioQuality.getRecommended(this),
            VideoEncoder.AVC,
            ExportSettings.MediaSettings.Includes.VideoAndAudio,
            VideoQuality.setUpRecommended(qualities, maxClipBitrate)
        )
        return calculateMovieSizeEstimate(recommendedSettings)
    }

    /**
     * Stores the longest duration the transition can take in clip.maxDuration and returns it. With
     * both clips, the limit is the smaller of its current length plus twice the smaller spare
     * length with bridge trimming on, and the edge limit built from each side's spare length minus
     * what that side already uses, doubled. With actual length 1000 and spare lengths 400 and 600
     * the first term is 1800. With neither clip found, maxDuration is returned unchanged.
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

        if (clipA == null && clipB != null) {
            // One-sided transitions take the spare length of their single clip, without bridge
            // trimming.
            clip.maxDuration = clipB.avalibaleDurationForTransition(this, isRightTrim = false, trimBridgeTransition = false)
        } else if (clipA != null && clipB == null) {
            clip.maxDuration = clipA.avalibaleDurationForTransition(this, isRightTrim = true, trimBridgeTransition = false)
        } else {
            val leftAvailableDuration = clipA?.avalibaleDurationForTransition(this, isRightTrim = true, trimBridgeTransition = true) ?: 0L
            val rightAvailableDuration = clipB?.avalibaleDurationForTransition(this, isRightTrim = false, trimBridgeTransition = true) ?: 0L
            val doubleStartDuration = if (clipA != null && clipB != null) {
                2 * minOf(leftAvailableDuration, rightAvailableDuration)
            } else {
                0L
            }

            if (clipA != null && clipB != null) {
                val leftMaxDuration = (clip.actualDuration +
                    (clipA.avalibaleDurationForTransition(this, isRightTrim = true, trimBridgeTransition = false) -
                        (clip.clipAAttrs?.transitionDuration ?: 0L)) * 2)
                val rightMaxDuration = (clip.actualDuration +
                    (clipB.avalibaleDurationForTransition(this, isRightTrim = false, trimBridgeTransition = false) -
                        (clip.clipBAttrs?.transitionDuration ?: 0L)) * 2)

                val maxDurationFromEdges = minOf(leftMaxDuration, rightMaxDuration)

                val maxDurationFromEdgeAndDuration = clip.actualDuration + doubleStartDuration

                clip.maxDuration = minOf(maxDurationFromEdgeAndDuration, maxDurationFromEdges)
            }
        }

        return clip.maxDuration
    }

    /**
     * True when no selected asset takes part in a link, neither as a linked asset nor as an asset
     * others link to; a linkToAssetId of 0 counts as no link.
     */
    fun canLink(): Boolean {
        val allMediaAssets = mutableListOf<MediaAsset>().apply {
            trackList.forEach {
                addAll(it.assetList)
            }
        }
        val linkedMedia = allMediaAssets.filter { it.canLinked && it.linkToAssetId != null && it.linkToAssetId != 0 }
        val allCopiedAssets = mutableListOf<MediaAsset>().apply {
            trackList.forEach { addAll(it.assetList) }
        }

        val linkedMediaIds = linkedMedia.map { it.linkToAssetId }
        val copiedLinkedMedia = allCopiedAssets.filter {
            // linkedMedia.contains compares with equals, while the second test compares ids.
            it.isSelected && (linkedMedia.contains(it) || it.id in linkedMediaIds)
        }

        return copiedLinkedMedia.isEmpty()
    }

    /**
     * Only the first Audio with this id is replaced, by a copy with the new source and path, and
     * true reports that it was found; tracks without it are skipped through return@forEach.
     */
    fun changeAudioAssetSrc(assetId: Int, uriString: String, filePath: String): Boolean {
        trackList.forEach { track ->
            val file = track.assetList.filterIsInstance<MediaAsset.Audio>().firstOrNull { it.id == assetId } ?: return@forEach
            file.let {
                val updatedAsset = it.copy(src = uriString, filePath = filePath)
                track.assetList = track.assetList.toMutableList().apply {
                    this.replaceItem(it, updatedAsset)
                }
                return true
            }
        }

        return false
    }

    /**
     * Changes flags of the track at level, where null keeps the current value, then tidies that
     * track when its link or lock state changed.
     */
    fun changeTrackState(
        level: Int, canLink: Boolean?, isLocked: Boolean?, isHidden: Boolean?, isEnabledUnlink: Boolean
    ) {
        var isLinkChanged = false
        var isLockChanged = false
        val updatedTracks = trackList.map {
            if (it.level == level) {
                // A null isLocked compares unequal to the track's Boolean, so null also counts as
                // a lock change here; canLink below behaves the same way.
                isLockChanged = isLocked != it.isLocked
                val currentIsLocked = isLocked ?: it.isLocked
                if (isLocked != null) {
                    // Locking deselects all of the track's assets; unlocking leaves the selection
                    // alone.
                    it.assetList.forEach { file ->
                        if (isLocked == true) {
                            file.isSelected = false
                        }
                    }
                }

                isLinkChanged = canLink != it.canLink

                // The track is replaced by a copy, so references to the old LumaTrack do not see
                // the new flags.
                it.copy(canLink = canLink ?: it.canLink, isLocked = currentIsLocked, isHidden = isHidden ?: it.isHidden)
            } else it
        }
        trackList = updatedTracks

        updatedTracks.forEach { track ->
            if ((isLinkChanged || isLockChanged) && track.level == level) {
                when (track.editMode) {
                    LumaTrack.EditMode.INSERT -> {
                        // INSERT track: gaps are filled with blank clips. checkEmptyBlank only
                        // considers entries whose trackLevelInsert is 0, so blanks appear only
                        // when level is 0.
                        val availableSlots = track.assetList.map { file ->
                            Pair(AddedAssetInfo(level, level, true), file)
                        }
                        checkEmptyBlank(availableSlots, oneFrameDurationMs, frameRateType).takeIf { it.isNotEmpty() }?.let {
                            track.assetList = track.assetList.toMutableList().apply {
                                it.forEach { placedFile -> add(placedFile.second) }
                            }
                        }
                    }

                    LumaTrack.EditMode.OVERWRITE -> {
                        //clear link info
                        if (isEnabledUnlink && isLockChanged && isLocked == true) {
                            // With unlinking enabled, locking an OVERWRITE track clears every
                            // asset's link.
                            track.assetList.forEach { file ->
                                file.linkToAssetId = null
                            }
                        }
                        // OVERWRITE tracks keep no blank clips.
                        track.assetList = track.assetList.filter { file -> file !is MediaAsset.Blank }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * True only when every selected asset sits on a track that can link or on the basis track.
     */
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
            // An asset found on no track also makes the result false.
            if (trackForFile?.canLink != true && trackForFile?.isBasisTrack != true) {
                return false
            }
        }
        return true
    }

    /**
     * Tells whether pasting the copied assets at the playhead would overlap existing assets on
     * their levels.
     */
    fun checkOverwritingWhenPaste(
        playHeadPosition: Long,
        copiedMediaAssetList: List<CopiedMediaAsset>
    ): Boolean {
        // Copied assets keep their spacing but are moved so the earliest starts at the playhead:
        // starts 3000 and 5000 with playhead 10000 become 10000 and 12000.
        val minStartPosition = copiedMediaAssetList.map { it.mediaAsset }.minOfOrNull { it.startPosition } ?: 0L
        val normalizedMediaAssetList = copiedMediaAssetList.filter { it.mediaAsset !is MediaAsset.Transition }
            .map { file ->
                val mediaAsset = file.mediaAsset.sealedCopy(MediaAsset.generateId()).apply {
                    origStartPosition = startPosition - minStartPosition + playHeadPosition
                }
                file.copy(
                    mediaAsset = mediaAsset
                )
            }
        // associateBy keeps one entry per level; it serves only the contains test below.
        val mediaAssetToPasteMap = normalizedMediaAssetList.associateBy { it.level }
        // A basis track in INSERT mode is skipped, as a paste there does not overwrite.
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

                    // Overlap means the pasted start or end lies in an existing asset's [start,
                    // end).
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

    /**
     * Each selected asset needs a free level for its duplicate; without one, duplicating is still
     * allowed when the asset is the last one on its track, and false is returned otherwise.
     */
    fun checkSelectedAssetsDuplicateAbility(): Boolean {
        val selectedTracksAndMediaAssets = getSelectedTrackAndAssetList()
        selectedTracksAndMediaAssets.forEach {
            val level = it.first
            val fileToCheck = it.second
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
     * With null every asset is deselected; otherwise only assets with the given id end up
     * selected.
     */
    fun clearSelections(asset: MediaAsset? = null) {
        trackList.forEach { track ->
            track.assetList.forEach { file ->
                file.isSelected = asset?.let { file.id == it.id } ?: false
            }
        }
    }

    /**
     * Read-only view of trackList.
     */
    val tracks: List<LumaTrack>
        get() = trackList

    /**
     * Each track is copied with a new list of sealedCopy assets, so asset changes on the copy do
     * not reach this project; modified defaults to this project's own value.
     */
    fun deepCopy(modified: Date? = null) =
        copy(trackList = tracks.map {
            it.copy(assetList = it.assetList.map { it.sealedCopy() })
        }, modified = modified ?: this.modified)

    /**
     * True - if tracks was deleted/add.
     */
    fun deleteOrAddEmptyTracks(): Boolean {
        // Keeps exactly one empty track above and one below the content, within levels 5 and -6.
        // With tracks 3, 2, 1, 0, -1, -2 and content only on 1 and 0, levels 3 and -2 are deleted
        // and nothing is added, leaving 2, 1, 0, -1.
        var hasChanges = false

        // Tracks holding content, as isEmptyTrack decides.
        val list = tracks.filterNot { it.isEmptyTrack }
        // With no content, both bounds are 0.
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

        // max and min throw on an empty track list.
        val maxTrackLevelInOriginTracks = tracks.map { it.level }.max()
        val minTrackLevelInOriginTracks = tracks.map { it.level }.min()
        val newTracks: MutableList<LumaTrack> = this.trackList.toMutableList()
        // Measured before any change, from asset spans.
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
            // Padding above is added only when the top original track holds content, that level is
            // below 5 and the project is not empty.
            newTracks.add(getEmptyTrack(maxScopeLevel + 1))
            hasChanges = true
        }

        // Delete empty-zero-track if its empty
        if (maxTrackLevelInOriginTracks > 0 && maxScopeLevel == 0 && minScopeLevel == 0 && isProjectEmpty) {
            // In an empty project with tracks above 0, the basis level itself is dropped.
            newTracks.removeIf { track -> track.level == 0 }
            hasChanges = true
        }

        // Add minus one level if its equal of min trackLevel
        if (minTrackLevelInOriginTracks == minScopeLevel && minTrackLevelInOriginTracks > -6) {
            // Padding below is added while the bottom content level is above -6, whether or not
            // the project is empty.
            newTracks.add(getEmptyTrack(minScopeLevel - 1))
            hasChanges = true
        }

        if (hasChanges) {
            // Sorted with the highest level first, and only when something changed.
            this.trackList = newTracks.sortedByDescending { it.level }
        }

        return hasChanges
    }

    /**
     * null counts as equal. Compares, in track order, level, id, offset, start, trim and effect
     * list of video, audio, image and title assets; transitions and blanks are left out.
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
     * [equalForPlayer] with the video effects compared too, as the one-argument callers ask it
     * (storyline refresh, info window, project sync).
     */
    fun equalForPlayer(other: Project?): Boolean = equalForPlayer(other, true)

    /**
     * Compares what the player would show: positions, sources and reverse state of every asset,
     * transition positions, and the frame rate, aspect and color space of both projects. null
     * counts as equal.
     */
    fun equalForPlayer(other: Project?, includeVideoEffects: Boolean): Boolean = when {
        other == null -> true
        else -> this.tracks.map { it.level to it.assetList }.flatMap { pair ->
            pair.second.map {
                // Comparing is not read-only: every asset of this project is given this project's
                // frame rate type before its positions are read.
                it.projectFrameRate = this.frameRateType
                // New CrossDissolve transitions with id 0 copy only start, offset and trim from
                // the real ones, so transitions that differ only in effect or id compare equal.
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
                // The other project's assets are likewise given the other project's frame rate
                // type.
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
     * Compares only asset ids and their start and end transitions, track by track in order, with
     * levels and positions set to 0.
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

    /**
     * Sum of clipSize over all tracks.
     */
    val clipsInProject: Int
        get() = trackList.sumOf { it.clipSize }

    val hiddenTracks: Int
        get() = trackList.count { track -> track.isHidden }

    val mutedTracks: Int
        get() = trackList.count { track -> track.isMuted }

    /**
     * True when any asset on any track has audio.
     */
    val hasAudio: Boolean
        get() = trackList.any { track ->
            track.assetList.any { it.hasAudio }
        }

    /**
     * End of the latest asset on any track, or 0 when there is none.
     */
    val duration: Long
        get() = trackList.flatMap { it.assetList }.maxOfOrNull { it.endPosition } ?: 0L

    /**
     * first throws when there is no level-0 track.
     */
    val basisTrack: LumaTrack
        get() = trackList.first { it.level == 0 }

    /**
     * Counts Effect entries on audio assets, not the filters inside them.
     */
    val audioEffects: Int
        get() = trackList.sumOf { track ->
            track.assetList.filterIsInstance<MediaAsset.Audio>().sumOf {
                it.effectList.count()
            }
        }

    val allClips: List<MediaAsset>
        get() = trackList.flatMap { it.assetList }

    /**
     * With a level only that track is searched; without one every asset is.
     */
    fun foundAssetById(assetId: Int, trackLevel: Int?): MediaAsset? {
        return if (trackLevel != null) {
            trackList.firstNotNullOfOrNull { track ->
                if (track.level == trackLevel) track.assetList.find { asset -> asset.id == assetId } else null
            }
        } else {
            trackList.flatMap { it.assetList }.find { asset -> asset.id == assetId }
        }
    }

    /**
     * Picks a track for a new asset. Video takes the highest unlocked positive track with no
     * overlap test; audio takes the lowest unlocked track at or below -1, or 0 when allowed, with
     * no asset start or end in [startPosition, endPosition).
     */
    fun getAvailableTrackToAddedAsset(
        isVideo: Boolean,
        startPosition: Long,
        endPosition: Long,
        isCanInsertAudioInMainTrack: Boolean
    ) =
        (if (isVideo) trackList.sortedByDescending { it.level } else trackList.sortedBy { it.level }).run {
            firstOrNull { track ->
                val isSuitableMainTrack =
                    if (isCanInsertAudioInMainTrack) track.level <= 0 else track.level <= -1
                !track.isBasisTrack && !track.isLocked &&
                        when {
                            isVideo -> track.level > 0
                            else -> isSuitableMainTrack &&
                                    track.assetList.none { asset ->
                                        asset.startPosition in startPosition..<endPosition ||
                                                asset.endPosition in startPosition..<endPosition
                                    }
                        }
            } ?: with(trackOperationManage.getFreeLevels(this@Project)) {
                // No existing track fits: TrackEditor2's free levels give the highest positive one
                // for video, or the lowest negative one for audio with a positive one as second
                // choice.
                val freeTrackLevel =
                    if (isVideo) sortedDescending().firstOrNull { it > 0 }
                    else sorted().firstOrNull { it < 0 } ?: sortedDescending().firstOrNull { it > 0 }

                freeTrackLevel?.let {
                    // This LumaTrack is only returned; it is not added to trackList here.
                    LumaTrack(level = it, assetList = emptyList())
                } ?: if (isVideo) null else trackList.filter {
                    it.level > 0 && !it.isLocked
                }.sortedBy { it.level }.let { tracks ->
                    // No free level for audio: take a video track without an asset starting in the range
                    tracks.firstOrNull { track ->
                        track.assetList.none { asset ->
                            asset.startPosition in startPosition..<endPosition
                        }
                    } ?: tracks.lastOrNull()
                }
            }
        }

    /**
     * Nearest unlocked level at or beyond level, in the same direction from 0, where the span has
     * no asset with the same bounds and no crossing edge. The asset's own track always fails the
     * same-bounds test, so another level comes back: level 1 with level 2 busy and level 3 free
     * gives 3, and null when none fits.
     */
    internal fun getFreeTrackLevelForDuplicate(level: Int, startPosition: Long, endPosition: Long) =
        trackList.filter { track ->
            val trackUnchanged =
                if (level >= 0) track.level >= level else track.level <= level

            !track.isLocked && trackUnchanged &&
                    track.assetList.none { asset ->
                        asset.startPosition == startPosition && asset.endPosition == endPosition
                    } &&
                    track.assetList.none { asset ->
                        (startPosition > asset.startPosition && startPosition < asset.endPosition) ||
                                (endPosition > asset.startPosition && endPosition < asset.endPosition)
                    } &&
                    track.assetList.none { asset ->
                        (asset.startPosition > startPosition && asset.startPosition < endPosition) ||
                                (asset.endPosition > startPosition && asset.endPosition < endPosition)
                    }
        }.run { if (level >= 0) minOfOrNull { it.level } else maxOfOrNull { it.level } }

    /**
     * Gaps between consecutive assets, read in list order, plus a final range from the last end to
     * Long.MAX_VALUE. Assets at 1000..3000 and 3000..5000 give 0..1000 and 5000..Long.MAX_VALUE;
     * no track at that level gives only 0..Long.MAX_VALUE.
     */
    fun getFreeRangesForTrack(level: Int): List<FreeRange> {
        val list = mutableListOf<FreeRange>()
        val track = trackList.firstOrNull { it.level == level }

        var currentStart = 0L
        track?.assetList?.forEach { asset ->
            if (asset.startPosition != currentStart) {
                list.add(FreeRange(currentStart, asset.startPosition))
            }
            currentStart = asset.endPosition
        }

        list.add(FreeRange(currentStart, Long.MAX_VALUE))
        return list
    }

    /**
     * Builds an independent copy with new ids in two passes. The first gives every asset and its
     * effects a copy with a fresh id and records old to new ids; the second points each
     * transition's clipAAttrs and clipBAttrs at the new ids. Track ids are regenerated in both
     * passes, and the project gets id 0 and a new uuid.
     */
    val duplicatedProject: Project
        get() {
            val assetIds = mutableMapOf<Int, Int>()

            val duplicatedTracks = trackList.toList().map { track ->
                track.copy(
                    assetList = track.assetList.toList().map { asset ->
                        val duplicatedId = MediaAsset.generateId()
                        assetIds[asset.id] = duplicatedId

                        val duplicatedEffects = asset.effectList.toList().map { it.sealedCopy() }
                        asset.sealedCopy(
                            id = duplicatedId,
                            effectList = duplicatedEffects,
                        )
                    },
                    id = LumaTrack.generateId(),
                )
            }.map { track ->
                track.copy(
                    assetList = track.assetList.toList().map { asset ->
                        if (asset is MediaAsset.Transition) {
                            asset.copy(
                                clipAAttrs = asset.clipAAttrs?.run {
                                    // Ids missing from the map are kept as they were.
                                    assetIds[clipId]?.let { copy(clipId = it) } ?: this
                                },
                                clipBAttrs = asset.clipBAttrs?.run {
                                    assetIds[clipId]?.let { copy(clipId = it) } ?: this
                                },
                            )
                        } else asset
                    },
                    id = LumaTrack.generateId(),
                )
            }

            return copy(id = 0, uuid = generateUUID(), trackList = duplicatedTracks)
        }

    /**
     * Returns a level for an audio asset of this length at positionMs, or null. Background levels
     * -1 to -6 come first: an existing track with room, else the first level without a track;
     * then, unless the basis track is empty, levels 1 to 5 the same way. With tracks -1 and -2
     * both full, -3 is returned even though no track exists there yet.
     */
    fun getInsertAudioLevel(audioAsset: MediaAsset.Audio, positionMs: Long, isBasicTrackEmpty: Boolean): Int? {
        // Background audio levels not taken by a track yet
        val candidates = (-1 downTo -6).toMutableList()
        // Levels that have a track are struck off, so only unused levels remain as candidates.
        fun removeCandidate(level: Int) = candidates.remove(level)
        val duration = audioAsset.actualDuration

        // 1. find a background track with room for the audio
        for (track in trackList) {
            if (track.level < 0) {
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
        // Primary levels 1 to 5 are tried the same way.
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

    /**
     * Number of locked tracks.
     */
    fun getLockedTracks(): Int = trackList.sumOf { track ->
        if (track.isLocked) 1.toInt() else 0
    }

    /**
     * Highest video bitrate among all clips, with clips that have none counting as 0; 0 when there
     * are no clips.
     */
    val maxClipBitrate: Int get() {
        return allClips
            .map { it.videoBitrateOrNull ?: 0 }
            .takeIf { it.isNotEmpty() }
            ?.reduce { acc, bitrate -> if (acc > bitrate) acc else bitrate }
            ?: 0
    }

    // End of the clip placed before the first removed one on its track, less half of its end transition
    fun getOnRemoveTargetPlayHeadPositionSec(removingAssetListIds: List<Int>): Double? {
        // The earliest removed clip by start is the reference; null when none of the ids is found.
        val clip = allClips.filter { it.id in removingAssetListIds }.minByOrNull { it.startPosition } ?: return null
        // The previous clip is the non-transition asset on the same track that starts before it
        // and has the latest end.
        val previousClip = trackList
            .firstOrNull { track -> track.assetList.map { it.id }.contains(clip.id) }?.assetList
            ?.filter { it !is MediaAsset.Transition } ?.filter { it.origStartPosition < clip.origStartPosition }
            ?.maxByOrNull { it.endPosition } ?: return null
        // No target when that clip ends at or after the project end.
        if (previousClip.endPosition >= duration) return null
        val halfTransitionMs = previousClip.endTransition?.let { it.actualDuration / 2 } ?: 0L
        // Half of its end transition is taken off and the result is in seconds: end 8000 with a
        // 1000 transition gives 7.5.
        return (previousClip.endPosition - halfTransitionMs) / 1000.0
    }

    /**
     * One frame in milliseconds, rounded: 30 fps gives 33, 60 fps gives 17, 25 fps gives 40.
     */
    val oneFrameDurationMs: Long get() {
        val durationMs = (1000 / frameRateType.frameRate.toDouble())
        return durationMs.roundToLong()
    }

    fun getOriginDuration(): Long {
        // Latest origEndPosition of any asset, or 0.
        return trackList.flatMap { it.assetList }.maxOfOrNull { it.origEndPosition } ?: 0L
    }

    /**
     * Milliseconds from the stored seconds, rounded: 0.0334 s gives 33.
     */
    var projectPlayheadMs: Long
        get() = (playHeadPositionSec * 1000).roundToLong()
        // The setter is the setProjectPlayheadMs function below; this name only keeps the JVM names apart.
        @JvmName("assignProjectPlayheadMs") set(value) = setProjectPlayheadMs(value)

    fun getRecommendedResolution(): Resolution {
        return Resolution.getRecommended(aspectRatioType.resolutions, this)
    }

    /**
     * Selected assets from every track, transitions included, in track order.
     */
    fun getSelectedClipList(): List<MediaAsset> {
        return trackList
            .flatMap { it.assetList }
            .filter { it.isSelected }
    }

    /** [getSelectedClipList] as the player view model and screen read it (a property). */
    @get:JvmName("selectedClipListValue")
    val selectedClipList: List<MediaAsset>
        get() = getSelectedClipList()

    /** [getSelectedEdiatableClip] as the Kotlin collectors read it (a property). */
    @get:JvmName("selectedEdiatableClipValue")
    val selectedEdiatableClip: MediaAsset?
        get() = getSelectedEdiatableClip()

    /**
     * First selected asset that is not a transition and not the id-0 placeholder.
     */
    fun getSelectedEdiatableClip(): MediaAsset? {
        return trackList
            .flatMap { it.assetList }
            .filter { !it.isTransition }
            .filter { it.id != 0 }
            .firstOrNull { it.isSelected }
    }

    /**
     * Span from the earliest start to the latest end of the selected basis-track assets,
     * unselected assets between them included; 0 with no selection. first throws when there is no
     * basis track.
     */
    val selectedMainDuration: Long get() {
        // selected span on the basis track
        val basisTrack = trackList.first { it.isBasisTrack }
        val selected = basisTrack.assetList.filter { it.isSelected }
        val firstStart = selected.minOfOrNull { it.startPosition } ?: 0L
        val lastEnd = selected.maxOfOrNull { it.endPosition } ?: 0L
        return lastEnd - firstStart
    }

    /**
     * Pairs of track level and selected asset, in track and list order.
     */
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

    fun getTitleClips(): List<MediaAsset.Title> = allClips.filterIsInstance<MediaAsset.Title>()

    /**
     * A track is counted as used if at least 1 clip is on the timeline.
     */
    fun getTracksUsed(): Int = trackList.count { it.clipSize > 0 }

    /**
     * Counts tracks that are neither hidden, muted nor locked.
     */
    fun getUnlinkedTracks(): Int {
        return trackList.count { (!it.isHidden && !it.isMuted && !it.isLocked) }
    }

    /**
     * Video assets whose keyFrameInterval is still null.
     */
    fun getVideoAssetsWithoutKeyFrameInterval(): List<MediaAsset.Video> {
        return trackList
            .flatMap { it.assetList }
            .filterIsInstance<MediaAsset.Video>()
            .filter { it.keyFrameInterval == null }
    }

    /**
     * Counts filter assets in the first Effect.Video of each video and image clip.
     */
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

    /**
     * Inserts a copy of [asset] into the track given by [addedAssetInfo]. A level just below or just above
     * all existing tracks creates a new track; otherwise overlapping clips are trimmed, cut or shifted and
     * their transitions are moved.
     */
    fun insertClip(
        asset: MediaAsset,
        addedAssetInfo: AddedAssetInfo,
        position: Long,
        isOverrite: Boolean,
        dontChangePosition: Boolean
    ): MediaAsset {
        // The asset passed in, not a copy, comes back untouched when it cannot go onto that level.
        if (asset.couldNotInsertAssetTo(addedAssetInfo.trackLevelInsert)) {
            return asset
        }

        // normalizeEffectList changes the caller's asset before the copy is made, so the copy
        // inherits the result.
        asset.normalizeEffectList()
        // The level one below the lowest track and one above the highest track mean a new track;
        // with no tracks they are -1 and 1.
        var lowerTrack = (trackList.minByOrNull { it.level }?.level ?: 0) - 1
        val upperTrack = (trackList.maxByOrNull { it.level }?.level ?: 0) + 1
        // All further edits go to this copy, which is what the method returns.
        val newAsset = asset.sealedCopy()

        when (addedAssetInfo.trackLevelInsert) {
            lowerTrack -> {}
            upperTrack -> {}
            else -> { // position is adjusted relative to the start of the basis track
                val basisTrack = trackList.firstOrNull { it.isBasisTrack }
                // The position is relative to the basis track's first asset: a basis starting at
                // 2000 and position 500 give 2500. Transitions are not shifted this way.
                val basisStartPosition = basisTrack?.assetList?.firstOrNull()?.startPosition ?: 0L
                val addedPosition = if (basisStartPosition != 0L && !newAsset.isTransition) {
                    basisStartPosition + position
                } else {
                    position
                }
                // adjustForFrameRate is reached through the ExportImportPathLabels import alias.
                val adjustedPosition =
                    ExportImportPathLabels.adjustForFrameRate(frameRateType.frameRate, addedPosition)
                // With dontChangePosition the copy keeps its own start.
                if (!dontChangePosition) {
                    newAsset.origStartPosition = adjustedPosition
                }
                newAsset.projectFrameRate = frameRateType
                println("insertClip ${newAsset.projectFrameRate}")
                // return@forEach only skips one track, while return newAsset leaves the whole
                // method.
                trackList.forEach { track ->
                    if (track.level == addedAssetInfo.trackLevelInsert) {
                        println("NoraInsert track.isLocked = ${track.isLocked} addedAssetInfo = $addedAssetInfo")

                        // On a locked track only an asset moved within that same track is
                        // appended, with no overlap handling; new assets and assets from other
                        // levels are not added there.
                        if (track.isLocked) {
                            if (addedAssetInfo.inNewAsset || addedAssetInfo.fromTrackLevel != track.level) {
                                return@forEach
                            }
                            val mutableAssets = track.assetList.toMutableList()
                            mutableAssets.add(newAsset)
                            track.assetList = mutableAssets
                            return@forEach
                        }

                        val transitionsToMove = mutableListOf<MediaAsset.Transition>()
                        val mutableAssets = track.assetList.toMutableList()

                        // A transition is added only when some clip on the track already names it
                        // as start or end transition, and the copy is returned either way.
                        if (newAsset.isTransition) {
                            val t = mutableAssets.find {
                                it.startTransition?.id == newAsset.id || it.endTransition?.id == newAsset.id
                            }
                            if (t != null) {
                                mutableAssets.add(newAsset)
                                track.assetList = mutableAssets
                            }
                            return newAsset
                        } else if (isOverrite) {
                            mutableAssets.filter { oA ->
                                oA.origStartPosition >= newAsset.origStartPosition && oA.origEndPosition <= newAsset.origEndPosition
                            }.forEach { mutableAssets.remove(it) }
                            //if clip contained down border
                            mutableAssets.find {
                                // Asset crossing the new start: its end transition is removed
                                // unless it is the one newAsset starts with, and its trim shrinks
                                // so it ends at the new start.
                                it.origStartPosition <= newAsset.origStartPosition && newAsset.origStartPosition < it.origEndPosition &&
                                        it.origEndPosition < newAsset.origEndPosition
                            }?.also { found ->
                                if (found.endTransition == null || found.endTransition?.id != newAsset.startTransition?.id) {
                                    println("NoraInsert (1) it.endTransition != ${found.endTransition != null}  newAsset.startTransition != ${newAsset.startTransition != null} && == ${found.endTransition == newAsset.startTransition}")
                                    // removeTransition is limited to this track.
                                    found.endTransition?.let { removeTransition(it.id, listOf(track)) }
                                    found.origTrimPosition -= (found.origEndPosition - newAsset.origStartPosition)
                                }
                            }

                            //if clip contained up border
                            mutableAssets.find {
                                // Asset crossing the new end and starting after the new start: its
                                // start moves to the new end and its offset grows by the covered
                                // part.
                                !it.isTransition && it.origStartPosition <= newAsset.origEndPosition &&
                                        newAsset.origEndPosition < it.origEndPosition && it.origStartPosition > newAsset.origStartPosition
                            }?.also { l ->

                                println("NoraInsert (2) left it.endTransition != ${l.startTransition != null}  newAsset.startTransition != ${newAsset.endTransition != null} && == ${l.startTransition == newAsset.endTransition}")

                                l.origOffset += (newAsset.origEndPosition - l.origStartPosition)
                                l.origStartPosition = newAsset.endPosition
                                l.startTransition?.let { transition ->
                                    if (transition.clipBAttrs != null && transition.clipAAttrs == null) {
                                        // A one-sided start transition moves along with the
                                        // asset's new start.
                                        track.foundClipById(transition.id)?.let {
                                            it.origStartPosition = l.origStartPosition
                                        }
                                    }
                                }

                            }

                            // Same test allowing an asset that starts exactly at the new start;
                            // here a one-sided start transition is detached and queued to be
                            // re-added against newAsset.
                            mutableAssets.find {
                                !it.isTransition && it.origStartPosition <= newAsset.origEndPosition &&
                                        newAsset.origEndPosition < it.origEndPosition && it.origStartPosition >= newAsset.origStartPosition
                            }?.also { l ->

                                println("NoraInsert (2_2) left it.startTransition != ${l.startTransition != null}  newAsset.startTransition != ${newAsset.endTransition != null} && == ${l.startTransition == newAsset.endTransition}")

                                l.origOffset += (newAsset.origEndPosition - l.origStartPosition)
                                l.origStartPosition = newAsset.endPosition
                                l.startTransition?.let { transition ->
                                    println("NoraInsert section (2_2_1) ")
                                    if (transition.clipBAttrs != null && transition.clipAAttrs == null) {
                                        track.foundClipById(transition.id)?.let { it ->
                                            (it as MediaAsset.Transition).let {
                                                it.clipBAttrs?.apply {
                                                    // The transition's B side now names newAsset, and
                                                    // newAsset's start transition is cleared so
                                                    // addTransitionAsset can set it again.
                                                    clipId = newAsset.id
                                                }
                                                newAsset.startTransition = null
                                                mutableAssets.remove(it)
                                                transitionsToMove.add(it)
                                            }
                                        }
                                        l.startTransition = null
                                    }
                                }
                            }

                            // The new asset lands strictly inside an existing asset, which is cut
                            // in two around it.
                            mutableAssets.find {
                                newAsset !is MediaAsset.Transition && it.origStartPosition < newAsset.origStartPosition && it.origEndPosition > newAsset.origEndPosition
                            }?.also { landed ->
                                println("NoraInsert (3) cut position = $position newAsset = ${newAsset.id} origSt = ${newAsset.origStartPosition} origEn = ${newAsset.origEndPosition}")

                                //переводим задний ассет на новую позицию
                                val cuttedAsset =
                                    landed.sealedCopy(MediaAsset.generateId()).apply {
                                        //CUT!!!
                                        origStartPosition = newAsset.endPosition
                                        // Offset of the cut piece: landed at 0 with offset 0 and a
                                        // new asset ending at 5000 give 5000.
                                        origOffset = newAsset.origEndPosition - landed.origStartPosition + landed.origOffset
                                        startTransition = null
                                        track.foundChangeTransitionClipAAttrId(this)
                                    }
                                mutableAssets.add(cuttedAsset)

                                // landed is trimmed to end at the new start and loses its end
                                // transition.
                                landed.origTrimPosition -=
                                    (landed.origEndPosition - newAsset.origStartPosition)
                                landed.endTransition = null

                                println("NoraInsert section (3_1 check) ")

                                // When landed's start transition reaches past the new start,
                                // landed is removed and a one-sided start transition is queued for
                                // newAsset.
                                if (landed.startTransition != null &&
                                    landed.origStartPosition + landed.startTransitionDuration > newAsset.origStartPosition
                                ) {
                                    mutableAssets.remove(landed)
                                    landed.startTransition?.let { transition ->
                                        println("NoraInsert section (3_1_1) ")
                                        if (transition.clipBAttrs != null && transition.clipAAttrs == null) {
                                            track.foundClipById(transition.id)?.let { it ->
                                                (it as MediaAsset.Transition).let {
                                                    it.clipBAttrs?.apply {
                                                        clipId = newAsset.id
                                                    }
                                                    newAsset.startTransition = null
                                                    mutableAssets.remove(it)
                                                    transitionsToMove.add(it)
                                                }
                                            }
                                            landed.startTransition = null
                                        }
                                    }
                                }

                                println("NoraInsert section (3_2 check) ")

                                // When the cut piece's end transition starts before the new end,
                                // the piece is removed and a one-sided end transition is queued
                                // for newAsset, with its A side naming it.
                                if (
                                    cuttedAsset.endTransition != null &&
                                    cuttedAsset.origEndPosition - cuttedAsset.endTransitionDuration < newAsset.origEndPosition
                                ) {

                                    mutableAssets.remove(cuttedAsset)

                                    cuttedAsset.endTransition?.let { transition ->

                                        println("NoraInsert section (3_2_1) ")

                                        if (transition.clipBAttrs == null && transition.clipAAttrs != null) {
                                            track.foundClipById(transition.id)?.let { it ->
                                                (it as MediaAsset.Transition).let {
                                                    it.clipAAttrs?.apply {
                                                        clipId = newAsset.id
                                                    }
                                                    newAsset.endTransition = null
                                                    mutableAssets.remove(it)
                                                    transitionsToMove.add(it)
                                                }
                                            }
                                            cuttedAsset.endTransition = null
                                        }
                                    }

                                }
                            }

                        } else { //insert in specified position
                            // Insert without overwrite: an asset starting at the same view
                            // position is pushed right by newAsset.viewDuration together with
                            // every asset after it in list order.
                            val replaceTargetAsset =
                                mutableAssets.firstOrNull { it.viewStartPosition == newAsset.viewStartPosition }
                            if (replaceTargetAsset != null) { // we want to insert in place of specified aset
                                //shift all next assets tacked after newAsset
                                val targetReplaceIndex = mutableAssets.indexOf(replaceTargetAsset)
                                var i = targetReplaceIndex
                                while (i < mutableAssets.size) {
                                    val a = mutableAssets[i]
                                    a.origStartPosition = a.origStartPosition.plus(newAsset.viewDuration)
                                    // On the basis track, clips linked to each pushed asset move
                                    // by the same amount.
                                    if (track.isBasisTrack) {

                                        trackList.flatMap { track -> track.assetList }
                                            .filter { a1 ->// shift linked clip on other tracks
                                                val linkToAssetId = a1.linkToAssetId
                                                val id = a.id
                                                a1.canLinked && linkToAssetId != null &&
                                                        linkToAssetId == id
                                            }.forEach {
                                                it.origStartPosition =
                                                    it.origStartPosition.plus(newAsset.viewDuration)
                                            }
                                    }
                                    i++
                                }
                            } else { // we cant specify target clip by viev pos
                                val l = mutableAssets.lastOrNull()
                                // A start within one frame of the last asset's end snaps to that
                                // end: last end 10000 and start 9970 at 30 fps give 10000.
                                if (l != null && l.origEndPosition - oneFrameDurationMs <= newAsset.origStartPosition) {
                                    //put to end
                                    newAsset.origStartPosition = l.origEndPosition
                                } else {
                                    val intersectedAsset =
                                        mutableAssets.find { it ->
                                            newAsset.viewStartPosition > it.viewStartPosition && newAsset.viewStartPosition < it.viewEndPosition
                                        }
                                    // An asset the new start falls strictly inside is split at
                                    // position: the copy with a fresh id starts there with its
                                    // offset advanced and takes over the end transition, and the
                                    // original is trimmed to end at the new start.
                                    if (intersectedAsset != null) {
                                        intersectedAsset.sealedCopy(MediaAsset.generateId()) // sealedCopy intersectedAsset
                                            .apply {
                                                origStartPosition = position
                                                origOffset += (position - intersectedAsset.origStartPosition)
                                                if (intersectedAsset.startTransition != null) {
                                                    startTransition = null
                                                }
                                                if (intersectedAsset.endTransition != null) {
                                                    // The end transition's A side is repointed from the
                                                    // original to the copy.
                                                    mutableAssets.find { a -> a.id == intersectedAsset.endTransition?.id }
                                                        ?.let {
                                                            (it as MediaAsset.Transition).clipAAttrs =
                                                                intersectedAsset.endTransition?.clipAAttrs?.copy(
                                                                    this@apply.id
                                                                )
                                                        }
                                                    intersectedAsset.endTransition = null
                                                }
                                                intersectedAsset.origTrimPosition -=
                                                    (intersectedAsset.origEndPosition - newAsset.origStartPosition)
                                                mutableAssets.add(this)
                                            }

                                        val tgtClipReplaceIndex = mutableAssets.indexOf(intersectedAsset)
                                        // The copy was appended at the end of mutableAssets, so it
                                        // is shifted too, opening a gap of newAsset's length after
                                        // the original.
                                        for (i in (tgtClipReplaceIndex + 1) until mutableAssets.size) {
                                            val a = mutableAssets[i]
                                            a.origStartPosition =
                                                a.origStartPosition.plus(newAsset.actualDuration)
                                            if (track.isBasisTrack) {
                                                trackList.flatMap { track -> track.assetList }
                                                    // shift linked clip on other tracks
                                                    .filter { a1 ->
                                                        val linkToAssetId = a1.linkToAssetId
                                                        val id = a.id
                                                        a1.canLinked && linkToAssetId != null && linkToAssetId == id
                                                    }.forEach {
                                                        it.origStartPosition =
                                                            it.origStartPosition.plus(newAsset.actualDuration)
                                                    }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // newAsset is appended at the end of the list, not at its sorted place.
                        mutableAssets.add(newAsset)
                        track.assetList = mutableAssets
                        // move transitions to track
                        transitionsToMove.forEach {
                            try {
                                addTransitionAsset(
                                    track.level,
                                    it,
                                    !isOverrite,
                                    track
                                )
                            } catch (e: TransitionInsertException) {
                                track.removeTransitionInTrack(it)
                            }
                        }
                        return newAsset
                    }
                }
                // No track has the requested level, so the copy is returned without being placed.
                return newAsset
            }
        }

        // new track below or above all existing tracks
        if (!dontChangePosition) {
            newAsset.origStartPosition =
                ExportImportPathLabels.adjustForFrameRate(frameRateType.frameRate, position)
        }
        newAsset.projectFrameRate = frameRateType
        trackList = trackList.toMutableList().apply {
            // A new lowest track goes to the end of trackList and a new highest one to the front,
            // keeping levels in descending order.
            if (addedAssetInfo.trackLevelInsert == lowerTrack) {
                add(LumaTrack(addedAssetInfo.trackLevelInsert, assetList = listOf(newAsset)))
            } else {
                add(0, LumaTrack(addedAssetInfo.trackLevelInsert, assetList = listOf(newAsset)))
            }
        }
        return newAsset
    }

    fun isAllTracksEmpty(): Boolean =
        trackList.all { obj -> obj.isEmptyTrack }

    /**
     * True when the basis track holds exactly one asset and it is a Blank.
     */
    fun isBasicTrackEmpty(): Boolean =
        trackList.any { track -> track.isBasisTrack && track.assetList.size == 1 && track.assetList.first() is MediaAsset.Blank }

    /**
     * Empty means no asset spans a positive length; zero-length assets do not count.
     */
    fun isEmpty(): Boolean =
        trackList.none { track -> track.assetList.any { asset -> asset.origStartPosition < asset.origEndPosition } }

    /**
     * True with any track above level 0, even an empty one.
     */
    fun isHaveSecondaryVideoTrack(): Boolean =
        trackList.any { track -> track.level > 0 }

    /**
     * True while any of frame rate, aspect ratio or color space is still set to follow the first
     * video clip added.
     */
    fun isNeedCheckFrameAspectColor(): Boolean =
        frameRateType == FrameRateType.BasedOnFirstVideoClipAdded
                || aspectRatioType == AspectRatioType.BasedOnFirstVideoClipAdded
                || colorSpaceType == ColorSpaceType.BasedOnFirstVideoClipAdded

    fun isProxyRenderingRequired(): Boolean =
        trackList
            .flatMap { track -> track.assetList }
            .filterIsInstance<MediaAsset.Video>()
            .any { video -> video.isProxyRequired }

    /**
     * Delegates to the TrackEditor2 shared by all projects.
     */
    fun moveAssetByTrackOrOverwrite(byTrack: Boolean = true, isOverwrite: Boolean = false) =
        trackOperationManage.resolveOverlaps(this, byTrack, isOverwrite)

    /**
     * Makes the basis track consistent: a missing basis track is added with one blank, plus an
     * empty level -1; an empty basis track gets one blank; a basis track with more than one asset
     * loses its id-0 placeholders; every other track loses all Blank assets.
     */
    fun normalize() {
        val basis = trackList.find { it.isBasisTrack }
        if (basis == null) {
            // No basis track yet: add an empty basis track and an empty track
            val tracks = trackList.toMutableList()
            tracks.add(getEmptyBasisTrack(frameRateType))
            tracks.add(getEmptyTrack(-1))
            trackList = tracks
        } else {
            trackList.forEach { track ->
                if (track.isBasisTrack) {
                    if (track.assetList.isEmpty()) {
                        track.assetList = listOf(getEmptyAsset(frameRateType))
                    } else {
                        if (track.assetList.size > 1 && track.assetList.map { it.id }.contains(0)) {
                            val list = track.assetList.toMutableList()
                            list.removeAll { it.id == 0 }
                            track.assetList = list
                        }
                    }
                } else {
                    track.assetList = track.assetList.filter { asset -> asset !is MediaAsset.Blank }
                }
            }
        }

    }

    /**
     * Destinations are matched by id to the project's own assets, so copies passed in still edit
     * the live objects; replaceExisting selects the category mode of pasteEffects.
     */
    fun pasteAttributes(
        destination: List<MediaAsset>,
        copiedEffects: CopiedEffects,
        copyPasteCategories: CopyPasteCategories,
        replaceExisting: Boolean
    ) {
        pasteEffects(
            trackList.flatMap { track -> track.assetList }.filter { destination.map { clip -> clip.id }.contains(it.id) },
            copiedEffects,
            copyPasteCategories,
            replaceExisting
        )
    }

    fun pasteSingleTransition(
        level: Int,
        transition: MediaAsset.Transition,
        position: Long,
        overwrite: Boolean,
        track: LumaTrack?,
        isRelink: Boolean
    ) {
        // Throws NoSuchElementException when neither a track nor its level is found.
        val track = track ?: trackList.find { it.level == level }
        ?: throw NoSuchElementException("Collection contains no element matching the predicate.")
        val sortedList = track.assetList.sortedBy { it.startPosition }.toMutableList()
        // The transition is changed in place: it starts at position and both attrs are cleared
        // before they are chosen again.
        val transition = transition.apply {
            origStartPosition = position
            clipAAttrs = null
            clipBAttrs = null
        }
        // First case: a non-transition asset starting within 100 ms of position becomes the B
        // side.
        val cclipA = sortedList.find { asset -> (position - 100L..position + 100L).contains(asset.startPosition) && !asset.isTransition }
        cclipA?.let {
            val indexOf = sortedList.indexOf(cclipA)
            if (indexOf > 0) {
                val cclipBBackup = sortedList[indexOf - 1]
                // When the asset just before it in start order ends exactly at position, the
                // transition joins the two.
                if (cclipBBackup.endPosition == position) {
                    transition.clipAAttrs = ClipAttrs(cclipBBackup.id, transition.clipAAttrs?.transitionDuration ?: 0L)
                    transition.clipBAttrs = ClipAttrs(cclipA.id, transition.clipBAttrs?.transitionDuration ?: 0L)
                    return@let
                }
                // Otherwise any asset ending at B's start becomes A, if one exists.
                val cclipBBackup2 = sortedList.find { it.endPosition == cclipA.startPosition }
                if (cclipBBackup2 != null) {
                    transition.clipAAttrs = ClipAttrs(cclipBBackup2.id, transition.clipAAttrs?.transitionDuration ?: 0L)
                }
                transition.clipBAttrs = ClipAttrs(cclipA.id, transition.clipBAttrs?.transitionDuration ?: 0L)
                return@let
            }
            // B is the first asset of the track, so the transition is start-only with its full
            // length.
            transition.clipBAttrs = ClipAttrs(cclipA.id, transition.actualDuration)
            return@let
        }
        if (cclipA != null) {
            addTransitionAsset(level, transition, overwrite, isKeyframeAligned = isRelink)
            return
        }
        // Second case: an asset ending within 100 ms of position gets an end-only transition.
        val cClipBBackup = sortedList.find { asset -> (position - 100L..position + 100L).contains(asset.endPosition) }
        if (cClipBBackup != null) {
            transition.clipAAttrs = ClipAttrs(cClipBBackup.id, transition.actualDuration)
            addTransitionAsset(level, transition, overwrite, isKeyframeAligned = isRelink)
            return
        }
        // Third case: position falls inside an asset, which is split there and joined with half
        // the transition on each side. Nothing is added when no case matches.
        val cClipBBackup2 = sortedList.find { asset -> position > asset.startPosition && position < asset.endPosition }
        if (cClipBBackup2 != null) {
            val itemId = MediaAsset.generateId()
            val split = cClipBBackup2.sealedCopy(itemId)
            split.origStartPosition = position
            // An infinite piece takes its length from the distance to the original's end;
            // otherwise the split moves the offset on, so a clip at 2000 split at 3500 adds 1500.
            if (split.isInfinite) {
                split.apply {
                    duration = cClipBBackup2.endPosition - position
                    origDuration = duration
                    origTrimPosition = duration
                }
            } else {
                split.origOffset += position - cClipBBackup2.startPosition
            }
            split.startTransition = null
            val lclipATransition = cClipBBackup2.endTransition
            // The original's end transition moves to the split piece by repointing its A side.
            sortedList.find { it is MediaAsset.Transition && lclipATransition != null && it.id == lclipATransition.id }?.let {
                (it as MediaAsset.Transition).clipAAttrs?.clipId = itemId
            }
            cClipBBackup2.endTransition = null
            // The original ends at position: an infinite clip by shrinking duration and trim,
            // others by reducing trim.
            if (cClipBBackup2.isInfinite) {
                cClipBBackup2.apply {
                    duration = position - startPosition
                    origDuration = duration
                    origTrimPosition = duration
                }
            } else {
                cClipBBackup2.origTrimPosition -= cClipBBackup2.endPosition - position
            }
            sortedList.add(split)
            track.assetList = sortedList
            transition.clipAAttrs = ClipAttrs(cClipBBackup2.id, transition.actualDuration / 2)
            transition.clipBAttrs = ClipAttrs(split.id, transition.actualDuration / 2)
            addTransitionAsset(level, transition, overwrite, isKeyframeAligned = isRelink)
            return
        }
    }

    /**
     * Replaces the start or end transition of assetForAddTransition: the existing one is taken out
     * of assetList and the reference cleared, then the new transition is attached to that one
     * clip, or, for a bridge, placed at the clip's edge by pasteSingleTransition so both
     * neighbours are found. A failure is printed and swallowed, leaving the clip without that
     * transition.
     */
    fun reAddTransitionInTrack(
        transition: MediaAsset.Transition?,
        isBridgeTransition: Boolean,
        isStartTransition: Boolean,
        assetForAddTransition: MediaAsset,
        assetList: MutableList<MediaAsset>,
        lumaTrack: LumaTrack,
        overwrite: Boolean,
        isRelink: Boolean
    ) {
        transition?.let {
            try {
                val existingTransition: MediaAsset? =
                    if (isStartTransition) assetForAddTransition.startTransition else assetForAddTransition.endTransition
                if (existingTransition is MediaAsset) {
                    assetList.removeIf { asset -> asset.id == existingTransition.id }
                }
                if (isStartTransition) {
                    assetForAddTransition.startTransition = null
                } else {
                    assetForAddTransition.endTransition = null
                }
                val displayPosition =
                    if (isStartTransition) assetForAddTransition.startPosition else assetForAddTransition.endPosition
                if (!isBridgeTransition) {
                    if (isStartTransition) {
                        transition.clipBAttrs = ClipAttrs(assetForAddTransition.id, transition.actualDuration)
                    } else {
                        transition.clipAAttrs = ClipAttrs(assetForAddTransition.id, transition.actualDuration)
                    }
                    addTransitionAsset(lumaTrack.level, transition, overwrite, lumaTrack, isRelink)
                } else {
                    pasteSingleTransition(lumaTrack.level, transition, displayPosition, overwrite, lumaTrack, isRelink)
                }
            } catch (e: TransitionInsertException) {
                e.printStackTrace()
                println("Project.reAddTransitionInTrack endTransition error isBridgeTransition = $isBridgeTransition \n${Unit}")
            }
        }
    }

    fun recalculateLinks() {
        // first throws without a basis track. Basis assets lose their links before the other
        // tracks are linked again.
        val baseLevelAssets = trackList.first { it.isBasisTrack }.assetList
            .filter { asset -> asset.canLinked && !asset.isTransition }
        baseLevelAssets.forEach { clip ->
            clip.linkToAssetId = null
        }
        trackList.forEach { track ->
            when {
                track.isBasisTrack -> return@forEach
                // On a linkable track, each linkable asset is linked to the basis asset under its
                // start; transitions and assets whose start transition is a bridge lose their
                // link.
                track.canLink -> track.assetList.sortedBy { it.startPosition }.forEach { asset ->
                    if (!asset.canLinked || asset is MediaAsset.Transition
                        || asset.startTransition?.isBridgeTransition == true
                    ) {
                        asset.linkToAssetId = null
                        return@forEach
                    }
                    val baseAsset = baseLevelAssets.find {
                        asset.startPosition >= it.startPosition && asset.startPosition < it.endPosition
                    }
                    // No basis asset under the start clears the link even on a locked track;
                    // otherwise a locked track keeps its links.
                    if (baseAsset == null) {
                        asset.linkToAssetId = null
                    } else if (!track.isLocked) {
                        asset.linkToAssetId = baseAsset.id
                        // linkToFramePosition is the distance into the basis asset's source: an
                        // asset at 6000 over a basis asset at 5000 with offset 1000 gives 2000,
                        // never below 0.
                        asset.linkToFramePosition =
                            maxOf(0L, asset.startPosition - baseAsset.startPosition + baseAsset.offset)
                    }
                }
                // Unlocked tracks that cannot link lose every link; locked ones keep theirs.
                !track.isLocked -> track.assetList.forEach { asset -> asset.linkToAssetId = null }
            }
        }
    }

    fun removeAsset(
        removedAsset: MediaAsset,
        removeMediaAssetIds: HashSet<Int>,
        removeLinked: Boolean,
        ripple: Boolean
    ) {
        // Nothing happens when the id is on no track.
        if (trackList.flatMap { track -> track.assetList }.map { it.id }.contains(removedAsset.id)) {
            if (removedAsset is MediaAsset.Transition) {
                removeTransition(removedAsset.id)
            } else {
                // removeClip receives removeMediaAssetIds as keepLinks, removeLinked as
                // reAddTransition and ripple as isOverwriteMove.
                removeClip(removedAsset, removeMediaAssetIds, removeLinked, ripple)
            }
        }
    }

    /**
     * Removes the asset from the first track holding it and returns what removeMediaAsset returns,
     * or null when no track has it.
     */
    fun deAttachMediaAsset(assetId: Int): MediaAsset? {
        trackList.forEach { track ->
            track.assetList.find {
                it.id == assetId
            }?.let {
                return track.removeMediaAsset(assetId)
            }
        }
        return null
    }

    /**
     * Replaces the first video or audio asset with this id by its reversed copy aligned to the
     * project frame rate; false when none is found.
     */
    fun reverseMediaAsset(assetId: Int, src: String, mediaInfo: MediaInfo.VideoAudioMediaInfo?): Boolean {
        trackList.forEach { track ->
            track.assetList.filter {
                it is MediaAsset.Video || it is MediaAsset.Audio
            }.find {
                it.id == assetId
            }?.let {
                val newAsset = Companion.getReversedMediaAsset(it, src, mediaInfo, frameRateType.frameRate)

                val newList = track.assetList.toMutableList()
                newList.replaceById(it, newAsset)
                track.assetList = newList
                return true
            }
        }
        return false
    }

    /**
     * Restores the stored source of a reversed asset and empties the toggled fields. Unlike a
     * toggle, offset, trim and effects stay as they are; false when the asset is missing or has
     * nothing stored.
     */
    fun removeMediaAssetReverse(assetId: Int): Boolean {

        trackList.forEach { track ->
            val foundAsset = track.assetList
                .toMutableList()
                .filter { it is MediaAsset.Video || it is MediaAsset.Audio }
                .find { it.id == assetId }

            if (foundAsset != null) {
                if (foundAsset is MediaAsset.Video) {
                    if (foundAsset.toggledSrc.isNotEmpty()) {
                        // Swap the toggled (original) source back in and clear the toggled state
                        val newVideoAsset = foundAsset.copy(
                            audioOscillogram = foundAsset.toggledAudioOscillogram,
                            videoRotation = foundAsset.toggledVideoRotation,
                            assetHeight = foundAsset.toggledAssetHeight,
                            assetWidth = foundAsset.toggledAssetWidth,
                            src = foundAsset.toggledSrc,
                            filePath = foundAsset.toggledFilePath,
                            isReversedToggleState = false,
                            toggledSrc = "",
                            toggledFilePath = "",
                            toggledAssetWidth = 0,
                            toggledAssetHeight = 0,
                            toggledVideoRotation = 0f,
                            toggledColorStandard = 0,
                            toggledColorTransfer = 0,
                            toggledAudioCodec = "",
                            toggledChannelCount = 0,
                            toggledKeyFrameInterval = null,
                            toggledAudioOscillogram = AudioOscillogram(),
                            keyFrameInterval = foundAsset.toggledKeyFrameInterval,
                            colorStandard = foundAsset.toggledColorStandard,
                            colorTransfer = foundAsset.toggledColorTransfer
                        )

                        val newList = track.assetList.toMutableList()
                        newList.replaceById(foundAsset, newVideoAsset)
                        track.assetList = newList
                        return true
                    }
                    return false
                }
                if (foundAsset is MediaAsset.Audio) {
                    if (foundAsset.toggledSrc.isEmpty()) {
                        return false
                    }
                    val newAudioAsset = foundAsset.copy(
                        audioOscillogram = foundAsset.toggledAudioOscillogram,
                        src = foundAsset.toggledSrc,
                        filePath = foundAsset.toggledFilePath,
                        isReversedToggleState = false,
                        toggledSrc = "",
                        toggledFilePath = "",
                        toggledAudioOscillogram = AudioOscillogram(),
                        toggledAudioCodec = "",
                        toggledChannelCount = 0
                    )

                    val newList = track.assetList.toMutableList()
                    newList.replaceById(foundAsset, newAudioAsset)
                    track.assetList = newList
                    return true
                }

                throw IllegalStateException("Can't cast asset as Video or Audio")
            }

        }

        return false
    }

    /**
     * Removes a transition and gives the covered media back: A is trimmed to end at the
     * transition's middle and B starts there. A transition at 9000 lasting 1000 has its middle at
     * 9500, so A ending at 10000 loses 500 and B at 9000 moves to 9500 with 500 more offset. Clips
     * change only when the transition had both sides.
     */
    fun removeTransition(transitionId: Int, removeInTrackList: List<LumaTrack> = trackList) {
        removeInTrackList.forEach { track ->
            val ids = track.assetList.map { it.id }
            if (ids.contains(transitionId)) {
                val theOnlyList = track.assetList.toMutableList()
                // return leaves the whole method when the id is not a transition.
                val transition = theOnlyList.find { it.id == transitionId } as? MediaAsset.Transition ?: return
                val transitionMiddle = transition.startPosition + transition.actualDuration / 2

                val hasClips = transition.clipAAttrs != null && transition.clipBAttrs != null
                val clipA = transition.clipAAttrs?.let { attrs -> theOnlyList.find { it.id == attrs.clipId } }

                theOnlyList.forEach { asset ->
                    // Reset after transition to null for leftClip
                    if (asset.endTransition?.id == transitionId) {
                        asset.endTransition = null
                        if (hasClips) {
                            val reducedSize = asset.endPosition - transitionMiddle
                            asset.apply { origTrimPosition -= reducedSize }
                            // Infinite clips also shrink in duration, drop their fake transition
                            // effects and reset their offset.
                            if (asset.isInfinite) {
                                asset.apply {
                                    origOffset = 0
                                    duration -= reducedSize
                                    removeEndFakeTransitionEffects()
                                    origTrimPosition = duration
                                }
                            }
                        }
                    }
                    // Reset before transition to null for rightClip
                    if (asset.startTransition?.id == transitionId) {
                        asset.startTransition = null
                        if (hasClips) {
                            val reducedSize = transitionMiddle - asset.startPosition

                            asset.apply {
                                origStartPosition = (origStartPosition + reducedSize).adjustForFrameRate(frameRateType.frameRate)
                            }

                            if (asset.isInfinite) {
                                asset.apply {
                                    origOffset = 0
                                    duration -= reducedSize
                                    removeStartFakeTransitionEffects(frameRateType.frameRate)
                                    origTrimPosition = duration
                                }
                            } else {
                                asset.apply {
                                    origOffset += reducedSize
                                }
                            }

                            // If B still starts before A's end, the overlap is taken out of
                            // whichever clip is infinite, A first; with neither infinite, only a
                            // message is printed.
                            if (clipA != null && asset.startPosition < clipA.endPosition) {
                                val offset = clipA.endPosition - asset.startPosition
                                if (clipA.isInfinite) {
                                    clipA.apply {
                                        duration -= offset
                                        origTrimPosition = duration
                                    }
                                    clipA.removeEndFakeTransitionEffects()
                                } else {
                                    if (asset.isInfinite) {
                                        asset.apply {
                                            origOffset = 0
                                            duration -= offset
                                            origTrimPosition = duration
                                            origStartPosition = (origStartPosition + offset).adjustForFrameRate(frameRateType.frameRate)
                                        }
                                        asset.removeStartFakeTransitionEffects(frameRateType.frameRate)
                                    } else {
                                        println("removeTransition ----> asset position is bad!!! clipA.end = ${clipA.endPosition} clipB.start ${asset.startPosition} offset = $offset")
                                    }
                                }
                            }
                        }
                    }
                }
                // The transition itself leaves the list last.
                theOnlyList.removeIf { it.id == transitionId }
                track.assetList = theOnlyList
            }
        }
    }

    /**
     * Every asset with this id on any track is replaced, and each track's list is reassigned even
     * when nothing matched.
     */
    fun replaceMediaAssetById(mediaAsset: MediaAsset) {
        trackList.forEach { track ->
            val newList = track.assetList.map { if (it.id == mediaAsset.id) mediaAsset else it }
            track.assetList = newList
        }
    }

    fun selectAllAssets() {
        trackList.forEach { track ->
            track.assetList.forEach {
                it.isSelected = true
            }
        }
    }

    /**
     * 1500 ms gives 1.5 s.
     */
    fun setProjectPlayheadMs(value: Long) {
        this.playHeadPositionSec = value.toDouble() / 1000
    }

    /**
     * Selects exactly the assets whose start lies in the closed range and deselects all others.
     */
    fun selectClipsBetween(startTime: Long, endTime: Long) {
        trackList.forEach { track ->
            track.assetList.forEach { asset ->
                asset.isSelected = asset.startPosition in startTime..endTime
            }
        }
    }

    fun setSelections(
        asset: MediaAsset,
        isNeedToSelect: Boolean,
        isBySetions: Boolean
    ) {
        // In section mode selection works per track; otherwise the single asset is selected
        // exclusively and the playhead is moved into it.
        if (isBySetions) {
            val track = foundTrackByAsset(asset)
            if (track != null) {

                // INSERT tracks select by index range, from the current selection to the touched
                // asset.
                if (track.editMode == LumaTrack.EditMode.INSERT) {
                    var idx = track.assetList.indexOfFirst { it.id == asset.id }
                    var firsrSelectedIndex = track.assetList.indexOfFirst { it.isSelected }
                    val lastSelectedIndex = track.assetList.indexOfLast { it.isSelected }
                    if (isNeedToSelect) {
                        // select by gap

                        if (firsrSelectedIndex != -1 && firsrSelectedIndex < idx) {
                            // select backward
                            if (asset is MediaAsset.Transition && asset.clipBAttrs != null && idx < track.assetList.size - 1) {
                                // Extending backward onto a transition with a B side also takes
                                // the asset after it.
                                idx = idx.inc()
                            }
                            for (i in firsrSelectedIndex..idx) {
                                track.assetList[i].isSelected = true
                            }
                        } else if (lastSelectedIndex != -1 && lastSelectedIndex > idx) {
                            // select forward
                            if (asset is MediaAsset.Transition && asset.clipAAttrs != null && idx > 0) {
                                // Extending forward onto a transition with an A side also takes
                                // the asset before it.
                                idx = idx.dec()
                            }

                            for (i in idx..lastSelectedIndex) {
                                track.assetList[i].isSelected = true
                            }
                        } else {
                            // mark current
                            track.assetList[idx].isSelected = true
                            // A transition selected on its own brings both its clips along.
                            if (asset is MediaAsset.Transition) {
                                val aBuff = track.assetList.firstOrNull {
                                    asset.clipAAttrs != null && it.id == asset.clipAAttrs?.clipId
                                }
                                aBuff?.isSelected = true
                                val bBuff = track.assetList.firstOrNull {
                                    asset.clipBAttrs != null && it.id == asset.clipBAttrs?.clipId
                                }
                                bBuff?.isSelected = true
                            }
                        }

                    } else {
                        // unselect by gap
                        if (firsrSelectedIndex + 1 <= idx && idx <= lastSelectedIndex) {
                            // unselect up to the last selected item
                            if (asset.startTransition != null && idx > 0) {
                                // A clip with a start transition also deselects the entry before
                                // it.
                                idx = idx.dec()
                            }

                            for (i in idx..lastSelectedIndex) {
                                track.assetList[i].isSelected = false
                            }
                        } else {
                            // unmark current
                            track.assetList[idx].isSelected = false
                            // A clip with an end transition also deselects the next entry.
                            if (asset.endTransition != null && idx < track.assetList.size - 1) {
                                track.assetList[idx + 1].isSelected = false
                            }
                        }

                        // Deselecting a transition deselects both its clips.
                        if (asset is MediaAsset.Transition) {
                            val aBuff = track.assetList.firstOrNull {
                                asset.clipAAttrs != null && it.id == asset.clipAAttrs?.clipId
                            }
                            aBuff?.isSelected = false
                            val bBuff = track.assetList.firstOrNull {
                                asset.clipBAttrs != null && it.id == asset.clipBAttrs?.clipId
                            }
                            bBuff?.isSelected = false
                        }
                    }

                } else {
                    // Other edit modes switch the clip alone, plus a transition's clips or a
                    // clip's transitions.
                    val clip = track.foundClipById(asset.id)
                    if (clip != null) {
                        clip.isSelected = isNeedToSelect
                        if (clip is MediaAsset.Transition) {
                            clip.clipBAttrs?.let {
                                val clipB = track.foundClipById(it.clipId)
                                clipB?.isSelected = isNeedToSelect
                            }
                            clip.clipAAttrs?.let {
                                val clipA = track.foundClipById(it.clipId)
                                clipA?.isSelected = isNeedToSelect
                            }
                        } else {
                            clip.startTransition?.let {
                                val transition =
                                    track.foundClipById(it.id) as MediaAsset.Transition?
                                if (transition != null) {
                                    // A transition with one side set follows the clip both ways;
                                    // with both sides set it is only deselected, so selecting one
                                    // clip does not select a shared transition.
                                    if (it.clipBAttrs == null && transition.clipAAttrs != null || it.clipBAttrs != null && transition.clipAAttrs == null) {
                                        transition.isSelected = isNeedToSelect
                                    }
                                    if (it.clipBAttrs != null && transition.clipAAttrs != null && !isNeedToSelect) {
                                        transition.isSelected = isNeedToSelect
                                    }
                                }
                            }
                            clip.endTransition?.let {
                                val transition =
                                    track.foundClipById(it.id) as MediaAsset.Transition?
                                if (transition != null) {
                                    if (it.clipBAttrs == null && transition.clipAAttrs != null || it.clipBAttrs != null && transition.clipAAttrs == null) {
                                        transition.isSelected = isNeedToSelect
                                    }
                                    if (it.clipBAttrs != null && transition.clipAAttrs != null && !isNeedToSelect) {
                                        transition.isSelected = isNeedToSelect
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            for (track in trackList) {
                for (media in track.assetList) {
                    if (media.id == asset.id) {
                        if (isNeedToSelect) {
                            media.isSelected = true
                            if (media is MediaAsset.Transition) {
                                // Selecting a transition refreshes its maxDuration.
                                calculateTransitionAvailableDuration(media)
                            }

                            // A playhead inside the clip stays put; before the clip it moves to
                            // the clip's start; at or after its end it moves to one frame before
                            // the end, so a clip at 2000..5000 at 30 fps with playhead 6000 gives
                            // 4.967 s.
                            val originPosition = projectPlayheadMs
                            if (originPosition in media.viewStartPosition..(media.viewEndPosition - oneFrameDurationMs)) {
                                // playhead is already inside the clip
                            } else if (originPosition < media.viewStartPosition) {
                                playHeadPositionSec = (media.viewStartPosition / 1000.0)
                            } else if (originPosition >= media.viewEndPosition) {
                                playHeadPositionSec = ((media.viewEndPosition - oneFrameDurationMs) / 1000.0)
                            }
                        } else {
                            media.isSelected = false
                        }
                    } else {
                        media.isSelected = false
                    }
                }
            }
        }
    }

    /**
     * Puts the speed-changed asset into the track and refreshes its transitions; on a level-0
     * OVERWRITE track it then clears the span the changed clip now covers. Clips starting inside
     * that span are removed with their transitions when they end inside it, or moved to start at
     * its end with their offset advanced: a clip grown to 1000..6000 pushes a neighbour at
     * 4000..7000 to start at 6000 with 2000 more offset.
     */
    fun speedChangeInMainTrackOverWrite(
        lumaTrack: LumaTrack,
        speedChange: MediaAsset
    ) {
        lumaTrack.assetList = lumaTrack.assetList.map { if (it.id == speedChange.id) speedChange else it }

        // need to refresh transitions
        TrackEditor2.adjustTransitions(
            this,
            lumaTrack,
            speedChange,
        )

        // Other tracks and edit modes only get the replacement and the transition refresh.
        if (lumaTrack.level != 0 || lumaTrack.editMode != LumaTrack.EditMode.OVERWRITE) {
            return
        }

        //  Find all media assets overwritten
        val range = mutableListOf<MediaAsset>().apply {
            // The span runs from the first to the last non-transition among the clip and its
            // transition chain; blank assets serve when none exists.
            add(speedChange)

            val related = foundRelatedAsset(lumaTrack, speedChange, null)
            related?.let { it -> addAll(it) }
        }

        lumaTrack.level
        range.let { it ->
            var firstIndex: Int = -1

            for (index in it.indices) {
                val media = it.get(index)

                if (!media.isTransition) {
                    firstIndex = index
                    break
                }
            }

            it.getOrNull(firstIndex)
        }

        // Make the list of assets that are going to be overwritten
        val firstClip = range.firstOrNull { media -> !media.isTransition }
            ?: createBlankAsset(defaultFrameRateType)
        val modifiedClip = range.lastOrNull { media -> !media.isTransition }
            ?: createBlankAsset(defaultFrameRateType)

        val cutStartPosition = firstClip.startPosition
        val cutEndPosition = modifiedClip.endPosition
        val rightStartPosition = modifiedClip.endPosition
        var leftEndPosition = firstClip.startPosition

        val trackClips = lumaTrack.assetList.toMutableList()

        // Collect the clips that start inside the cut range
        // Notice that only non-transition track items whose origStartPosition is greater than the cut start
        // and less than the cut end are considered
        val rightRange = lumaTrack.assetList.filter { clip ->
            !clip.isTransition && clip.origStartPosition > cutStartPosition && cutEndPosition > clip.origStartPosition
        }

        // Delete all the clips that are within the rollover range
        rightRange.forEach { clip ->
            if (clip.endPosition < cutEndPosition) {
                // Clip is enclosed in the cut range

                // Remove the clip from the main trackClips array
                trackClips.remove(clip)

                // Delete start transition
                clip.startTransition?.let { startTransition ->
                    trackClips.removeIf { it.id == startTransition.id }
                }
                // Delete end transition
                clip.endTransition?.let { endTransition ->
                    trackClips.removeIf { it.id == endTransition.id }
                }
            } else {
                // Clip reaches past the cut range, so its start is moved to the cut end

                // Update the track offset
                clip.origOffset += cutEndPosition - clip.origStartPosition
                clip.origStartPosition = cutEndPosition

                // a start transition linked on both sides is removed
                clip.startTransition?.let { startTransition ->
                    if (startTransition.clipBAttrs != null && startTransition.clipAAttrs != null) {
                        // A start transition joining two clips is dropped; a one-sided one is
                        // adjusted to the clip's new start through TrackEditor2.
                        clip.startTransition = null
                        trackClips.remove(startTransition)
                    } else {
                        clip.origOffset += cutEndPosition - clip.startPosition
                        clip.origStartPosition = cutEndPosition
                        TrackEditor2.adjustTransitions(
                            this,
                            lumaTrack,
                            clip
                        )
                    }
                }
            }
        }

        // Keep only items whose id is present in the track
        val hashTrackItem = lumaTrack.assetList.associateBy { it.id }

        // trackClips keeps its order and is filtered to ids the track still holds.
        lumaTrack.assetList = trackClips.mapNotNull { item ->
            hashTrackItem[item.id]?.let { item }
        }
    }

    fun splitSelectedAssets(
        position: Long,
        trackLevel: Int? = null,
        splitAssetId: Int? = null
    ): Boolean {
        // Reports whether anything was split.
        var played = false
        // Position snapped to the frame grid.
        val alignedPosition = adjustForFrameRate(frameRateType.frameRate, position)

        // If any selected asset spans the position, only selected assets are split; otherwise
        // trackLevel, when given, limits the split to one track, and with neither every asset
        // spanning it is split. splitAssetId further limits it to one asset.
        val hasSelection = trackList.flatMap { it.assetList }.firstOrNull { media ->
            media.isSelected && alignedPosition > media.startPosition && alignedPosition < media.endPosition
        } != null

        for (track in trackList) {
            // Locked tracks are never split.
            if (track.isLocked) {
                continue
            }
            // A track where a transition covers the unsnapped position, bounds included, is left
            // unsplit.
            var selectedId = track.assetList.firstOrNull {
                it is MediaAsset.Transition && it.origEndPosition >= position && position >= it.origStartPosition
            }

            if (selectedId == null) {
                // No transition covers the position on this track

                val clips = track.assetList.toMutableList()
                for (index in clips.indices) {
                    val item = clips[index]
                    val isAssetMatches = splitAssetId == null || item.id == splitAssetId
                    val isSplittable = item.startPosition < alignedPosition && alignedPosition < item.endPosition && isAssetMatches
                    if (
                        if (hasSelection) {
                            item.isSelected && isSplittable
                        } else if (trackLevel != null) {
                            track.level == trackLevel && isSplittable
                        } else {
                            isSplittable
                        }
                    ) {
                        // The right piece is a copy with a fresh id; the start transition stays on
                        // the left piece, and the end transition's A side is repointed to the
                        // copy.
                        val copy = item.sealedCopy(
                            id = MediaAsset.generateId(),
                            projectFrameRate = frameRateType
                        )

                        // start transition stays on the old clip, end transition moves to the copy
                        if (item.startTransition != null) {
                            copy.startTransition = null
                        }
                        item.endTransition?.let { endTrans ->
                            clips.firstOrNull { mediaAsset -> mediaAsset.id == endTrans.id }
                                ?.let { transition ->
                                    transition as MediaAsset.Transition
                                    (transition.clipAAttrs)?.let { clip ->
                                        transition.clipAAttrs = clip.copy(copy.id)
                                    }
                                }
                            item.endTransition = null
                        }

                        // Example: a clip at 2000..8000 with offset 500 split at 5000 has its trim
                        // reduced by 3000, and the copy starts at the clip's new end with offset
                        // 3500.
                        item.origTrimPosition -= (item.endPosition - alignedPosition)

                        copy.origStartPosition = item.endPosition
                        val updatedOffset = alignedPosition - item.startPosition
                        copy.origOffset += updatedOffset

                        // Infinite copies shift their effects back by the same amount.
                        if (copy.isInfinite) {
                            copy.shiftBackEffects(updatedOffset)
                        }

                        // The copy is visited next in the loop, but it starts at the position, so
                        // it is not split again.
                        clips.add(index + 1, copy)

                        // Selection moves to the right piece.
                        copy.isSelected = item.isSelected
                        item.isSelected = false

                        played = true
                    }
                }
                if (played) {
                    track.assetList = clips
                }
            }
        }

        // Infinite assets are reset to their visible part after splitting.
        normalizeStartPosition()
        return played
    }

    /**
     * Toggles canLinked on every selected asset; turning it on clears its link and marks its
     * counterparts as linkable.
     */
    fun toggleLinkSelectedAssets() {
        trackList.forEach { track ->
            track.assetList
                .filter { asset ->
                    asset.isSelected
                }
                .forEach { selectedAsset ->
                    if (selectedAsset.canLinked) {
                        selectedAsset.canLinked = false
                        return@forEach
                    }

                    selectedAsset.canLinked = true
                    selectedAsset.linkToAssetId = null

                    if (track.isBasisTrack) {
                        // Mark assets of the other linkable tracks that start inside the selected basis asset
                        val mediaStart = selectedAsset.startPosition
                        val mediaEnd = selectedAsset.endPosition
                        // Basis asset: assets on other linkable tracks starting within [start,
                        // end) become linkable.
                        trackList
                            .filter { otherTrack -> !otherTrack.isBasisTrack && otherTrack.canLink }
                            .forEach { otherTrack -> //todo refactor
                                otherTrack.assetList.forEach { asset ->
                                    val origStart = asset.origStartPosition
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
                        // Other asset: the basis asset under its start becomes linkable.
                        val basisMedia = basisTrack.assetList.find { mediaStart < it.endPosition && it.startPosition <= mediaStart }
                        basisMedia?.canLinked = true
                    }
                }
        }
    }

    /**
     * The first track holding a video or audio asset with this id decides the result: true after
     * swapping, false when nothing is stored.
     */
    fun toggleMediaAssetReverse(assetId: Int): Boolean {
        trackList.forEach { track ->
            val asset = track.assetList
                .filter {
                    it is MediaAsset.Video || it is MediaAsset.Audio
                }
                .find {
                    it.id == assetId
                } ?: return@forEach

            val (canModify, updatedAsset) = getToggledReverseMediaAsset(asset, frameRateType.frameRate)
            if (canModify) {
                track.assetList = track.assetList
                    .toMutableList()
                    .apply { replace(asset, updatedAsset) }

                return true
            }

            return false
        }
        return false
    }

    /**
     * Relinks an asset to new media: it gets the new source and a fresh id, and video and audio
     * also store the source as their toggled one. Ids that other assets or transitions hold for
     * the old asset are not changed here.
     */
    fun updateMediaAssetWith(missingAsset: MediaAsset, media: GalleryMediaModel) {
        trackList.forEach { track ->
            track.assetList = track.assetList.map { asset ->
                if (asset.id == missingAsset.id) {
                    when (asset) {
                        is MediaAsset.Audio -> asset.copy(
                            id = MediaAsset.generateId(),
                            src = media.src,
                            filePath = media.filePath,
                            toggledSrc = media.src,
                            toggledFilePath = media.filePath,
                            isFileExist = true
                        )
                        is MediaAsset.Image -> asset.copy(
                            id = MediaAsset.generateId(),
                            src = media.src,
                            filePath = media.filePath,
                            isFileExist = true
                        )
                        is MediaAsset.Video -> asset.copy(
                            id = MediaAsset.generateId(),
                            src = media.src,
                            filePath = media.filePath,
                            toggledSrc = media.src,
                            toggledFilePath = media.filePath,
                            origResolutionSrc = media.src,
                            origResolutionFilePath = media.filePath,
                            keyFrameInterval = (media as? GalleryMediaModel.GalleryVideoModel)?.keyFrameInterval,
                            isFileExist = true
                        )
                        else -> asset
                    }

                } else {
                    asset
                }

            }
        }
    }

    /**
     * Swaps the video's source and media details for the given ones and clears isProxyRequired,
     * which isProxyRenderingRequired reads.
     */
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
                    asset is MediaAsset.Video && asset.id == assetId -> {
                        asset.copy(
                            src = src,
                            filePath = filePath,
                            assetWidth = width,
                            assetHeight = height,
                            videoRotation = videoRotation,
                            audioTrackList = audioTrackList,
                            isProxyRequired = false,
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

/**
 * Latest track end; maxOf throws on an empty track list.
 */
val Project.endPosition: Long
    get() = trackList.maxOf { it.endPosition }

/** Adds [assets] to [list], skipping entries with an ID already present. */
fun addLinkedViaTransitionClip(list: MutableList<MediaAsset>, assets: List<MediaAsset>?) {
    // null or empty adds nothing; duplicates are found by id, including ones already in list.
    if (assets.isNullOrEmpty()) return
    assets.forEach { newAsset ->
        if (list.none { it.id == newAsset.id }) {
            list.add(newAsset)
        }
    }
}

/**
 * Collects the assets chained to [asset] through transitions on [track],
 * recursing along the chain without walking back towards [relatedAsset].
 *
 * Returns `null` when there is nothing to follow from this side.
 */
fun foundRelatedAsset(
    track: LumaTrack,
    asset: MediaAsset,
    relatedAsset: MediaAsset?
): List<MediaAsset>? {
    // Coming from relatedAsset, the walk continues only on the far side. For clips A -T1- B -T2-
    // C, starting at B with null gives [T1, A, T2, C]: each branch stops at A and C, which have no
    // transition beyond the one they were reached through.
    if (relatedAsset != null) {
        if (asset.isTransition) {
            val transition = asset as MediaAsset.Transition
            // A transition with neither side set leads nowhere.
            if (transition.clipAAttrs == null && transition.clipBAttrs == null) return null

            transition.clipAAttrs?.let { attrs ->
                if (attrs.clipId == relatedAsset.id && transition.clipBAttrs == null) {
                    return null
                }
            }
            transition.clipBAttrs?.let { attrs ->
                if (attrs.clipId == relatedAsset.id && transition.clipAAttrs == null) {
                    return null
                }
            }

            // The next clip is whichever side is not relatedAsset.
            val nextAttrs = if (transition.clipAAttrs?.clipId == relatedAsset.id) {
                transition.clipBAttrs
            } else {
                transition.clipAAttrs
            }
            // A side whose clip is not on this track ends the walk.
            val nextAsset = nextAttrs?.let { track.foundClipById(it.clipId) } ?: return null

            return buildList {
                add(nextAsset)
                foundRelatedAsset(track, nextAsset, asset)?.let { addAll(it) }
            }
        }

        // Regular clip: continue on the side opposite to the one we came from
        if (asset.startTransition?.id == relatedAsset.id && asset.endTransition == null) {
            return null
        }
        if (asset.endTransition?.id == relatedAsset.id && asset.startTransition == null) {
            return null
        }
        // A clip between two transitions passes on to the one it was not reached through.
        if (asset.startTransition != null && asset.endTransition != null) {
            val nextAsset = if (asset.startTransition!!.id == relatedAsset.id) {
                track.foundClipById(asset.endTransition!!.id)
            } else {
                track.foundClipById(asset.startTransition!!.id)
            }
            return buildList {
                nextAsset?.let {
                    add(it)
                    foundRelatedAsset(track, it, asset)?.let { rel -> addAll(rel) }
                }
            }
        }
        return null
    } else {
        // Starting point: both sides of a transition are followed.
        if (asset.isTransition) {
            val transition = asset as MediaAsset.Transition
            if (transition.clipAAttrs == null && transition.clipBAttrs == null) return null

            return buildList {
                transition.clipAAttrs?.let { attrs ->
                    track.foundClipById(attrs.clipId)?.let { linkedAsset ->
                        add(linkedAsset)
                        foundRelatedAsset(track, linkedAsset, asset)?.let { addAll(it) }
                    }
                }
                transition.clipBAttrs?.let { attrs ->
                    track.foundClipById(attrs.clipId)?.let { linkedAsset ->
                        add(linkedAsset)
                        foundRelatedAsset(track, linkedAsset, asset)?.let { addAll(it) }
                    }
                }
            }
        }
        // Starting point: both transitions of a clip are followed, and a clip with none returns
        // null.
        if (asset.startTransition == null && asset.endTransition == null) return null

        return buildList {
            asset.startTransition?.let { transition ->
                track.foundClipById(transition.id)?.let { linkedAsset ->
                    add(linkedAsset)
                    foundRelatedAsset(track, linkedAsset, asset)?.let { addAll(it) }
                }
            }
            asset.endTransition?.let { transition ->
                track.foundClipById(transition.id)?.let { linkedAsset ->
                    add(linkedAsset)
                    foundRelatedAsset(track, linkedAsset, asset)?.let { addAll(it) }
                }
            }
        }
    }
}

/**
 * Single-element form of the id check, used by getSelectedAssetList.
 */
private fun MutableList<MediaAsset>.addLinkedViaTransitionClip(element: MediaAsset) {
    if (none { it.id == element.id }) add(element)
}

/**
 * Same walk as the [LumaTrack]-based overload, but looks the linked assets up
 * in [allAsset] by id.
 *
 * Returns `null` when there is nothing to follow from this side.
 */
fun foundRelatedAsset(
    allAsset: Map<Int, MediaAsset>,
    asset: MediaAsset,
    relatedAsset: MediaAsset?
): List<MediaAsset>? {

    // Same walk as the track overload, but ids are looked up in allAsset, which can span every
    // track.
    if (relatedAsset != null) {
        if (asset.isTransition) {
            val transition = asset as MediaAsset.Transition
            if (transition.clipAAttrs == null && transition.clipBAttrs == null) return null // the asset haven't any links

            transition.clipAAttrs?.let { attrs -> // if asset have the only one link and it connected with the relatedAsset
                if (attrs.clipId == relatedAsset.id && transition.clipBAttrs == null) {
                    return null
                }
            }
            transition.clipBAttrs?.let { attrs -> // if asset have the only one link and it connected with the relatedAsset
                if (attrs.clipId == relatedAsset.id && transition.clipAAttrs == null) {
                    return null
                }
            }

            val nextAttrs = if (transition.clipAAttrs?.clipId == relatedAsset.id) {
                transition.clipBAttrs
            } else {
                transition.clipAAttrs
            }
            val nextAsset = nextAttrs?.let { allAsset[it.clipId] } ?: return null

            return buildList {
                add(nextAsset)
                foundRelatedAsset(allAsset, nextAsset, asset)?.let { addAll(it) }
            }
        }
        if (asset.startTransition?.id == relatedAsset.id && asset.endTransition == null) return null // the asset haven't any links
        if (asset.endTransition?.id == relatedAsset.id && asset.startTransition == null) return null // the asset haven't any links
        if (asset.startTransition != null && asset.endTransition != null) { // if a clip is a link between two transitions
            val nextAsset = if (asset.startTransition!!.id == relatedAsset.id) {
                allAsset[asset.endTransition!!.id]
            } else {
                allAsset[asset.startTransition!!.id]
            }
            return buildList {
                nextAsset?.let {
                    add(it)
                    foundRelatedAsset(allAsset, it, asset)?.let { rel -> addAll(rel) }
                }
            }
        }
        return null
    } else {
        if (asset.isTransition) {
            val transition = asset as MediaAsset.Transition
            if (transition.clipAAttrs == null && transition.clipBAttrs == null) return null // the asset haven't any links

            return buildList {
                transition.clipAAttrs?.let { attrs ->
                    allAsset[attrs.clipId]?.let { linkedAsset ->
                        add(linkedAsset)
                        foundRelatedAsset(allAsset, linkedAsset, asset)?.let { addAll(it) }
                    }
                }
                transition.clipBAttrs?.let { attrs ->
                    allAsset[attrs.clipId]?.let { linkedAsset ->
                        add(linkedAsset)
                        foundRelatedAsset(allAsset, linkedAsset, asset)?.let { addAll(it) }
                    }
                }
            }
        }
        if (asset.startTransition == null && asset.endTransition == null) return null // the asset haven't any links
        return buildList {
            asset.startTransition?.let { transition ->
                allAsset[transition.id]?.let { linkedAsset ->
                    add(linkedAsset)
                    foundRelatedAsset(allAsset, linkedAsset, asset)?.let { addAll(it) }
                }
            }
            asset.endTransition?.let { transition ->
                allAsset[transition.id]?.let { linkedAsset ->
                    add(linkedAsset)
                    foundRelatedAsset(allAsset, linkedAsset, asset)?.let { addAll(it) }
                }
            }
        }
    }
}

/**
 * Returns generated blank clips for every gap between adjacent clips inserted
 * on level 0 and, unless [isDragOnDrop], for the gap before the first clip.
 */
fun checkEmptyBlank(
    assetList: List<Pair<AddedAssetInfo, MediaAsset>>,
    oneFrameDurationMs: Long,
    frameRateType: FrameRateType,
    isDragOnDrop: Boolean = false
): List<Pair<AddedAssetInfo, MediaAsset>> {
    // Blanks are only generated and returned; nothing is inserted here.
    val generatedBlankList = mutableListOf<Pair<AddedAssetInfo, MediaAsset>>()

    // insert blank between clips: scan adjacent non-transition clips on level 0
    val sorted = assetList
        .filter { (info, asset) -> info.trackLevelInsert == 0 && asset !is MediaAsset.Transition }
        .sortedBy { it.second.origStartPosition }

    if (sorted.size > 1) {
        for (i in 0..sorted.size - 2) {
            val startAsset = sorted[i].second
            val nextAsset = sorted[i + 1].second
            val startEnd = startAsset.endPosition
            val nextStart = nextAsset.startPosition
            // Touching or overlapping neighbours get no blank.
            if (startEnd <= nextStart) {
                val diff = abs(nextStart - startEnd)
                val newDuration = ExportImportPathLabels.adjustForFrameRate(frameRateType.frameRate, diff)
                // A gap must exceed one frame after snapping: end 5000 and next start 5500 give a
                // blank at 5000 lasting 500.
                if (newDuration > oneFrameDurationMs) {
                    val blankAsset = Project.createBlankAsset(frameRateType)
                    blankAsset.origStartPosition = startEnd
                    blankAsset.duration = newDuration
                    blankAsset.origDuration = newDuration
                    blankAsset.origTrimPosition = newDuration
                    generatedBlankList.add(Pair(AddedAssetInfo(0, 0, false), blankAsset))
                }
            }
        }
    }

    if (!isDragOnDrop) {
        sorted.firstOrNull()?.let { first ->
            val firstAsset = first.second
            // A first clip starting more than one frame in gets a blank from 0 up to its start,
            // except during drag and drop.
            if (firstAsset.origStartPosition > oneFrameDurationMs) {
                val blankAsset = Project.createBlankAsset(frameRateType)
                val blankDuration = firstAsset.startPosition
                blankAsset.origStartPosition = 0L
                blankAsset.duration = blankDuration
                blankAsset.origDuration = blankDuration
                blankAsset.origTrimPosition = blankDuration
                generatedBlankList.add(Pair(AddedAssetInfo(0, 0, false), blankAsset))
            }
        }
    }

    return generatedBlankList
}

/**
 * Returns [clip] together with the assets linked to it (when it lies on the
 * basis track) and everything chained to them through transitions.
 */
fun List<LumaTrack>.getConnectedAssetList(clip: MediaAsset): List<MediaAsset> {
    // clip is always the first entry of the result.
    val list = arrayListOf<MediaAsset>()
    list.add(clip)
    val track = firstOrNull { lumaTrack ->
        lumaTrack.assetList.firstOrNull { it.id == clip.id } != null
    } ?: return list

    // A basis clip brings the linkable assets on other linkable tracks that link to it.
    if (track.isBasisTrack) {
        list.addAll(
            filter { it.canLink && it.level != track.level }
                .flatMap { it.assetList }
                .filter { it.canLinked && it.linkToAssetId == clip.id }
        )
    }

    val relatedList = arrayListOf<MediaAsset>()
    // Each collected asset adds its transition chain; duplicates by id are skipped, and the chains
    // come after the direct links.
    for (asset in list) {
        val assetTrack = firstOrNull { lumaTrack ->
            lumaTrack.assetList.firstOrNull { it.id == asset.id } != null
        }
        if (assetTrack != null) {
            addLinkedViaTransitionClip(relatedList, foundRelatedAsset(assetTrack, asset, null))
        }
    }
    addLinkedViaTransitionClip(list, relatedList)
    return list
}

/** Returns the assets linked to [clip] when its track is in insert mode. */
fun List<LumaTrack>.getLinkedAssetList(clip: MediaAsset): List<MediaAsset> {
    // Linked assets come back only when clip's track is in INSERT mode; otherwise, and when clip
    // is on no track, the list is empty.
    val track = firstOrNull { lumaTrack -> lumaTrack.assetList.map { it.id }.contains(clip.id) }
    var linkedList: List<MediaAsset> = emptyList()
    if (track == null) return linkedList
    if (track.editMode == LumaTrack.EditMode.INSERT) {
        linkedList = flatMap { it.assetList }
            .filter { it.canLinked && it.linkToAssetId == clip.id }
    }
    return linkedList
}

/**
 * Computes the start correction of a multi-selected drag and whether the
 * linked assets are all on new levels or all on [sourceLevel].
 */
fun getMultiSelectedCorrectData(
    draggedAsset: MediaAsset,
    startPosition: Long,
    sourceLevel: Int,
    linkedAssetList: List<Pair<Int, MediaAsset>>,
    isMultiSelectMode: Boolean
): MultiSelectInsertCorrectData {
    // minStart is the earliest start among the dragged asset and its linked assets.
    val minStart = min(
        draggedAsset.startPosition,
        linkedAssetList.minOfOrNull { it.second.startPosition } ?: draggedAsset.startPosition
    )
    var correction = 0L
    // In multi-select mode the correction is the distance from the earliest asset to the dragged
    // one, reduced when the group would start before 0: dragged at 4000, earliest at 1000 and
    // startPosition 0 give diff 3000 and newStart -2000, so the correction is 1000.
    if (isMultiSelectMode && minStart != draggedAsset.startPosition) {
        val diff = draggedAsset.startPosition - minStart
        val newStart = startPosition + minStart - diff
        correction = if (newStart < 0L) diff + newStart else diff
    }
    // True when no linked entry has level 0 or above, and for an empty list.
    val allOnNewLevels = linkedAssetList.firstOrNull { it.first >= 0 } == null
    // True when every linked entry is on sourceLevel, and for an empty list.
    val allOnSourceLevel = linkedAssetList.firstOrNull { it.first != sourceLevel } == null
    return MultiSelectInsertCorrectData(correction, allOnNewLevels, allOnSourceLevel)
}

/**
 * Returns the full size of all source files and the estimated size of the
 * parts used by the clips, grouped by source.
 */
fun Project.getPackageSize(): Pair<Long, Long> {
    var fullSizeSum = 0L
    var usedSizeSum = 0L
    // Assets are grouped by source, with sizes taken from the first asset of each group; mapValues
    // only walks the groups to build the two sums.
    allClips.groupBy { it.assetSrcOrNull }.mapValues { entry ->
        val fullSize = entry.value.first().assetSize.fullSize
        val duration = entry.value.first().duration
        // The used part runs from the earliest offset to the latest trim: duration 60000, full
        // size 600, offset 10000 and trim 28000 give (2000 + 18000) / 60000 × 600 = 200, never
        // more than the full size.
        val minOffset = entry.value.minOf { it.offset }
        val maxTrimPosition = entry.value.maxOf { it.trimPosition }
        // used range plus a 2000 margin, as a share of the full file
        usedSizeSum += min(fullSize, ((2000L + (maxTrimPosition - minOffset)).toFloat() / duration * fullSize).toLong())
        fullSizeSum += fullSize
    }
    return Pair(fullSizeSum, usedSizeSum)
}

/**
 * Groups the selected assets and [clip] by their track, optionally adding the
 * assets chained to them through transitions. Tracks left empty are removed.
 */
fun List<LumaTrack>.getSelectedAssetList(
    clip: MediaAsset,
    withRelatedAsset: Boolean = true
): Map<LumaTrack, List<MediaAsset>> {
    // LinkedHashMap keeps tracks in the order their first asset is met.
    val map = LinkedHashMap<LumaTrack, MutableList<MediaAsset>>()
    // clip is included even when it is not selected.
    val selected = flatMap { it.assetList }.filter { it.isSelected || it.id == clip.id }
    for (asset in selected) {
        val track = firstOrNull { lumaTrack -> lumaTrack.assetList.map { it.id }.contains(asset.id) }
        if (track != null) {
            if (map[track] == null) {
                map[track] = ArrayList()
            }
            val trackAssets = map[track]!!
            // Duplicates are skipped by id, so an asset reached through another chain is not
            // listed twice.
            trackAssets.addLinkedViaTransitionClip(asset)
            if (withRelatedAsset) {
                addLinkedViaTransitionClip(trackAssets, foundRelatedAsset(track, asset, null))
            }
        }
    }
    for (track in map.keys.toMutableList()) {
        if (map[track]?.size == 0) {
            map.remove(track)
        }
    }
    return map
}

/**
 * True when any range contains value.
 */
private fun List<LongRange>.includes(value: Long): Boolean {
    return firstOrNull { value in it } != null
}

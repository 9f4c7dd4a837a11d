package com.pelnodor.luma.domain.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.pelnodor.luma.domain.entity.title.TitleModel

import filters.createDefaultFilters
import framerate.adjustForFrameRate
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.math.roundToLong

/**
 * The unique index on the uuid column lets the database reject a second project with the same
 * uuid. Empty projects all use an empty uuid, so only one of them can be stored.
 */
@Entity(
    tableName = Project.TABLE_NAME,
    indices = [
        Index(
            Project.COL_UUID,
            unique = true
        )
    ]
)
data class Project(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = Common.COL_ID)
    val id: Long,

    @ColumnInfo(name = COL_PROJECT_PATH, index = true)
    val path: String,

    @ColumnInfo(name = Common.COL_NAME)
    val name: String,

    @ColumnInfo(name = COL_CREATION_DATE)
    val creationDate: Date?,

    @ColumnInfo(name = Common.COL_RESOLUTION, index = true)
    val resolution: String,

    @ColumnInfo(name = Common.COL_UUID)
    val uuid: String,

    @ColumnInfo(name = COL_REFERENCE)
    val reference: String,

    @ColumnInfo(name = COL_VERSION, index = true)
    val version: Int,

    @ColumnInfo(name = COL_ORIGINAL_DATE_MODIFIED)
    val originalDateModified: Date?,

    @ColumnInfo(name = COL_IS_CLIP_TILE_VIEW)
    val isClipTileView: Boolean,

    /**
     * Property for identifying that (we work in Timeline and the first clip is image)
     */
    @ColumnInfo(name = Common.COL_FIRST_CLIP_IS_IMAGE)
    val isFirstClipIsImageEd: Boolean,

    @ColumnInfo(name = Common.COL_AUTO_CROP)
    val autoCrop: Boolean,

    @ColumnInfo(name = Common.COL_ASPECT_RATIO)
    val aspectRatio: Double,

    @ColumnInfo(name = Common.COL_AUTO_STACK)
    val isAutoStack: Boolean,

    @ColumnInfo(name = Common.COL_FRAME_RATE_TYPE)
    val frameRateType: FrameRateType,

    /**
     * These values are preserved so they can be transferred to the next project when importing
     * clips in chronological order
     */
    @ColumnInfo(name = Common.VIDEO_AUTO_FADE_IN_VALUE)
    val videoAutoFadeInValue: Float,
    @ColumnInfo(name = Common.VIDEO_AUTO_FADE_OUT_VALUE)
    val videoAutoFadeOutValue: Float,
    @ColumnInfo(name = Common.AUDIO_AUTO_FADE_IN_VALUE)
    val audioAutoFadeInValue: Float,
    @ColumnInfo(name = Common.AUDIO_AUTO_FADE_OUT_VALUE)
    val audioAutoFadeOutValue: Float,
    @ColumnInfo(name = Common.VIDEO_FADE_IN_ENABLED)
    val videoFadeInEnabled: Float,
    @ColumnInfo(name = Common.VIDEO_FADE_OUT_ENABLED)
    val videoFadeOutEnabled: Float,

    /**
     * Property for identifying that user had at least one manual assets reduce operation,
     * which equals that project is corrupted and Out Of Sync with the media fs.
     */
    @ColumnInfo(name = Common.RESTORE_REQUIRED)
    val restoreRequired: Boolean,

    /**
     * Property for identifying that Api version is incompatible with project's app version (
     * e.g. when [InternalConstants.BAD_ALPHA_VERSION] 2 - audio effects are not visible
     */
    @ColumnInfo(name = COL_API_VERSION)
    val projectApiVersion: Int,

    ) : AssetsListWrapper {

    companion object {

        /**
         * Returns an upper-cased random UUID string. Upper-casing goes through the default locale.
         */
        fun generateUUID() =
            UUID.randomUUID().toString().uppercase(Locale.getDefault())

        /**
         * Builds a placeholder project: zero or empty for every field, and a single track holding
         * one Blank asset. Its uuid is empty, so the unique uuid index allows only one such row.
         */
        fun getEmptyProject(): Project {
            return Project(
                id = 0L,
                path = "",
                name = "",
                creationDate = null,
                resolution = "",
                uuid = "",
                reference = "",
                version = 0,
                originalDateModified = null,
                isClipTileView = false,
                isFirstClipIsImageEd = false,
                autoCrop = false,
                aspectRatio = 0.0,
                isAutoStack = false,
                frameRateType = FrameRateType.BasedOnFirstVideoClipAdded,
                videoAutoFadeInValue = 0f,
                videoAutoFadeOutValue = 0f,
                audioAutoFadeInValue = 0f,
                audioAutoFadeOutValue = 0f,
                videoFadeInEnabled = 0f,
                videoFadeOutEnabled = 0f,
                restoreRequired = false,
                projectApiVersion = 0
            ).apply {
                // trackList is set after construction because it is not a constructor parameter.
                // It takes the frame rate type that was just assigned, so the blank asset matches
                // the project.
                trackList = getEmptyTrackList(frameRateType)
            }
        }

        /**
         * The track at index 0 always starts with one Blank asset, so the basis track is never
         * empty.
         */
        private fun getEmptyTrackList(projectFrameRate: FrameRateType): List<LumaTrack> =
            listOf(
                LumaTrack(
                    trackIndex = 0,
                    assetList = listOf(getEmptyAsset(projectFrameRate))
                )
            )

        /**
         * Builds a video asset with neutral defaults. Speed is 1, the native extractor is used for
         * both the normal and the toggled source, the fade-out value is 30, and the asset is
         * marked as the final segment.
         */
        fun getEmptyVideoAsset(projectFrameRate: FrameRateType): MediaAsset.Video {
            return MediaAsset.Video(
                id = 0,
                speedFactor = 1f,
                trimEndPosition = 0L,
                origOffset = 0L,
                overlaySupported = false,
                isTranscoding = false,
                frameRateType = projectFrameRate,
                audioTrackList = emptyList(),
                audioBitrate = 0,
                isTranscodingRequired = false,
                assetVideoExtractorType = DomainExtractorType.Native,
                toggledRotationExtractorType = DomainExtractorType.Native,
                src = "",
                mediaSrc = "",
                mediaFilePath = "",
                mediaWidth = 0,
                mediaHeight = 0,
                mediaVideoRotation = 0f,
                mediaColorStandard = 0,
                mediaColorTransfer = 0,
                fadeOutValue = 30f,
                importedWithoutAudioTrack = false,
                isFinalSegment = true,
                cinematicPath = "",
                audioCodec = "",
                colorStandard = 0,
                colorTransfer = 0,
                averageBitrate = 0L,
                transformations = emptyList(),
                mutedTranscodeFailed = false
            )
        }

        /**
         * Gives the same content as getEmptyTrackList, a track at index 0 holding one Blank asset,
         * but returns a single track instead of a list.
         */
        fun getEmptyBasisTrack(projectFrameRate: FrameRateType): LumaTrack {
            return LumaTrack(
                trackIndex = 0,
                assetList = listOf(getEmptyAsset(projectFrameRate))
            )
        }

        /**
         * Unlike the basis track, tracks at other levels start with no assets.
         */
        fun getEmptyTrack(level: Int): LumaTrack {
            return LumaTrack(
                trackIndex = level,
                assetList = emptyList()
            )
        }

        /**
         * Placeholder Blank with id 0; every call returns an equal id, so these are not unique.
         * Use createBlankAsset for a Blank that needs its own id.
         */
        fun getEmptyAsset(projectFrameRate: FrameRateType): MediaAsset {
            return MediaAsset.Blank(
                id = 0,
                speedFactor = 1f,
                trimEndPosition = 0L,
                origOffset = 0L,
                overlaySupported = false,
                isTranscoding = false,
                frameRateType = projectFrameRate,
            )
        }

        /**
         * Each Blank gets a fresh id from MediaAsset.generateId, so two Blanks created here do not
         * share an id.
         */
        fun createBlankAsset(projectFrameRate: FrameRateType): MediaAsset {
            val generateId = MediaAsset.generateId()
            return MediaAsset.Blank(
                id = generateId,
                name = "Blank",
                speedFactor = 1f,
                trimEndPosition = 0L,
                origOffset = 0L,
                overlaySupported = false,
                isTranscoding = false,
                frameRateType = projectFrameRate,
            )
        }

        fun getDefaultFrameRateType(): FrameRateType = FrameRateType.BasedOnFirstVideoClipAdded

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
            // Only Video and Audio assets can be reversed; every other subtype throws here, while
            // getToggledReverseMediaAsset returns such assets unchanged instead.
            return when (mediaAsset) {
                is MediaAsset.Video -> {
                    // Empty audio effects get the default filters
                    for ((trackId, effectAudio) in mediaAsset.audioTrackEffectMap) {
                        if (effectAudio.assets.isEmpty()) {
                            mediaAsset.audioTrackEffectMap[trackId] =
                                Effect.Audio(mediaAsset.createDefaultFilters())
                        }
                    }
                    // Reversal mirrors positions against the speed-scaled length: with
                    // origDuration 10000, speedFactor 2 and origTrimPosition 1000, the new
                    // origDuration is 10000 / 2 - 1000 = 4000 before frame alignment, and the same
                    // formula maps origOffset. Both values are read from the source asset, never
                    // from the fields being set in this copy.
                    mediaAsset.copy(
                        origDuration = adjustForFrameRate(
                            projectFrameRate,
                            (mediaAsset.origDuration / mediaAsset.speedFactor - mediaAsset.origTrimPosition)
                                .roundToLong()
                        ),
                        origOffset = adjustForFrameRate(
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
                        mediaSrc = src,
                        mediaFilePath = mediaInfo?.filePath ?: "",
                        mediaWidth = mediaInfo?.width ?: mediaAsset.assetWidth,
                        mediaHeight = mediaInfo?.height ?: mediaAsset.assetHeight,
                        mediaVideoRotation = mediaInfo?.videoRotation ?: mediaAsset.videoRotation,
                        mediaColorStandard = mediaInfo?.colorStandard ?: mediaAsset.colorStandard,
                        mediaColorTransfer = mediaInfo?.colorTransfer ?: mediaAsset.colorTransfer,
                        toggledAudioOscillogram = mediaAsset.audioOscillogram,
                        audioCodec = mediaInfo?.audioCodec ?: mediaAsset.audioCodec,
                        colorStandard = mediaInfo?.colorStandard ?: mediaAsset.colorStandard,
                        colorTransfer = mediaInfo?.colorTransfer ?: mediaAsset.colorTransfer
                    ).apply {
                        // reverseEffectList runs on the new copy after all fields are set, so it
                        // sees the reversed durations and offsets.
                        reverseEffectList()
                    }
                }
                is MediaAsset.Audio -> {
                    // Empty audio effects get the default filters
                    for ((trackId, effectAudio) in mediaAsset.audioTrackEffectMap) {
                        if (effectAudio.assets.isEmpty()) {
                            mediaAsset.audioTrackEffectMap[trackId] =
                                Effect.Audio(mediaAsset.createDefaultFilters())
                        }
                    }
                    // The Audio branch performs the same mirroring and source swap as the Video
                    // branch, minus the picture fields (rotation, size, color and media
                    // dimensions), which an Audio copy does not take.
                    mediaAsset.copy(
                        origDuration = adjustForFrameRate(
                            projectFrameRate,
                            (mediaAsset.origDuration / mediaAsset.speedFactor - mediaAsset.origTrimPosition)
                                .roundToLong()
                        ),
                        origOffset = adjustForFrameRate(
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
            return when (mediaAsset) {
                is MediaAsset.Video -> {
                    // An empty toggledSrc means no alternate source was ever stored, so nothing is
                    // swapped and the asset is returned with false.
                    if (mediaAsset.toggledSrc.isNotEmpty()) {
                        // The same mirroring formula is applied on every toggle, so toggling twice
                        // maps positions back through the same transform rather than restoring
                        // stored values. The current source moves into the toggled fields and the
                        // toggled source becomes current, and isReversedToggleState is inverted,
                        // not forced to true.
                        mediaAsset.copy(
                            origDuration = adjustForFrameRate(
                                projectFrameRate,
                                (mediaAsset.origDuration / mediaAsset.speedFactor - mediaAsset.origTrimPosition)
                                    .roundToLong()
                            ),
                            origOffset = adjustForFrameRate(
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
                            mediaSrc = mediaAsset.toggledSrc,
                            mediaFilePath = mediaAsset.toggledFilePath,
                            mediaWidth = mediaAsset.toggledAssetWidth,
                            mediaHeight = mediaAsset.toggledAssetHeight,
                            mediaVideoRotation = mediaAsset.toggledVideoRotation,
                            mediaColorStandard = mediaAsset.toggledColorStandard,
                            mediaColorTransfer = mediaAsset.toggledColorTransfer,
                            mediaKeyFrameInterval = mediaAsset.toggledKeyFrameInterval,
                            toggledAudioOscillogram = mediaAsset.audioOscillogram,
                            keyFrameInterval = mediaAsset.toggledKeyFrameInterval,
                            audioCodec = mediaAsset.toggledAudioCodec,
                            colorStandard = mediaAsset.toggledColorStandard,
                            colorTransfer = mediaAsset.toggledColorTransfer
                        ).apply {
                            reverseEffectList()
                        }.let {
                            // The first element of the pair tells callers whether a swap happened,
                            // so they can distinguish a real toggle from the unchanged asset.
                            Pair(true, it)
                        }
                    } else {
                        Pair(false, mediaAsset)
                    }
                }
                is MediaAsset.Audio -> {
                    // Like the Video branch, an empty toggledSrc leaves the asset as it is and
                    // reports false.
                    if (mediaAsset.toggledSrc.isNotEmpty()) {
                        mediaAsset.copy(
                            origDuration = adjustForFrameRate(
                                projectFrameRate,
                                (mediaAsset.origDuration / mediaAsset.speedFactor - mediaAsset.origTrimPosition)
                                    .roundToLong()
                            ),
                            origOffset = adjustForFrameRate(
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
         * A placeholder title with id 0, empty text and an empty list, built on the given frame
         * rate type.
         */
        fun getEmptyTitle(projectFrameRate: FrameRateType) = MediaAsset.Title(
            id = 0,
            frameRateType = projectFrameRate,
            data = TitleModel(0, "", emptyList(), true),
        )
    }
}

/*
 * Holds one media asset from a project timeline as flat, cache-friendly values: ids, names,
 * durations, positions, codec details and file paths, with toggled and original-resolution copies
 * of the video fields. Stored ids and names become domain types only through the computed getters
 * `colorTag`, `projectFrameRateType` and `transitionEffect`, which run a fresh lookup on every
 * access. The companion object holds column key strings and the integer codes stored in
 * `assetType`.
 */
package com.pelnodor.luma.data.cache.model.project

import com.pelnodor.luma.domain.entity.DomainExtractorType
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.TransitionEffect
import com.pelnodor.luma.domain.entity.gallery.DeviceFile
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.remote.RemoteAudioFile
import com.pelnodor.luma.domain.entity.remote.RemoteVideoFile
import com.pelnodor.luma.domain.entity.title.TitleModel

/**
 * Because this is a data class, `equals`, `hashCode` and `copy` cover only the constructor
 * properties. The derived getters are left out, so two assets with the same `colorTagName` always
 * compare equal on colour. The defaults let callers omit the toggled, original-resolution,
 * transition and remote fields.
 */
data class CachedMediaAsset(
    val mediaAssetId: Int,
    val assetType: Int,
    val ownerLumaTrackId: Int,
    val colorTagName: String,
    val notes: String,
    val name: String,
    val scale: Float,
    val duration: Long,
    val origDuration: Long,
    val startPosition: Long,
    val offset: Long,
    val trimPosition: Long,
    val isSelected: Boolean,
    val canLinked: Boolean,
    val linkToAssetId: Int?,
    val linkToFramePosition: Long,
    val hasAudio: Boolean,
    val projectFrameRate: Float?,
    val assetId: String? = null,
    val videoBitrate: Int = 0,
    val videoRotation: Float = 0f,
    val audioBitrate: Int = 0,
    val audioSampleRate: Int = 0,
    val channelCount: Int = 0,
    val pcmEncoding: Int,
    val isFfmpegAudioProhibited: Boolean,
    val audioExtractorType: DomainExtractorType,
    val videoExtractorType: DomainExtractorType,
    val assetHeight: Int = 0,
    val assetWidth: Int = 0,
    val src: String = "",
    val creationDateTime: Long = 0,
    val filePath: String = "",
    val isReversedToggleState: Boolean = false,
    val toggledSrc: String = "",
    val toggledFilePath: String = "",
    val toggledAssetHeight: Int = 0,
    val toggledAssetWidth: Int = 0,
    val toggledVideoRotation: Float = 0f,
    val toggledColorStandard: Int = 0,
    val toggledColorTransfer: Int = 0,
    val toggledKeyFrameInterval: Float? = null,
    val toggledAudioCodec: String = "",
    val toggledChannelCount: Int = 0,
    val ratio: Float = 1f,
    val frameRate: Float = 0f,
    val keyFrameInterval: Float? = null,
    val origResolutionSrc: String = "",
    val origResolutionFilePath: String = "",
    val origResolutionWidth: Int = 0,
    val origResolutionHeight: Int = 0,
    val origVideoRotation: Float = 0f,
    val origColorStandard: Int = 0,
    val origColorTransfer: Int = 0,
    val origKeyFrameInterval: Float? = null,
    val isProxyRequired: Boolean = false,
    val isUnsupportedVideo: Boolean = false,
    val videoCodec: String = "",
    val audioCodec: String = "",
    val colorStandard: Int = 0,
    val colorTransfer: Int = 0,
    val fileSize: Long = 0,
    val titleModel: TitleModel? = null,
    /** Transition effect id, resolved by [transitionEffect]. */
    val transitionEffectId: Int? = null,
    /** Transition clip A. */
    val clipAAttrs: CachedClipAttrs? = null,
    /** Transition clip B. */
    val clipBAttrs: CachedClipAttrs? = null,
    /** Remote video file. */
    val remoteVideoFile: RemoteVideoFile? = null,
    /** Remote audio file. */
    val remoteAudioFile: RemoteAudioFile? = null,
    /** Device gallery file. */
    val deviceFile: DeviceFile? = null,
    /** Whether the referenced file exists. */
    val isExistFile: Boolean = true
) {
    /** Resolved ColorTag from colorTagName. */
    val colorTag: ColorTag get() = ColorTag.fromName(colorTagName)

    /** Resolved FrameRateType from projectFrameRate. */
    val projectFrameRateType: FrameRateType? get() = projectFrameRate?.let { FrameRateType.fromValue(it) }

    /** Resolved transition effect from transitionEffectId. */
    val transitionEffect: TransitionEffect? get() = transitionEffectId?.let { TransitionEffect.from(it) }

    // The keys are plain compile-time strings, so column names stay identical wherever these
    // constants are referenced.
    companion object {
        const val KEY_MEDIA_ASSET_ID = "media_asset_id"
        /**
         * `PROPERTY_TRACK_LOCAL_ID` is defined from this constant, so both names resolve to the
         * same string.
         */
        const val KEY_OWNER_LUMA_TRACK_ID = "owner_luma_track_id"
        /** The owner track column under the name the relation classes use. */
        const val PROPERTY_TRACK_LOCAL_ID = KEY_OWNER_LUMA_TRACK_ID
        /**
         * This key is `PREFIX_CLIP_A_ATTRS` followed by "clip_id", which ties it to the attributes
         * of transition clip A.
         */
        const val KEY_CLIP_A_ID = "clip_a_attrs_clip_id"
        /**
         * This key mirrors `KEY_CLIP_A_ID`, using the clip B prefix.
         */
        const val KEY_CLIP_B_ID = "clip_b_attrs_clip_id"

        /**
         * `assetType` is a plain `Int`, so this class does not restrict it to these six codes;
         * code reading it must handle other values itself.
         */
        const val ASSET_TYPE_VIDEO = 0
        const val ASSET_TYPE_IMAGE = 1
        const val ASSET_TYPE_AUDIO = 2
        const val ASSET_TYPE_TITLE = 3
        const val ASSET_TYPE_BLANK = 4
        /**
         * For an asset of this type, `transitionEffectId`, `clipAAttrs` and `clipBAttrs` carry the
         * transition data.
         */
        const val ASSET_TYPE_TRANSITION = 5

        /**
         * These prefixes are the leading part of the clip A and clip B keys above.
         */
        private const val PREFIX_CLIP_A_ATTRS = "clip_a_attrs_"
        private const val PREFIX_CLIP_B_ATTRS = "clip_b_attrs_"
    }
}

package com.pelnodor.luma.domain.entity

import annotations.FieldTag
import com.pelnodor.luma.domain.entity.gallery.DeviceFile
import com.pelnodor.luma.domain.entity.markers.AssetMarker
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.remote.RemoteVideoFile

import java.io.Serializable

/**
 * Sealed, so every asset is either a Video or a Transition and a `when` over it can be exhaustive.
 * Serializable applies to both subclasses, so their field types must be serializable too.
 */
sealed class MediaAsset : Serializable {
    abstract val id: Int
    abstract var colorTag: ColorTag
    abstract var notes: String
    abstract var name: String
    /**
     * Both subclasses default this to 1f.
     */
    abstract val scale: Float
    abstract var hasAudio: Boolean
    abstract var origDuration: Long
    abstract var duration: Long
    abstract var origStartPosition: Long
    abstract var origOffset: Long
    abstract var origTrimPosition: Long
    abstract var isSelected: Boolean
    /**
     * Defaults differ by subclass. Video starts as not linkable and Transition starts as linkable.
     */
    abstract var canLinked: Boolean
    abstract var linkToAssetId: Int?
    abstract var linkToFramePosition: Long
    /**
     * Nullable here. Transition defaults it to null, while a Video must always be given a value,
     * even if that value is null.
     */
    abstract var projectFrameRate: FrameRateType?
    @FieldTag("base_effectList")
    private var effectList: List<Effect> = emptyList()

    /**
     * False for every asset except Transition, which overrides it to true.
     */
    open val isTransition: Boolean
        get() = false

    /**
     * Not a data class, so two Video instances are equal only when they are the same object. Equal
     * field values do not make them equal.
     */
    class Video(
        override val id: Int,
        override var colorTag: ColorTag = ColorTag.White,
        override var notes: String = "",
        override var name: String = "",
        override val scale: Float = 1f,
        override var hasAudio: Boolean = false,
        override var origDuration: Long = 0L,
        override var duration: Long = 0L,
        override var origStartPosition: Long = 0L,
        override var origOffset: Long = 0L,
        override var origTrimPosition: Long = 0L,
        override var isSelected: Boolean = false,
        override var canLinked: Boolean = false,
        override var linkToAssetId: Int? = null,
        override var linkToFramePosition: Long = 0L,
        var startTransition: Transition,
        var endTransition: Transition,
        var effectList: List<Effect>,
        var audioOscillogram: AudioOscillogram,
        override var projectFrameRate: FrameRateType?,
        val videoBitrate: Int = 0,
        val videoRotation: Float = 0f,
        val audioBitrate: Int = 0,
        val sampleRateHz: Int = 0,
        val channelCount: Int = 0,
        val audioTrackList: List<AudioTrackItem>,
        val audioTrackEffectMap: Map<Int, Effect.Audio>,
        val pcmEncoding: Int = 0,
        val isFfmpegAudioProhibited: Boolean,
        val audioExtractorType: DomainExtractorType,
        val videoExtractorType: DomainExtractorType,
        val assetHeight: Int = 0,
        val assetWidth: Int = 0,
        val src: String,
        val creationDateTime: Long = 0L,
        var remoteFile: RemoteVideoFile,
        var deviceFile: DeviceFile.Video,
        var filePath: String,
        private val isReversedToggleState: Boolean = false,
        val toggledSrc: String,
        val toggledFilePath: String,
        val toggledAssetHeight: Int = 0,
        val toggledAssetWidth: Int = 0,
        val toggledVideoRotation: Float = 0f,
        val toggledColorStandard: Int = 0,
        val toggledColorTransfer: Int = 0,
        val toggledAudioTrackList: List<AudioTrackItem>,
        val toggledAudioCodec: String,
        val toggledChannelCount: Int = 0,
        val toggledKeyFrameInterval: Float? = null,
        val origResolutionSrc: String,
        val origResolutionFilePath: String,
        val origResolutionWidth: Int = 0,
        val origResolutionHeight: Int = 0,
        val origVideoRotation: Float = 0f,
        val origColorStandard: Int = 0,
        val origColorTransfer: Int = 0,
        val origKeyFrameInterval: Float? = null,
        var toggledAudioOscillogram: AudioOscillogram,
        val ratio: Float = 0f,
        val frameRate: Float = 0f,
        val keyFrameInterval: Float? = null,
        val isProxyRequired: Boolean = false,
        val isUnsupportedVideo: Boolean = false,
        val videoCodec: String,
        val audioCodec: String,
        val colorStandard: Int = 0,
        val colorTransfer: Int = 0,
        val fileSize: Long = 0L,
        val markerList: List<AssetMarker>,
        val isFileExist: Boolean = false,
    ) : MediaAsset()

    /**
     * As a data class, transitions compare and copy by value. maxDuration is marked transient, so
     * Java serialization skips it and it comes back as 0 after deserializing.
     */
    data class Transition(
        override val id: Int,
        override var colorTag: ColorTag = ColorTag.White,
        override var notes: String = "",
        override var name: String = "",
        override val scale: Float = 1f,
        override var hasAudio: Boolean = false,
        override var origDuration: Long = 0L,
        override var duration: Long = 0L,
        override var origStartPosition: Long = 0L,
        override var origOffset: Long = 0L,
        override var origTrimPosition: Long = 0L,
        override var isSelected: Boolean = false,
        override var canLinked: Boolean = true,
        override var linkToAssetId: Int? = null,
        override var linkToFramePosition: Long = 0L,
        override var projectFrameRate: FrameRateType? = null,
        val transitionEffect: TransitionEffect,
        var clipAAttrs: ClipAttrs? = null,
        var clipBAttrs: ClipAttrs? = null,
        @Transient var maxDuration: Long = 0L,
    ) : MediaAsset() {
        override val isTransition: Boolean
            get() = true

        // Both clip attributes set means the transition sits between two clips. If both are null,
        // this and the two checks below are all false.
        val isBridgeTransition: Boolean
            get() = clipBAttrs != null && clipAAttrs != null

        // Only the first clip's attributes are set, so the transition ends a clip and has nothing
        // after it.
        val isEndTransition: Boolean
            get() = clipAAttrs != null && clipBAttrs == null

        // Only the second clip's attributes are set, so the transition opens a clip with nothing
        // before it.
        val isStartTransition: Boolean
            get() = clipAAttrs == null && clipBAttrs != null
    }
}

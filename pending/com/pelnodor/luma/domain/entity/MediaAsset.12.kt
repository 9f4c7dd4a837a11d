package com.pelnodor.luma.domain.entity

import annotations.SerialKey
import com.pelnodor.luma.domain.entity.gallery.DeviceFile
import com.pelnodor.luma.domain.entity.markers.AssetMarker
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.remote.RemoteVideoFile
import java.io.Serializable

/**
 * Base of all timeline assets. It implements java.io.Serializable, so every property a subclass
 * adds must also be serializable, or writing the object fails at runtime.
 */
sealed class MediaAsset : Serializable {

    /**
     * Video declares its own public endTransition in its constructor, so that value lives in a
     * separate field. This private one can only be read or written inside MediaAsset.
     */
    @SerialKey("base_endTransition")
    private var endTransition: Transition? = null

    /**
     * Same split as endTransition. Video's constructor startTransition is a distinct property from
     * this private base field.
     */
    @SerialKey("base_startTransition")
    private var startTransition: Transition? = null

    /**
     * Open so Video can override it as a constructor property, which makes it part of the data
     * class equals, hashCode and copy. The "base_" key keeps this field's serialized name apart
     * from any key a subclass gives its override.
     */
    @SerialKey("base_effectList")
    open var effectList: List<Effect> = emptyList()

    /**
     * Video overrides this as well. Its backing field, not this one, holds the value the subclass
     * passes in; this field keeps its default.
     */
    @SerialKey("base_audioOscillogram")
    open var audioOscillogram: AudioOscillogram = AudioOscillogram()

    /**
     * The key is spelled "Oscilogram" while the property is spelled "Oscillogram". The key is the
     * serialized name, so renaming it would change the key that data is written under.
     */
    @SerialKey("base_toggledAudioOscilogram")
    open var toggledAudioOscillogram: AudioOscillogram = AudioOscillogram()

    /**
     * @property id                   the id of asset
     * @property colorTag             the color variant of asset
     * @property notes                the asset notes
     * @property name                 the asset name
     * @property scale                the scale of asset
     * @property hasAudio             true if asset has audio
     * @property duration             the asset duration (playback duration)
     * @property origDuration         the original asset duration
     * @property origStartPosition    the original asset's start trim frame position
     * @property origOffset           the original asset offset
     * @property origTrimPosition     the original asset's end trim frame
     * @property isSelected           true if the asset is selected
     * @property projectFrameRate     the project frame rate in asset class
     * @property keyFrameInterval     keyframe interval
     * @property effectList           list of effects can be applied to asset
     * @property audioTrackList       list of audio tracks of asset
     * @property audioTrackEffectMap  map of <index of audio track, effect for this audio track>
     * @property pcmEncoding          the type of pcm data encoding
     * @property isFfmpegAudioProhibited true if asset can not be processed with ffmpeg
     * @property videoExtractorType   specifies type of extractor for video data
     * @property audioExtractorType   specifies type of extractor for audio data
     * @property markerList           list of markers in asset
     */
    data class Video(
        val id: Int,
        var colorTag: ColorTag = ColorTag.White,
        var notes: String = "",
        var name: String = "",
        val scale: Float = 1.0f,
        var hasAudio: Boolean = true,
        var origDuration: Long = 0L,
        var duration: Long = 0L,
        var origStartPosition: Long = 0L,
        var origOffset: Long = 0L,
        var origTrimPosition: Long = 0L,
        var isSelected: Boolean = false,
        var canLinked: Boolean = true,
        var linkToAssetId: Int? = null,
        var linkToFramePosition: Long = 0L,
        var startTransition: Transition? = null,
        var endTransition: Transition? = null,
        override var effectList: List<Effect> = emptyList(),
        override var audioOscillogram: AudioOscillogram = AudioOscillogram(),
        private var projectFrameRate: FrameRateType? = null,
        val videoBitrate: Int = 0,
        val videoRotation: Float = 0.0f,
        val audioBitrate: Int = 0,
        val sampleRateHz: Int = 0,
        val channelCount: Int = 0,
        val audioTrackList: List<AudioTrackItem>,
        val audioTrackEffectMap: Map<Int, Effect.Audio> = mutableMapOf(),
        val pcmEncoding: Int,
        val isFfmpegAudioProhibited: Boolean,
        val audioExtractorType: DomainExtractorType,
        val videoExtractorType: DomainExtractorType,
        val assetHeight: Int = 0,
        val assetWidth: Int = 0,
        val src: String,
        val creationDateTime: Long = 0L,
        var remoteFile: RemoteVideoFile? = null,
        var deviceFile: DeviceFile.Video? = null,
        var filePath: String = "",
        val isReversedToggleState: Boolean = false,
        val toggledSrc: String = "",
        val toggledFilePath: String = "",
        val toggledAssetHeight: Int = 0,
        val toggledAssetWidth: Int = 0,
        val toggledVideoRotation: Float = 0.0f,
        val toggledColorStandard: Int = 0,
        val toggledColorTransfer: Int = 0,
        val toggledAudioTrackList: List<AudioTrackItem> = emptyList(),
        val toggledAudioCodec: String = "",
        val toggledChannelCount: Int = 0,
        val toggledKeyFrameInterval: Float? = null,
        val origResolutionSrc: String,
        val origResolutionFilePath: String,
        val origResolutionWidth: Int,
        val origResolutionHeight: Int,
        val origVideoRotation: Float,
        val origColorStandard: Int,
        val origColorTransfer: Int,
        val origKeyFrameInterval: Float? = null,
        override var toggledAudioOscillogram: AudioOscillogram = AudioOscillogram(),
        val ratio: Float = 1.7777778f,
        val frameRate: Float = 30.0f,
        private val keyFrameInterval: Float? = null,
        val isProxyRequired: Boolean,
        val isUnsupportedVideo: Boolean,
        val videoCodec: String,
        val audioCodec: String,
        val colorStandard: Int,
        val colorTransfer: Int,
        val fileSize: Long,
        val markerList: List<AssetMarker>,
        val isFileExist: Boolean
    ) : MediaAsset()

}

package com.pelnodor.luma.domain.entity

import annotations.FieldKey
import com.pelnodor.luma.domain.entity.gallery.DeviceFile
import com.pelnodor.luma.domain.entity.markers.AssetMarker
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.remote.RemoteVideoFile
import java.io.Serializable

/**
 * Serializable reaches every property, so each type held here (ColorTag, Transition, Effect,
 * AudioOscillogram, markers, file references) must also be serializable or writing an asset fails
 * at runtime.
 */
sealed class MediaAsset : Serializable {
    abstract val id: Int
    abstract var colorTag: ColorTag
    abstract var name: String
    abstract var notes: String
    abstract var duration: Long
    abstract var origDuration: Long
    abstract var origStartPosition: Long
    /**
     * Open with a default of 0 rather than abstract, so a subclass that never overrides it starts
     * with no offset.
     */
    open var origOffset: Long = 0L
    /**
     * Null means the asset is not linked; linkToFramePosition is then carried alongside unused.
     */
    abstract var linkToAssetId: Int?
    abstract var canLinked: Boolean
    abstract var linkToFramePosition: Long
    abstract var hasAudio: Boolean
    abstract val assetMarkerList: List<AssetMarker>

    // Base-class fields are stored under "base_"-prefixed keys
    @field:FieldKey("base_startTransition")
    open var startTransition: Transition? = null
    /**
     * Each base property carries its own prefixed key, so a same-named override declared in a
     * subclass constructor is not stored under the same key.
     */
    @field:FieldKey("base_endTransition")
    open var endTransition: Transition? = null
    @field:FieldKey("base_effectList")
    open var effectList: List<Effect> = emptyList()
    @field:FieldKey("base_audioOscillogram")
    open var audioOscillogram: AudioOscillogram = AudioOscillogram()
    /**
     * Video overrides this without a default, so every Video must be given its toggled oscillogram
     * at construction.
     */
    @field:FieldKey("base_toggledAudioOscilogram")
    open var toggledAudioOscillogram: AudioOscillogram = AudioOscillogram()

    /**
     * Being a data class, equals, hashCode and copy cover only the constructor parameters;
     * base-class fields that Video does not override are left out.
     */
    data class Video(
        override val id: Int,
        override var colorTag: ColorTag,
        override var notes: String,
        override var name: String,
        val scale: Float,
        override var hasAudio: Boolean,
        override var origDuration: Long,
        override var duration: Long,
        override var origStartPosition: Long,
        override var origOffset: Long,
        var origTrimPosition: Long,
        var isSelected: Boolean,
        override var canLinked: Boolean,
        override var linkToAssetId: Int?,
        override var linkToFramePosition: Long,
        override var startTransition: Transition? = null,
        override var endTransition: Transition? = null,
        override var effectList: List<Effect> = emptyList(),
        override var audioOscillogram: AudioOscillogram = AudioOscillogram(),
        var projectFrameRate: FrameRateType? = null,
        val videoBitrate: Int,
        val videoRotation: Float,
        val audioBitrate: Int,
        val sampleRateHz: Int,
        val channelCount: Int,
        val audioTrackList: List<AudioTrackItem>,
        val audioTrackEffectMap: Map<Int, Effect.Audio> = emptyMap(),
        val pcmEncoding: Int,
        val isFfmpegAudioProhibited: Boolean,
        val audioExtractorType: DomainExtractorType,
        val videoExtractorType: DomainExtractorType,
        val assetHeight: Int,
        val assetWidth: Int,
        val src: String,
        val creationDateTime: Long,
        var remoteFile: RemoteVideoFile?,
        var deviceFile: DeviceFile.Video?,
        var filePath: String,
        val isReversedToggleState: Boolean,

        val toggledSrc: String,
        val toggledFilePath: String,

        val toggledAssetHeight: Int,
        val toggledAssetWidth: Int,

        val toggledVideoRotation: Float,

        val toggledColorStandard: Int,
        val toggledColorTransfer: Int,
        val toggledAudioTrackList: List<AudioTrackItem>,
        val toggledAudioCodec: String,
        val toggledChannelCount: Int,
        val toggledKeyFrameInterval: Float?,

        val origResolutionSrc: String,
        val origResolutionFilePath: String,
        val origResolutionWidth: Int,
        val origResolutionHeight: Int,
        val origVideoRotation: Float,
        val origColorStandard: Int,
        val origColorTransfer: Int,
        val origKeyFrameInterval: Float?,
        override var toggledAudioOscillogram: AudioOscillogram,

        val ratio: Float,
        val frameRate: Float,
        val keyFrameInterval: Float?,
        val isProxyRequired: Boolean,
        val isUnsupportedVideo: Boolean,
        val videoCodec: String,
        val audioCodec: String,
        val colorStandard: Int,
        val colorTransfer: Int,

        val fileSize: Long,
        val markerList: List<AssetMarker>,
        val isFileExist: Boolean
    ) : MediaAsset() {
        // Exposes the constructor-supplied markerList as the base-class marker list, so code
        // holding a MediaAsset reads markers without knowing the subtype.
        override val assetMarkerList: List<AssetMarker> get() = markerList
    }

}

package com.pelnodor.luma.domain.entity

import annotations.SerialKey
import com.pelnodor.luma.domain.entity.gallery.DeviceFile
import com.pelnodor.luma.domain.entity.markers.AssetMarker
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.remote.RemoteAudioFile
import java.io.Serializable

/**
 * Implements java.io.Serializable, so every property type reachable from an instance must also be
 * serializable for Java serialization to succeed.
 */
sealed class MediaAsset : Serializable {

    // Base fields are serialized under prefixed keys, apart from the subclasses' own fields of the same names.
    @SerialKey("base_endTransition")
    open var endTransition: Transition? = null
    @SerialKey("base_startTransition")
    open var startTransition: Transition? = null
    /**
     * An empty list, not null, is the default, so readers can iterate without a null check.
     */
    @SerialKey("base_effectList")
    open var effectList: List<Effect> = emptyList()
    /**
     * Starts as a default AudioOscillogram rather than null, so the property is never null.
     */
    @SerialKey("base_audioOscillogram")
    open var audioOscillogram: AudioOscillogram = AudioOscillogram()
    /**
     * The toggled oscillogram is kept apart from the normal one, and Audio pairs it with
     * toggledSrc, toggledFilePath, toggledAudioTrackList and toggledChannelCount.
     */
    @SerialKey("base_toggledAudioOscilogram")
    open var toggledAudioOscillogram: AudioOscillogram = AudioOscillogram()

    /**
     * Overrides each base field in its constructor, so the values live in this class's own
     * properties; the base class's prefixed keys keep the inherited backing fields from sharing
     * serialized names with these.
     */
    data class Audio(
        override val id: Int,
        override var colorTag: ColorTag?,
        override var notes: String?,
        override var name: String?,
        override val scale: Float,
        override var hasAudio: Boolean,
        override var origDuration: Long,
        override var duration: Long,
        override var origStartPosition: Long,
        override var origOffset: Long,
        var origTrimPosition: Long,
        override var isSelected: Boolean,
        override var canLinked: Boolean,
        override var linkToAssetId: Int?,
        override var linkToFramePosition: Long,
        override var startTransition: Transition?,
        override var endTransition: Transition?,
        override var effectList: List<Effect>,
        override var audioOscillogram: AudioOscillogram,
        var projectFrameRate: FrameRateType?,
        val audioBitrate: Int,
        val sampleRateHz: Int,
        val channelCount: Int,
        val audioTrackList: List<AudioTrackItem>,
        val audioTrackEffectMap: Map<Int, Effect.Audio>,
        val pcmEncoding: Int,
        val isFfmpegAudioProhibited: Boolean,
        val audioExtractorType: DomainExtractorType?,
        val src: String?,
        val creationDateTime: Long,
        var remoteFile: RemoteAudioFile?,
        var deviceFile: DeviceFile.Audio?,
        var filePath: String?,
        val isReversedToggleState: Boolean,
        val toggledSrc: String?,
        val toggledFilePath: String?,
        override var toggledAudioOscillogram: AudioOscillogram,
        val toggledAudioTrackList: List<AudioTrackItem>,
        val toggledAudioCodec: String?,
        val toggledChannelCount: Int,
        override val audioCodec: String?,
        override val fileSize: Long,
        override val markerList: List<AssetMarker>,
        override val isFileExist: Boolean
    ) : MediaAsset()
}

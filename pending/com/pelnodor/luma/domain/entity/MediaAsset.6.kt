package com.pelnodor.luma.domain.entity

import annotations.FieldName
import com.pelnodor.luma.domain.entity.gallery.DeviceFile
import com.pelnodor.luma.domain.entity.markers.AssetMarker
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.remote.RemoteAudioFile
import java.io.Serializable

/**
 * Serializable, so every property of a subclass, including nested types such as Transition and
 * Effect, must be serializable too, or writing the asset fails at runtime.
 */
sealed class MediaAsset : Serializable {
    /** ---------------------common propertis for [MediaAsset]---------------------*/
    abstract var notes: String
    /**
     * Declared var so a subclass must accept reassignment.
     */
    abstract var colorTag: ColorTag
    abstract val assetMarkerList: List<AssetMarker>

    /**
     * FieldName keys carry a "base_" prefix so the base-class fields stay apart from the
     * same-named overrides in subclasses such as Audio.
     */
    @FieldName("base_endTransition")
    open var endTransition: Transition? = null

    @FieldName("base_startTransition")
    open var startTransition: Transition? = null

    @FieldName("base_effectList")
    open var effectList = listOf<Effect>()

    @FieldName("base_audioOscillogram")
    open var audioOscillogram: AudioOscillogram = AudioOscillogram()

    /**
     * Holds the waveform for the toggled source; Audio keeps it alongside toggledSrc and
     * toggledFilePath so both states are ready without a rebuild.
     */
    @FieldName("base_toggledAudioOscilogram")
    open var toggledAudioOscillogram: AudioOscillogram = AudioOscillogram()

    data class Audio(
        /** ---------------------common propertis for [MediaAsset]---------------------*/
        override val id: Int,
        override var colorTag: ColorTag,
        override var notes: String,
        override var name: String,
        override val scale: Float,
        override var hasAudio: Boolean,
        override var origDuration: Long,
        override var duration: Long,
        override var origStartPosition: Long,
        override var origOffset: Long,
        override var origTrimPosition: Long,
        override var isSelected: Boolean,
        override var canLinked: Boolean,
        override var linkToAssetId: Int?,
        override var linkToFramePosition: Long,
        override var startTransition: Transition?,
        override var endTransition: Transition?,
        override var effectList: List<Effect>,
        override var audioOscillogram: AudioOscillogram,
        override var projectFrameRate: FrameRateType?,
        /** ---------------------own properties for [MediaAsset.Audio]---------------------*/
        val audioBitrate: Int,
        val sampleRateHz: Int,
        val channelCount: Int,
        val audioTrackList: List<AudioTrackItem>,
        val audioTrackEffectMap: Map<Int, Effect.Audio>,
        val pcmEncoding: Int,
        val isFfmpegAudioProhibited: Boolean,
        val audioExtractorType: DomainExtractorType,
        val src: String,
        val creationDateTime: Long,
        var remoteFile: RemoteAudioFile?,
        var deviceFile: DeviceFile.Audio?,
        var filePath: String,
        val isReversedToggleState: Boolean,
        val toggledSrc: String,
        val toggledFilePath: String,
        override var toggledAudioOscillogram: AudioOscillogram,
        val toggledAudioTrackList: List<AudioTrackItem>,
        val toggledAudioCodec: String,
        val toggledChannelCount: Int,
        val audioCodec: String,
        val fileSize: Long,
        val markerList: List<AssetMarker>,
        val isFileExist: Boolean
    ) : MediaAsset() {
        // Serves the marker list under the common property name, so code holding any MediaAsset
        // reads Audio markers the same way; it returns the same list as markerList.
        override val assetMarkerList: List<AssetMarker>
            get() = markerList
        // Mirrors isFileExist, which is fixed at construction, so this stays false for a missing
        // file until a new copy is made.
        override val isFileFind: Boolean
            get() = isFileExist
    }
}

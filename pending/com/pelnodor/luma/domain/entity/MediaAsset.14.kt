package com.pelnodor.luma.domain.entity

import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset
import com.pelnodor.luma.domain.entity.filters.audio.types.VolumeAudioType
import com.pelnodor.luma.domain.entity.veldadex.FitModeType
import com.pelnodor.luma.domain.entity.gallery.DeviceFile
import com.pelnodor.luma.domain.entity.markers.AssetMarker
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.remote.RemoteVideoFile
import annotations.SerializedKey
import java.io.Serializable
import kotlin.math.roundToLong

sealed class MediaAsset : Serializable {


    @SerializedKey("base_effectList")
    open var effectList: List<Effect> = emptyList()

    @SerializedKey("base_startTransition")
    open var startTransition: Transition? = null

    @SerializedKey("base_endTransition")
    open var endTransition: Transition? = null

    @SerializedKey("base_audioOscillogram")
    open var audioOscillogram = AudioOscillogram()

    @SerializedKey("base_toggledAudioOscilogram")
    open var toggledAudioOscillogram = AudioOscillogram()

    /**
     * Video takes the transitions, effects and oscillograms as constructor parameters, so the
     * base-class defaults never apply to it.
     */
    data class Video(
        val id: Int,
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
        val videoBitrate: Int,
        val videoRotation: Float,
        val audioBitrate: Int,
        val sampleRateHz: Int,
        val channelCount: Int,
        val audioTrackList: List<AudioTrackItem>,
        val audioTrackEffectMap: Map<Int, Effect.Audio>,
        val pcmEncoding: Int,
        val isFfmpegAudioProhibited: Boolean,
        val audioExtractorType: DomainExtractorType,
        val videoExtractorType: DomainExtractorType,
        override val assetHeight: Int,
        override val assetWidth: Int,
        val src: String,
        override val creationDateTime: Long,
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
        override val origResolutionSrc: String,
        override val origResolutionFilePath: String,
        override val origResolutionWidth: Int,
        override val origResolutionHeight: Int,
        val origVideoRotation: Float,
        override val origColorStandard: Int,
        override val origColorTransfer: Int,
        override val origKeyFrameInterval: Float?,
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
        val isFileExist: Boolean,
    ) : MediaAsset() {

        // This mirrors the isFileExist constructor value and is never recomputed.
        override val isFileFind: Boolean
            get() = isFileExist

        override fun stateProxyRequired(): Boolean = isProxyRequired

        fun setFitModeType(fitModeType: FitModeType) {
            this.setTransformationFitMode(fitModeType)
        }

        // Replaces the volume filters of every audio effect with one minimum-volume filter spanning the whole asset
        fun setMinVolume() {
            // When the project frame rate is not set, the method returns without touching any
            // effect, so no minimum-volume filter is applied.
            val frameRate = projectFrameRate?.frameRate ?: return
            // The list is rebuilt and reassigned rather than edited in place, so holders of the
            // old list keep seeing the old effects.
            effectList = effectList.map {
                if (it is Effect.Audio) {
                    // Existing volume filters are dropped first so the new one is the only volume
                    // filter on the effect; all other audio filters are kept as they were.
                    val assets = it.assets.filterNot { it2 ->
                        it2.startEffect is AudioFilter.Volume
                    }.toMutableList()
                    // The same filter is used as both start and end effect, so the level stays
                    // flat across the whole span.
                    val effect = AudioFilter.Volume(1, true, false, false, VolumeAudioType.Volume, -90.0f)
                    // The span runs from 0 to the duration scaled by the speed factor, rounded;
                    // for example, duration 1000 with speedFactor 1.5 gives toTime 1500. It is
                    // then recalculated against the project frame rate and the same speed factor.
                    assets.add(
                        AudioFilterAsset(
                            isSelected = false,
                            id = 0L,
                            startPosition = 0L,
                            atTime = 0L,
                            toTime = (duration * speedFactor).roundToLong(),
                            startEffect = effect,
                            endEffect = effect
                        ).getRecalculatedEffectAsset(
                            frameRate = frameRate,
                            speedFactor = speedFactor
                        )
                    )
                    // Only the assets list changes; copy keeps every other field of the audio
                    // effect.
                    it.copy(
                        assets = assets
                    )
                } else {
                    // Non-audio effects are passed through unchanged and keep their position in
                    // the list.
                    it
                }
            }
        }
    }
}

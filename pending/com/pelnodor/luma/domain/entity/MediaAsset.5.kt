package com.pelnodor.luma.domain.entity

import annotations.StorageKey
import com.pelnodor.luma.domain.entity.veldadex.FitModeType
import com.pelnodor.luma.domain.entity.gallery.DeviceFile
import com.pelnodor.luma.domain.entity.markers.AssetMarker
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.remote.RemoteAudioFile
import java.io.Serializable
import kotlin.math.roundToLong

sealed class MediaAsset : Serializable {

    @StorageKey("base_startTransition")
    open var startTransition: Transition? = null

    @StorageKey("base_endTransition")
    open var endTransition: Transition? = null

    /** Applied effects */
    @StorageKey("base_effectList")
    open var effectList: List<Effect> = listOf()

    /** Oscillogram data */
    @StorageKey("base_audioOscillogram")
    open var audioOscillogram = AudioOscillogram()

    /**
     * This is stored under its own key, separate from audioOscillogram, so the toggled state keeps
     * its own waveform.
     */
    @StorageKey("base_toggledAudioOscilogram")
    open var toggledAudioOscillogram = AudioOscillogram()

    abstract var hasAudio: Boolean

    abstract var linkToAssetId: Int?

    abstract var linkToFramePosition: Long

    abstract var name: String

    abstract var notes: String

    abstract var origDuration: Long

    abstract var origOffset: Long

    abstract var origStartPosition: Long

    abstract var origTrimPosition: Long

    abstract var projectFrameRate: FrameRateType?

    abstract var isSelected: Boolean

    fun setTransformationFitMode(fitModeType: FitModeType) {
        // This only checks whether a transformation already exists. When there are several, the
        // fit mode is set on every one of them.
        val transformationList = effectList.filterIsInstance<Effect.Transformation>()
        if (transformationList.isNotEmpty()) {
            effectList = effectList.map {
                if (it is Effect.Transformation) {
                    // The copy keeps all global transformation fields except fitMode. The assets
                    // argument is not passed, so it takes the copy default.
                    it.copy(it.globalTransformation.copy(fitMode = fitModeType))
                } else it
            }
        } else {
            // With no transformation present, a default one is added at the end of the list,
            // carrying only the requested fit mode.
            val transformationEffect = Effect.Transformation()
            // effectList is replaced with a new list rather than changed in place, so a list
            // obtained earlier is not affected.
            effectList = effectList.toMutableList().apply {
                add(transformationEffect.copy(transformationEffect.globalTransformation.copy(fitMode = fitModeType)))
            }
        }
    }

    /** Shifts the assets of every effect back by [shift] at the project frame rate. */
    fun shiftBackEffects(shift: Long) {
        // Effect assets are shifted in frames, so the call throws IllegalStateException when no
        // project frame rate is set and leaves effectList unchanged.
        projectFrameRate?.let { frameRateType ->
            val frameRate = frameRateType.frameRate
            effectList = effectList.map { effect ->
                when (effect) {
                    is Effect.Transformation -> {
                        // The global transformation is kept as it is. Only the per-asset entries
                        // are shifted, together with the asset's speedFactor.
                        val globalTransformation = effect.globalTransformation
                        Effect.Transformation(
                            globalTransformation,
                            effect.assets.map { it.shiftBackEffect(shift, frameRate, speedFactor) }
                        )
                    }
                    is Effect.Video -> Effect.Video(
                        effect.assets.map { it.shiftBackEffect(shift, frameRate, speedFactor) }
                    )
                    is Effect.Audio -> Effect.Audio(
                        effect.assets.map { it.shiftBackEffect(shift, frameRate, speedFactor) }
                    )
                    else -> effect
                }
            }
        } ?: throw IllegalStateException("Not defined projectFrameRate")
    }

    /**
     * By default no proxy is required. Subclasses can override this to request one.
     */
    open fun stateProxyRequired(): Boolean = false

    /** Rounds the duration to whole frames, dropping one frame when an even count is requested and the count is odd. */
    fun updateTransitionDuration(evenFrames: Boolean) {
        // Converts milliseconds to a frame count at harmonizeFrameRate, rounding to the nearest
        // frame; for example, 1030 ms at 30 fps gives 30.9, which rounds to 31 frames.
        val frames = (actualDuration / 1000.0 * harmonizeFrameRate).roundToLong()
        // With evenFrames set, an odd count drops one frame, so 31 frames becomes 30 and the
        // duration becomes 1000 ms. An even count is kept as it is.
        duration = ((if (evenFrames && frames % 2 != 0L) frames - 1L else frames) / harmonizeFrameRate * 1000.0).roundToLong()
        // The trim position is set to the rounded duration, so both values always agree after this
        // call.
        origTrimPosition = duration
    }

    /**
     * Several fields, such as audioTrackList, pcmEncoding, src and audioCodec, have no default and
     * must always be supplied.
     */
    data class Audio(
        val id: Int,
        var colorTag: ColorTag = ColorTag.White,
        override var notes: String = "",
        override var name: String = "",
        val scale: Float = 1.0f,
        override var hasAudio: Boolean = true,
        override var origDuration: Long = 0L,
        override var duration: Long = 0L,
        override var origStartPosition: Long = 0L,
        override var origOffset: Long = 0,
        override var origTrimPosition: Long = 0L,
        override var isSelected: Boolean = false,
        var canLinked: Boolean = true,
        override var linkToAssetId: Int? = null,
        override var linkToFramePosition: Long = 0L,
        override var startTransition: Transition? = null,
        override var endTransition: Transition? = null,
        override var effectList: List<Effect> = emptyList(),
        override var audioOscillogram: AudioOscillogram = AudioOscillogram(),
        override var projectFrameRate: FrameRateType? = null,
        // domain specific
        val audioBitrate: Int = 0,
        val sampleRateHz: Int = 0,
        val channelCount: Int = 0,
        val audioTrackList: List<AudioTrackItem>,
        val audioTrackEffectMap: Map<Int, Effect.Audio> = mutableMapOf(),
        val pcmEncoding: Int,
        val isFfmpegAudioProhibited: Boolean,
        val audioExtractorType: DomainExtractorType,
        val src: String,
        val creationDateTime: Long,
        var remoteFile: RemoteAudioFile? = null,
        var deviceFile: DeviceFile.Audio? = null,
        var filePath: String = "",
        val isReversedToggleState: Boolean = false,
        val toggledSrc: String = "",
        val toggledFilePath: String = "",
        override var toggledAudioOscillogram: AudioOscillogram = AudioOscillogram(),
        val toggledAudioTrackList: List<AudioTrackItem> = listOf(),
        val toggledAudioCodec: String = "",
        val toggledChannelCount: Int = 0,
        val audioCodec: String,
        val fileSize: Long,
        val markerList: List<AssetMarker>,
        val isFileExist: Boolean,
    ) : MediaAsset()
}

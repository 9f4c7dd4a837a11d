package player2

import luma.media.MediaCodecParams
import luma.media.MediaInfo2
import luma.media.PlayAsset

// The parts of a PlayAsset under the names VideoDecoder reads: config is its media info,
// decodePolicy its codec parameters.

val PlayAsset.config: MediaInfo2 get() = mediaInfo

val PlayAsset.decodePolicy: MediaCodecParams get() = mediaCodecParams

/** The extractor the video track is read with. */
val MediaInfo2.extractorType get() = videoExtractorType

val MediaInfo2.durationMs: Long get() = mediaSourceDuration

/** The media info keeps no codec profile: 0 asks for none (any codec of the type will do). */
val MediaInfo2.codecProfile: Int get() = 0

/** Hardware decoding is preferred unless the asset needs a software decoder. */
val MediaCodecParams.isHardwarePreferred: Boolean get() = !isNeedSoftwareDecoder

/** Sample range (first and last sample time, in µs) a VideoDecoder found for an asset, by asset id. */
data class DecodedRange(val id: Int, val startUs: Long, val endUs: Long)

/** Seconds past a sync sample that the decoder still reaches by decoding forward: the key frame interval. */
val MediaInfo2.preRollSeconds: Float get() = keyFrameInterval

/** The asset's playback speed: the factor of its speed effect, 1 without one. */
val PlayAsset.playbackSpeed: Double
    get() = (effectList.filterIsInstance<luma.media.Speed>().firstOrNull()?.effect?.speedFactor ?: 1f).toDouble()

/** The id of the asset that failed. */
val ErrorEvent.playAsset: Int get() = playAssetId

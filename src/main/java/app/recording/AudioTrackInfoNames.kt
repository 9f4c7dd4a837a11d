package app.recording

import audio.track.AudioTrackInfo
import com.pelnodor.luma.extractor.entity.ExtractorType

// AudioTrackInfo's fields under the names the recorded-audio import reads them by.

val AudioTrackInfo.index: Int
    get() = trackIndex

val AudioTrackInfo.mime: String
    get() = audioCodec

val AudioTrackInfo.sampleRate: Int
    get() = sampleRateHz

val AudioTrackInfo.extractorType: ExtractorType
    get() = audioExtractorType

/** The last constructor flag (isFfmpegAudioProhibited), which the import hands on as is. */
val AudioTrackInfo.isDefault: Boolean
    get() = isFfmpegAudioProhibited

/** A copy with another channel layout; every other field is kept. */
fun AudioTrackInfo.copy(channelCount: Int = this.channelCount, sampleRate: Int = this.sampleRateHz): AudioTrackInfo =
    AudioTrackInfo(trackIndex, audioCodec, channelCount, sampleRate, language, pcmEncoding, audioExtractorType, isFfmpegAudioProhibited)

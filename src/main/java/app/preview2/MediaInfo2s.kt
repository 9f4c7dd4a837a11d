/*
 * Builds a luma.media.MediaInfo2 from named parameters, so the timeline mapper can pass each field
 * by name. The body hands them on positionally in the declared order. Audio sample rate and
 * channel count go in as the eleventh and twelfth values.
 */
package app.preview2

import com.pelnodor.luma.extractor.entity.ExtractorType
import luma.media.ClipMediaType

/**
 * Gives the class a name the function MediaInfo2 below does not share. The call in that function's
 * body then reaches the class constructor, not the function itself.
 */
private typealias MediaInfo2Class = luma.media.MediaInfo2

/** [luma.media.MediaInfo2] by the names the timeline mapper gives its fields. */
fun MediaInfo2(
    mediaType: ClipMediaType,
    width: Int,
    height: Int,
    duration: Long,
    frameRate: Float,
    keyFrameInterval: Float,
    videoRotation: Float,
    videoBitrate: Int,
    videoCodec: String,
    audioCodec: String,
    audioSampleRate: Int,
    audioChannelCount: Int,
    audioTrackList: List<*>,
    pcmEncoding: Int,
    colorStandard: Int,
    colorTransfer: Int,
    isFfmpegAudioProhibited: Boolean,
    audioExtractorType: ExtractorType,
    videoExtractorType: ExtractorType,
): luma.media.MediaInfo2 = MediaInfo2Class(
    mediaType, width, height, duration, frameRate, keyFrameInterval, videoRotation, videoBitrate,
    videoCodec, audioCodec, audioSampleRate, audioChannelCount, audioTrackList, pcmEncoding,
    colorStandard, colorTransfer, isFfmpegAudioProhibited, audioExtractorType, videoExtractorType,
)

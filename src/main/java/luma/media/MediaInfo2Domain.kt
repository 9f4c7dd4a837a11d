@file:JvmName("MediaInfo2Domain")

package luma.media

import app.mapping2.ExtractorTypeMapper
import com.pelnodor.luma.domain.entity.AudioTrackItem
import com.pelnodor.luma.domain.entity.MediaInfo

/**
 * A clip source's probed media info as the domain MediaInfo that
 * app.model.transform.TransformationState holds (app.veldadex.VeldaDexMapper builds the state from
 * the asset's AssetMediaInfo; the transformation views read width, height and videoRotation).
 * The probe info carries no file fields (uri, path, size, name, dates): they are left empty.
 */
fun MediaInfo2.toDomainMediaInfo(): MediaInfo {
    val extractors = ExtractorTypeMapper()
    @Suppress("UNCHECKED_CAST")
    val tracks = audioTrackList as List<AudioTrackItem>
    return when (clipMediaType) {
        ClipMediaType.Image -> MediaInfo.ImageMediaInfo(
            MediaInfo.MediaType.Image, width, height, "", "", 0L, "", 0L, 0L,
        )
        ClipMediaType.Audio -> MediaInfo.AudioMediaInfo(
            MediaInfo.MediaType.Audio, width, height, "", "", 0L, "", 0L, 0L,
            mediaSourceDuration, audioCodec ?: "", 0, sampleRateHz, channelCount, tracks, pcmEncoding,
            isFfmpegAudioProhibited, extractors.toDomainType(audioExtractorType),
        )
        else -> MediaInfo.VideoAudioMediaInfo(
            MediaInfo.MediaType.VideoAndAudio, width, height, "", "", 0L, "", 0L, 0L,
            mediaSourceDuration, frameRate, keyFrameInterval, videoRotation,
            0, sampleRateHz, channelCount, tracks, pcmEncoding, isFfmpegAudioProhibited,
            extractors.toDomainType(audioExtractorType), extractors.toDomainType(videoExtractorType),
            videoCodec ?: "", false, audioCodec ?: "", colorStandard, colorTransfer, videoBitrate, channelCount > 0,
        )
    }
}

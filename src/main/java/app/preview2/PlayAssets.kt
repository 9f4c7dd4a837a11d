package app.preview2

import android.net.Uri
import luma.media.ChangeType
import luma.media.ClipType
import luma.media.MediaCodecParams
import luma.media.MediaInfo2
import luma.media.Transition

private typealias PlayAssetClass = luma.media.PlayAsset
private typealias MediaInfo2Type = MediaInfo2

/** The size and scaling of an image or title asset as the timeline mapper prepares it. */
typealias ImageAssetTempInfo = ImageAssetInfo

/** [luma.media.PlayAsset] by the names the asset mapper gives its fields. */
fun PlayAsset(
    id: Int,
    type: ClipType,
    isSelected: Boolean,
    fileUri: Uri?,
    trackIndex: Int,
    mediaInfo: MediaInfo2,
    codecParams: MediaCodecParams?,
    isHidden: Boolean,
    startPosition: Long,
    clipPosition: Long,
    trimPosition: Long,
    effects: List<ChangeType>,
    startEffect: Transition?,
    endEffect: Transition?,
    firstFrameTransition: Long,
    lastFrameTransition: Long,
    volumePercent: Float,
    isScaled: Boolean,
    audioAvailable: Boolean,
    isFileFind: Boolean,
): luma.media.PlayAsset = PlayAssetClass(
    id, type, isSelected, fileUri, trackIndex, mediaInfo, codecParams, isHidden, startPosition,
    clipPosition, trimPosition, effects, startEffect, endEffect, firstFrameTransition,
    lastFrameTransition, volumePercent, isScaled, audioAvailable, isFileFind, 0,
)

/** This media info with another size, or the probed audio (PreviewSetBuilder). */
fun MediaInfo2.copy(
    width: Int = this.width, height: Int = this.height, clipMediaType: luma.media.ClipMediaType = this.clipMediaType,
    audioCodec: String = this.audioCodec, sampleRateHz: Int = this.sampleRateHz, channelCount: Int = this.channelCount,
    audioTrackList: List<*> = this.audioTrackList, pcmEncoding: Int = this.pcmEncoding,
    audioExtractorType: com.pelnodor.luma.extractor.entity.ExtractorType = this.audioExtractorType,
    videoExtractorType: com.pelnodor.luma.extractor.entity.ExtractorType = this.videoExtractorType,
): MediaInfo2 =
    MediaInfo2Type(
        clipMediaType, width, height, mediaSourceDuration, frameRate, keyFrameInterval,
        videoRotation, videoBitrate, videoCodec, audioCodec, sampleRateHz, channelCount,
        audioTrackList, pcmEncoding, colorStandard, colorTransfer, isFfmpegAudioProhibited,
        audioExtractorType, videoExtractorType,
    )

/**
 * [app.audio.effect.PlayerAudioFilterAsset] by the names the effect mapper gives its fields:
 * isIncreaseVolume is the asset's enabled flag, start and end its timeline times in ms.
 */
fun PlayerAudioFilterAsset(
    isIncreaseVolume: Boolean,
    start: Long,
    startEffect: app.audio.effect.AudioEffect,
    end: Long,
    endEffect: app.audio.effect.AudioEffect,
): app.audio.effect.PlayerAudioFilterAsset =
    app.audio.effect.PlayerAudioFilterAsset(isIncreaseVolume, start, startEffect, end, endEffect)

/*
 * Holds one video file's metadata as read-only properties, combining the seven file-level fields
 * shared through MediaInfoEntity with dimensions, timing, codec, color and audio-track details.
 */
package com.pelnodor.luma.domain.entity.media

import com.pelnodor.luma.domain.entity.AudioTrackItem
import com.pelnodor.luma.domain.entity.DomainExtractorType

/**
 * Each overridden file field is declared here and also passed to the MediaInfoEntity constructor,
 * so the generated equals, hashCode, copy and componentN functions include it alongside the video
 * and audio fields; keyFrameInterval is the only nullable property.
 */
data class VideoMediaInfoEntity(
    override val mediaStoreId: Long,
    override val uriString: String,
    override val filePath: String,
    override val fileSize: Long,
    override val fileName: String,
    override val created: Long,
    override val modified: Long,
    val width: Int,
    val height: Int,
    val durationMs: Long,
    val isUnsupportedVideo: Boolean,
    val codec: String,
    val audioBitrate: Int,
    val sampleRateHz: Int,
    val channelCount: Int,
    val audioTrackList: List<AudioTrackItem>,
    val pcmEncoding: Int,
    val isFfmpegAudioProhibited: Boolean,
    val audioExtractorType: DomainExtractorType,
    val videoExtractorType: DomainExtractorType,
    val frameRate: Float,
    val keyFrameInterval: Float?,
    val videoRotation: Float,
    val audioCodec: String,
    val colorStandard: Int,
    val colorTransfer: Int,
    val bitrate: Int,
    val hasAudio: Boolean,
) : MediaInfoEntity(
    mediaStoreId = mediaStoreId,
    uriString = uriString,
    filePath = filePath,
    fileSize = fileSize,
    fileName = fileName,
    created = created,
    modified = modified,
)

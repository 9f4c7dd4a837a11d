/*
 * Holds one cached stock clip's file, catalogue and stream metadata as an immutable value. Its
 * behaviour is only the data class's equality, hashing, toString and copy over its 35 constructor
 * fields. None of them has a default, and keyFrameInterval is the only one that may be null.
 */
package com.pelnodor.luma.domain.entity.gallery

import com.pelnodor.luma.domain.entity.AspectRatioType
import com.pelnodor.luma.domain.entity.AudioTrackItem
import com.pelnodor.luma.domain.entity.DomainExtractorType
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import java.util.Date

/**
 * Video metadata of a downloaded stock clip, held as a plain value (the counterpart of
 * CachedValsaraAudioInfo); codec is the video codec.
 */
data class CachedValsaraVideoInfo(
    val id: Long,
    val src: String,
    val filePath: String,
    val title: String,
    val info: String,
    val created: Date,
    val modified: Date,
    val colorTag: ColorTag,
    val notes: String,
    val fileSize: Long,
    val duration: Long,
    val ratio: Float,
    val sampleRateHz: Int,
    val resolution: Int,
    val frameRate: Float,
    val aspectRatioType: AspectRatioType,
    val width: Int,
    val height: Int,
    val videoCodec: String,
    val audioCodec: String,
    val colorStandard: Int,
    val colorTransfer: Int,
    val bitrate: Int,
    val audioBitrate: Int,
    val channelCount: Int,
    val audioTrackList: List<AudioTrackItem>,
    val pcmEncoding: Int,
    val isFfmpegAudioProhibited: Boolean,
    val audioExtractorType: DomainExtractorType,
    val videoExtractorType: DomainExtractorType,
    val hasAudio: Boolean,
    val rotation: Float,
    val keyFrameInterval: Float?,
    val isUnsupportedVideo: Boolean,
    val hasProxy: Boolean,
) {
    /**
     * Computed from videoCodec on every read, so it takes no part in equals, hashCode, toString or
     * copy, and a copy with a new videoCodec changes codec too.
     */
    val codec: String get() = videoCodec
}

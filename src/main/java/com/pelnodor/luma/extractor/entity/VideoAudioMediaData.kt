/*
 * Holds one media source's video and audio properties, with its URI string and file path, in an
 * immutable data class compared by value.
 */
package com.pelnodor.luma.extractor.entity

import audio.track.AudioTrackInfo

/**
 * Every field is non-null, so video and audio values exist even when hasVideo or hasAudio is
 * false.
 */
data class VideoAudioMediaData(
    val uriString: String,
    val filePath: String,
    val hasVideo: Boolean,
    val hasAudio: Boolean,
    val width: Int,
    val height: Int,
    val videoDurationUs: Long,
    val videoFrameRate: Float,
    val videoBitrate: Int,
    val videoMetadataRotation: Int,
    val audioTrackList: List<AudioTrackInfo>,
    val audioDurationUs: Long,
    val audioBitrate: Int,
    val videoExtractorType: ExtractorType
)

/*
 * Describes one downloadable rendition of a video, with Gson mapping each snake_case JSON key to a
 * property.
 */
package com.pelnodor.luma.domain.entity.storyblocks.search.video.info

import com.google.gson.annotations.SerializedName as JsonName

/**
 * fileSizeBytes is a Long, so sizes above 2,147,483,647 bytes (Int's limit, about 2.1 GB) still
 * decode.
 */
data class VideoblocksDownloadParams(
    @JsonName("bitrate_kbps")
    val bitrateKbps: Int,
    @JsonName("file_size_bytes")
    val fileSizeBytes: Long,
    @JsonName("format_name")
    val formatName: String,
    @JsonName("frame_rate")
    val frameRate: Double,
    @JsonName("height")
    val height: Int,
    @JsonName("resolution")
    val resolution: Int,
    @JsonName("video_codec")
    val videoCodec: String,
    @JsonName("width")
    val width: Int
)

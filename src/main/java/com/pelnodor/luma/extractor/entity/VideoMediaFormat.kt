/*
 * Groups one video track's format values in an immutable data class compared by value.
 */
package com.pelnodor.luma.extractor.entity

data class VideoMediaFormat(
    val mimeType: String,
    val width: Int,
    val height: Int,
    val frameRate: Float,
    val rotation: Int,
    val colorStandard: Int,
    val colorTransfer: Int,
    val duration: Long,
    val bitrate: Int,
    val maxSize: Int
)

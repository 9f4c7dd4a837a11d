/*
 * Holder for an audio track's format, built by native getTrackFormat; @Keep stops shrinking from
 * removing or renaming it.
 */
package com.pelnodor.luma.extractor.entity

import androidx.annotation.Keep

@Keep
data class AudioMediaFormat(
    val mimeType: String,
    val channelCount: Int,
    val sampleRate: Int,
    val duration: Long,
    val maxSize: Int,
)

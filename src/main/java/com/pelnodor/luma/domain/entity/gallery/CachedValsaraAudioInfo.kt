/*
 * Holds one audio item's file location, timestamps, color tag, notes and media properties such as
 * duration, bitrate, sample rate, codec, channels and tracks, as fixed values.
 */
package com.pelnodor.luma.domain.entity.gallery

import com.pelnodor.luma.domain.entity.AudioTrackItem
import com.pelnodor.luma.domain.entity.DomainExtractorType
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import java.util.Date

/**
 * As a data class, equals, hashCode and copy() cover all twenty fields, so changing one value
 * means making a new instance with copy().
 */
data class CachedValsaraAudioInfo(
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
    val audioBitrate: Int,
    val sampleRateHz: Int,
    val codec: String,
    val channelCount: Int,
    val audioTrackList: List<AudioTrackItem>,
    val pcmEncoding: Int,
    val isFfmpegAudioProhibited: Boolean,
    val audioExtractorType: DomainExtractorType?,
    val hasAudio: Boolean
)

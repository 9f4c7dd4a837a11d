/*
 * Carries audio metadata for one media item, adding duration, codec, rate, channel, track,
 * encoding and extractor fields to the file fields it forwards to MediaInfoEntity.
 */
package com.pelnodor.luma.domain.entity.media

import com.pelnodor.luma.domain.entity.AudioTrackItem
import com.pelnodor.luma.domain.entity.DomainExtractorType

/**
 * Base fields are redeclared here so the generated equals, hashCode and copy include them.
 */
data class AudioMediaInfoEntity(
    override val mediaStoreId: Long,
    override val uriString: String,
    override val filePath: String,
    override val fileSize: Long,
    override val fileName: String,
    override val created: Long,
    override val modified: Long,

    val durationMs: Long,
    val codec: String,
    val audioBitrate: Int,
    val sampleRateHz: Int,
    val channelCount: Int,
    val audioTrackList: List<AudioTrackItem>,
    val pcmEncoding: Int,
    val isFfmpegAudioProhibited: Boolean,
    val audioExtractorType: DomainExtractorType,
) : MediaInfoEntity(mediaStoreId, uriString, filePath, fileSize, fileName, created, modified)

package com.pelnodor.luma.domain.entity

import java.io.Serializable

/**
 * The sample rate is compared against the AudioQuality values, so High needs 48000 Hz or more.
 */
data class AudioTrackItem(
    val trackIndex:                 Int,        //index in the array of tracks contained in the file
    val audioCodec:                 String,
    val channelCount:               Int,
    val sampleRateHz:               Int,
    val language:                   String,
    val pcmEncoding:                Int,
    val audioExtractorType:         DomainExtractorType?,
    val isFfmpegAudioProhibited:    Boolean
): Serializable

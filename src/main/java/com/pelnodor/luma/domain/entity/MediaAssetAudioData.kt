package com.pelnodor.luma.domain.entity

/**
 * The probed audio format of a media asset's source, recorded to update the media library row of
 * that source (found by uriString, the asset's src).
 */
data class MediaAssetAudioData(
    val assetId: Int,
    val src: String,
    val audioCodec: String,
    val channelCount: Int,
    val audioTrackList: List<AudioTrackItem>?,
    val sampleRateHz: Int,
    val pcmEncoding: Int?,
    val isFfmpegAudioProhibited: Boolean?,
    val audioExtractorType: DomainExtractorType?,
) {
    val uriString: String get() = src
    val sampleRate: Int get() = sampleRateHz
    /** The audio codec's mime type, e.g. "audio/mp4a-latm". */
    val mimeType: String get() = audioCodec
}

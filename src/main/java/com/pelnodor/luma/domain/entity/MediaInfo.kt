/*
 * Models metadata for one media item as a sealed hierarchy. MediaInfo holds the shared file, size
 * and timestamp fields, and three data subclasses add audio-only fields, combined video-and-audio
 * fields, or nothing for images. Each subclass overrides the shared properties and passes the same
 * values up to the base constructor, so reads through MediaInfo and through the subclass return
 * the same values.
 */
package com.pelnodor.luma.domain.entity

sealed class MediaInfo(
    open val mediaType: MediaType,
    open val width: Int,
    open val height: Int,
    open val uriString: String,
    open val filePath: String,
    open val fileSize: Long,
    open val fileName: String,
    open val created: Long,
    open val modified: Long,
) {

    /**
     * The mediaType value is set separately from the subclass chosen, and no check here ties one
     * to the other.
     */
    enum class MediaType {
        Video,
        Audio,
        VideoAndAudio,
        Image,
    }

    /**
     * Because MediaInfo is sealed, this when needs no else branch, and adding a subclass stops
     * compiling until it is handled here. Only images give null; for example, a
     * VideoAudioMediaInfo with durationMs 5000 returns 5000.
     */
    val duration: Long?
        get() = when(this) {
            is AudioMediaInfo -> this.durationMs
            is ImageMediaInfo -> null
            is VideoAudioMediaInfo -> this.durationMs
        }

    /**
     * Audio-only items must still supply width and height because the base constructor requires
     * them. Here codec describes the audio stream.
     */
    data class AudioMediaInfo(
        override val mediaType: MediaType,
        override val width: Int,
        override val height: Int,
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
    ): MediaInfo(
        mediaType = mediaType,
        width = width,
        height = height,
        uriString = uriString,
        filePath = filePath,
        fileSize = fileSize,
        fileName = fileName,
        created = created,
        modified = modified,
    )

    /**
     * The audio fields repeat those of AudioMediaInfo. In this class codec is grouped with the
     * video fields, and the audio stream's codec is held separately in audioCodec.
     */
    data class VideoAudioMediaInfo(
        override val mediaType: MediaType,
        override val width: Int,
        override val height: Int,
        override val uriString: String,
        override val filePath: String,
        override val fileSize: Long,
        override val fileName: String,
        override val created: Long,
        override val modified: Long,
        val durationMs: Long,

        val frameRate: Float,
        val keyFrameInterval: Float?,
        val videoRotation: Float,

        val audioBitrate: Int,
        val sampleRateHz: Int,
        val channelCount: Int,
        val audioTrackList: List<AudioTrackItem>,
        val pcmEncoding: Int,
        val isFfmpegAudioProhibited: Boolean,
        val audioExtractorType: DomainExtractorType,

        val videoExtractorType: DomainExtractorType,
        val codec: String,
        val isUnsupportedVideo: Boolean,

        val audioCodec: String,
        val colorStandard: Int,
        val colorTransfer: Int,
        val bitrate: Int,
        val hasAudio: Boolean,
    ): MediaInfo(
        mediaType = mediaType,
        width = width,
        height = height,
        uriString = uriString,
        filePath = filePath,
        fileSize = fileSize,
        fileName = fileName,
        created = created,
        modified = modified,
    )

    /**
     * Adds no fields, so the generated equals compares only the shared properties.
     */
    data class ImageMediaInfo(
        override val mediaType: MediaType,
        override val width: Int,
        override val height: Int,
        override val uriString: String,
        override val filePath: String,
        override val fileSize: Long,
        override val fileName: String,
        override val created: Long,
        override val modified: Long,
    ): MediaInfo(
        mediaType = mediaType,
        width = width,
        height = height,
        uriString = uriString,
        filePath = filePath,
        fileSize = fileSize,
        fileName = fileName,
        created = created,
        modified = modified,
    )

}

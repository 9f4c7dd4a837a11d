package formats

import android.media.MediaFormat

/**
 * Track-format helpers of the decoders: mime checks and the choice between two audio track
 * formats when a file holds several audio tracks.
 */
object AudioFormatter {

    @JvmStatic
    fun isAudioMime(mime: String?): Boolean = mime != null && mime.startsWith("audio/")

    @JvmStatic
    fun isAudio(mime: String?): Boolean = isAudioMime(mime)

    @JvmStatic
    fun isVideoMime(mime: String?): Boolean = mime != null && mime.startsWith("video/")

    @JvmStatic
    fun isVideo(mime: String?): Boolean = isVideoMime(mime)

    /** The audio track check of the media handler: an unreadable format (no mime) fails it. */
    @JvmStatic
    fun isSupportedMime(mime: String?): Boolean = isAudioMime(mime)

    /**
     * The better of two audio track formats: more channels first, then the higher sample rate.
     * On a tie the format already chosen ([current]) stays.
     */
    @JvmStatic
    fun preferredFormat(current: MediaFormat, candidate: MediaFormat): MediaFormat {
        val channels = candidate.intOr(MediaFormat.KEY_CHANNEL_COUNT).compareTo(current.intOr(MediaFormat.KEY_CHANNEL_COUNT))
        if (channels != 0) return if (channels > 0) candidate else current
        return if (candidate.intOr(MediaFormat.KEY_SAMPLE_RATE) > current.intOr(MediaFormat.KEY_SAMPLE_RATE)) candidate else current
    }

    /** Same choice as [preferredFormat]; the callers keep the returned format as their best. */
    @JvmStatic
    fun mergeFormats(current: MediaFormat, candidate: MediaFormat): MediaFormat = preferredFormat(current, candidate)

    /** Same choice as [preferredFormat]. */
    @JvmStatic
    fun selectPreferred(current: MediaFormat, candidate: MediaFormat): MediaFormat = preferredFormat(current, candidate)

    private fun MediaFormat.intOr(key: String): Int = if (containsKey(key)) getInteger(key) else 0
}

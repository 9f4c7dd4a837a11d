package mediaformat

import android.media.MediaFormat

/** True for a video mime type ("video/..."); the media reader uses it to pick the picture track of a file. */
fun String.isRawAudioMime(): Boolean = startsWith("video/")

/** True for an audio mime type ("audio/..."). */
fun String.isAudioMime(): Boolean = startsWith("audio/")

/**
 * This format with the larger channel count, sample rate and max input size of this and [other];
 * the mime type stays this format's.
 */
fun MediaFormat.mergeFormats(other: MediaFormat): MediaFormat {
    for (key in listOf(MediaFormat.KEY_CHANNEL_COUNT, MediaFormat.KEY_SAMPLE_RATE, MediaFormat.KEY_MAX_INPUT_SIZE)) {
        val value = maxOf(getInteger(key, 0), other.getInteger(key, 0))
        if (value > 0) setInteger(key, value)
    }
    return this
}

package mediaformat

import android.media.MediaFormat
import formats.AudioFormatter

/** True for a video mime type ("video/..."); the media reader uses it to pick the picture track of a file. */
fun String.isRawAudioMime(): Boolean = AudioFormatter.isVideoMime(this)

/** True for an audio mime type ("audio/..."). */
fun String.isAudioMime(): Boolean = AudioFormatter.isAudioMime(this)

/** The better of this and [other] (see [AudioFormatter.mergeFormats]). */
fun MediaFormat.mergeFormats(other: MediaFormat): MediaFormat = AudioFormatter.mergeFormats(this, other)

package app.formatting

import android.media.MediaFormat
import formatting.toTimeString
import java.util.Locale

/** Parts of the info window lines: codec, colour standard, duration, audio parameters, file size. */
object AudioFormatter {

    /** Short name of a codec mime type, e.g. "video/avc" gives H.264 and "audio/mp4a-latm" gives AAC. */
    @JvmStatic
    fun formatCodec(codec: String?): String = when (codec) {
        null, "" -> ""
        MediaFormat.MIMETYPE_VIDEO_AVC -> "H.264"
        MediaFormat.MIMETYPE_VIDEO_HEVC -> "HEVC"
        MediaFormat.MIMETYPE_VIDEO_VP8 -> "VP8"
        MediaFormat.MIMETYPE_VIDEO_VP9 -> "VP9"
        MediaFormat.MIMETYPE_VIDEO_AV1 -> "AV1"
        MediaFormat.MIMETYPE_VIDEO_MPEG4 -> "MPEG-4"
        MediaFormat.MIMETYPE_VIDEO_H263 -> "H.263"
        MediaFormat.MIMETYPE_AUDIO_AAC -> "AAC"
        MediaFormat.MIMETYPE_AUDIO_MPEG -> "MP3"
        MediaFormat.MIMETYPE_AUDIO_OPUS -> "Opus"
        MediaFormat.MIMETYPE_AUDIO_VORBIS -> "Vorbis"
        MediaFormat.MIMETYPE_AUDIO_FLAC -> "FLAC"
        MediaFormat.MIMETYPE_AUDIO_RAW -> "PCM"
        MediaFormat.MIMETYPE_AUDIO_AC3 -> "AC-3"
        MediaFormat.MIMETYPE_AUDIO_EAC3 -> "E-AC-3"
        else -> codec.substringAfter('/').uppercase(Locale.US)
    }

    /** MediaFormat.COLOR_STANDARD_* as its name (BT.709, BT.601, BT.2020); unknown gives "". */
    @JvmStatic
    fun formatColorStandard(colorStandard: Int): String = when (colorStandard) {
        MediaFormat.COLOR_STANDARD_BT709 -> "BT.709"
        MediaFormat.COLOR_STANDARD_BT601_PAL, MediaFormat.COLOR_STANDARD_BT601_NTSC -> "BT.601"
        MediaFormat.COLOR_STANDARD_BT2020 -> "BT.2020"
        else -> ""
    }

    /** A duration in milliseconds as HH:MM:SS. */
    @JvmStatic
    fun formatDuration(durationMs: Long): String = durationMs.toTimeString()

    /** 48000 gives "48 kHz", 44100 gives "44.1 kHz". */
    @JvmStatic
    fun formatSampleRate(sampleRateHz: Int): String {
        val khz = sampleRateHz / 1000f
        val text = if (khz == khz.toInt().toFloat()) khz.toInt().toString() else String.format(Locale.US, "%.1f", khz)
        return "$text kHz"
    }

    /** 1 gives Mono, 2 Stereo, more "N ch". */
    @JvmStatic
    fun formatChannels(channelCount: Int): String = when (channelCount) {
        1 -> "Mono"
        2 -> "Stereo"
        else -> "$channelCount ch"
    }

    /** Number of audio tracks: "1 track", "2 tracks". */
    @JvmStatic
    fun formatTrackCount(trackCount: Int): String = if (trackCount == 1) "1 track" else "$trackCount tracks"

    /** Bytes in KB, MB or GB (1024 steps), one decimal above KB. */
    @JvmStatic
    fun formatFileSize(bytes: Long): String = when {
        bytes < 1024L * 1024L -> "${bytes / 1024L} KB"
        bytes < 1024L * 1024L * 1024L -> String.format(Locale.US, "%.1f MB", bytes / (1024f * 1024f))
        else -> String.format(Locale.US, "%.1f GB", bytes / (1024f * 1024f * 1024f))
    }
}

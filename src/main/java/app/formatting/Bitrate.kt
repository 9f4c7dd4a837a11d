package app.formatting

import app.stream.CodecFormatter

/** Average bitrate of a file of this many bytes lasting [durationMs], as [CodecFormatter.formatMbps] text; 0 for no duration. */
fun Long.bitratePerSecondFormatted(durationMs: Long): String =
    CodecFormatter.formatMbps(if (durationMs > 0) (this * 8 * 1000 / durationMs).toInt() else 0)

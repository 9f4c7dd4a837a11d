package timecode

import java.util.Locale

/**
 * [positionMs] as an "HH:MM:SS:FF" timecode, FF being the frame within the second at [frameRate];
 * a negative position counts as 0.
 */
fun formatTimecode(frameRate: Float, positionMs: Long): String {
    val ms = positionMs.coerceAtLeast(0L)
    val totalSeconds = ms / 1000
    val frame = if (frameRate > 0f) ((ms % 1000) * frameRate / 1000f).toInt() else 0
    return String.format(
        Locale.US, "%02d:%02d:%02d:%02d",
        totalSeconds / 3600, totalSeconds / 60 % 60, totalSeconds % 60, frame,
    )
}

package formatting

import java.util.Locale

/** This time in milliseconds as "HH:MM:SS" (whole seconds, rounded down); a negative time counts as 0. */
fun Long.toTimeString(): String {
    val totalSeconds = coerceAtLeast(0L) / 1000
    return String.format(Locale.US, "%02d:%02d:%02d", totalSeconds / 3600, totalSeconds / 60 % 60, totalSeconds % 60)
}

/** The timecode of [positionMs] at [frameRate] (the speed pane's reverse progress, SpeedToggleCallback 6). */
fun formatTime(frameRate: Float, positionMs: Long): String = timecode.formatTimecode(frameRate, positionMs)

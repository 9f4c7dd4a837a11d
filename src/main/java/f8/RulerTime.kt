package f8

import kotlin.math.roundToLong

/**
 * The frame rate the timeline ruler works with: rounded to whole frames per second (29.97 gives
 * 30), never below 1.
 */
fun quantizeFrameRate(frameRate: Float): Float = Math.round(frameRate).toFloat().coerceAtLeast(1f)

/** A ruler time in seconds as the timecode at [frameRate]. */
fun Double.toTimeString(frameRate: Float): String =
    timecode.formatTimecode(frameRate, (this * 1000.0).roundToLong())

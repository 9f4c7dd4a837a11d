package timeutils

import framerate.adjustForFrameRate

/** [timeMs] aligned to the nearest frame boundary of [frameRate]. */
fun alignToFrameRate(frameRate: Float, timeMs: Long): Long = adjustForFrameRate(frameRate, timeMs)

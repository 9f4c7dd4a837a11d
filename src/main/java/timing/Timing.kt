package timing

import framerate.adjustForFrameRate

/** [timeMs] aligned to the nearest frame boundary of [frameRate]. */
fun alignToFrame(frameRate: Float, timeMs: Long): Long = adjustForFrameRate(frameRate, timeMs)

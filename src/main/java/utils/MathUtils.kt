package utils

import framerate.adjustForFrameRate

/** Frame-time helpers called as MathUtils.x (app.media3.ProjectExchanger). */
object MathUtils {
    /** [timeMs] aligned to a frame boundary of [frameRate] (as framerate.adjustForFrameRate). */
    fun toFrameAligned(frameRate: Float, timeMs: Long): Long = adjustForFrameRate(frameRate, timeMs)
}

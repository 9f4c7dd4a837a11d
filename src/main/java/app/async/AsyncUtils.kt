package app.async

import kotlin.math.roundToLong

/** Time helpers of the storyline touch handling. */
object AsyncUtils {

    /**
     * [timeMs] moved to the nearest frame boundary of [frameRate] (frames per second), so clip
     * offsets, durations and trims land on whole frames. A frame rate of 0 or less leaves the
     * time as it is.
     */
    @JvmStatic
    fun adjustForFrameRate(frameRate: Float, timeMs: Long): Long {
        if (frameRate <= 0f) return timeMs
        val frames = (timeMs * frameRate.toDouble() / 1000.0).roundToLong()
        return (frames * 1000.0 / frameRate).roundToLong()
    }
}

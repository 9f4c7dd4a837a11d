package framerate

import app.async.AsyncUtils

/** [timeMs] snapped to the nearest frame boundary of [frameRate]; hands on to [AsyncUtils.adjustForFrameRate]. */
fun adjustForFrameRate(frameRate: Float, timeMs: Long): Long = AsyncUtils.adjustForFrameRate(frameRate, timeMs)

/** This time snapped to the nearest frame boundary of [frameRate] (receiver form of the above). */
fun Long.adjustForFrameRate(frameRate: Float): Long = AsyncUtils.adjustForFrameRate(frameRate, this)

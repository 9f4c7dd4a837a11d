package framerate

import app.async.AsyncUtils

/** [value] snapped to the nearest frame boundary of [frameRate]; hands on to [AsyncUtils.adjustForFrameRate]. */
fun adjustForFrameRate(frameRate: Float, value: Long): Long = AsyncUtils.adjustForFrameRate(frameRate, value)

/** This time snapped to the nearest frame boundary of [frameRate] (receiver form of the above). */
fun Long.adjustForFrameRate(frameRate: Float): Long = AsyncUtils.adjustForFrameRate(frameRate, this)

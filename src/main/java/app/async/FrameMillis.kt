package app.async

/** [timeMs] on the frame grid of [frameRate] (see [AsyncUtils.adjustForFrameRate]). */
fun frameMillis(frameRate: Float, timeMs: Long): Long = AsyncUtils.adjustForFrameRate(frameRate, timeMs)

package app.async

/** Frame-time helpers called as TimeUtils.x (app.editor3.EditorViewModel). */
object TimeUtils {
    /** [timeMs] snapped to the nearest frame boundary of [frameRate] (as [AsyncUtils.adjustForFrameRate]). */
    @JvmStatic
    fun snapToFrame(frameRate: Float, timeMs: Long): Long = AsyncUtils.adjustForFrameRate(frameRate, timeMs)
}

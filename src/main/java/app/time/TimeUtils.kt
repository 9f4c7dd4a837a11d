package app.time

import framerate.adjustForFrameRate

/** Times snapped to whole frames (the storyline's drag hints, recording lengths and trim seeks). */
object TimeUtils {
    /** [timeMs] on a frame boundary at [frameRate]. */
    fun alignToFrame(frameRate: Float, timeMs: Long): Long = adjustForFrameRate(frameRate, timeMs)

    /** The same snap, under the name the recording display uses. */
    fun roundToFrame(frameRate: Float, timeMs: Long): Long = adjustForFrameRate(frameRate, timeMs)

    /** The same snap, under the name the clipboard paste (pasteCopiedAssets) uses for the pasted clips' starts. */
    fun convertMsToFramesRounded(frameRate: Float, timeMs: Long): Long = adjustForFrameRate(frameRate, timeMs)
}

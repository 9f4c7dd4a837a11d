package app.time

import com.pelnodor.luma.domain.entity.Project
import framerate.adjustForFrameRate

/** [timeMs] on a frame boundary of the project's frame rate. */
fun Project.toFrameTime(timeMs: Long): Long = adjustForFrameRate(frameRateType.frameRate, timeMs)

package app.timeline

import com.pelnodor.luma.domain.entity.Project
import framerate.adjustForFrameRate

/** Times on a project's timeline. */
object ProjectTimeUtils {
    /** [timeMs] snapped to whole frames at the project's frame rate. */
    fun adjustToProjectFrames(project: Project, timeMs: Long): Long =
        adjustForFrameRate(project.frameRateType.frameRate, timeMs)
}

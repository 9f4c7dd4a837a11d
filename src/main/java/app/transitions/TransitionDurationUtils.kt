package app.transitions

import com.pelnodor.luma.domain.entity.Project
import framerate.adjustForFrameRate

/**
 * Transition lengths as the editor stores them: whole frames of the project's frame rate.
 */
object TransitionDurationUtils {

    /** [durationMs] put on the project's frame grid, as Project does for its own positions. */
    fun fitToProject(project: Project, durationMs: Long): Long =
        adjustForFrameRate(project.frameRateType.frameRate, durationMs)
}

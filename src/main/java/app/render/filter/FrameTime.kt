package app.render.filter

import com.pelnodor.luma.domain.entity.Project
import framerate.adjustForFrameRate

/** [time] snapped to the frame grid of [project] (what FilterUtils.convertFrameTime does). */
fun convertFrameTime(project: Project, time: Long): Long = adjustForFrameRate(project.frameRateType.frameRate, time)

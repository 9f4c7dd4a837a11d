package app.render.filter

import com.pelnodor.luma.domain.entity.Project

/** [time] snapped to this project's frame grid, as the timeline editor calls it. */
fun Project.convertFrameTime(time: Long): Long = convertFrameTime(this, time)

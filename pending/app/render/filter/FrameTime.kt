package app.render.filter

import com.pelnodor.luma.domain.entity.Project

/** [time] snapped to the frame grid of [project]; hands on to [FilterUtils.convertFrameTime]. */
fun convertFrameTime(project: Project, time: Long): Long = FilterUtils.convertFrameTime(project, time)

package app.playback

import com.pelnodor.luma.domain.entity.Project

/** Whether every track of the project is empty (Project.isAllTracksEmpty(), read as a property by UpdateProjectParamsCoroutine). */
val Project.isAllTracksEmpty: Boolean get() = isAllTracksEmpty()

/*
 * Writes the project's current clip list into project state without skipping the render.
 */
package app.player4

import com.pelnodor.luma.domain.entity.Project

internal suspend fun PlayerViewModel.changeSelection(project: Project): Unit = run {projectInteractor.updateProjectStateDefaults(
        clips = project.allClips,
        skipRender = false,
        tag = "Change selection after Mark In/Out")
    }

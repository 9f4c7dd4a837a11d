/*
 * Rebuilds the list by swapping in the given project where ids match, writes its filmstrip
 * grabbing state only when it differs, then calls updateProjects with false.
 */
package app.project

import com.pelnodor.luma.domain.entity.Project

/**
 * Update specified [project] item in the project list and persist related filmstrip state changes.
 */
internal suspend fun ProjectViewModel.syncProjectList(project: Project) {
    val list = (state.projectList as List<Project>).map { item ->
        if (item.id == project.id) {
            // An unchanged state skips the repository write; other entries pass through untouched.
            if (project.filmstripGrabbingState != item.filmstripGrabbingState) {
                projectRepository.updateProjectState(
                    filmstripGrabbingState = project.filmstripGrabbingState,
                    source = "ProjectListViewModel::syncProjectList",
                    persist = true,
                )
            }
            project
        } else {
            item
        }
    }
    updateProjects(list, false)
}

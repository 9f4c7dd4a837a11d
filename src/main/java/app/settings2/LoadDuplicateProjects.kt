/*
 * Builds the delete-projects dialog state, listing projects only when other projects are to be
 * shown.
 */
package app.settings2

import app.deletedialog.DeleteProjectsDialogState
import app.project.delete.DeleteProjectItem
import kotlinx.coroutines.flow.first

suspend fun SettingsViewModel.loadDuplicateProjects(showOtherProjects: Boolean) {
    // When showOtherProjects is false the dialog gets an empty list.
    val allProjects = if (showOtherProjects) {
        newProjectInteractor.observeProjects().first()
            .orEmpty()
            .toMutableList()
            .apply { removeIf { it.id == DEFAULT_PROJECT_ID } }
            .map { DeleteProjectItem(it.id, it.name) }
    } else {
        emptyList()
    }
    updateState {
        copy(
            deleteProjectsDialogState = DeleteProjectsDialogState(allProjects, showOtherProjects)
        )
    }
}

/*
 * Renames the project whose id the view state marks as changed to the given name, writing through
 * the interactor on the IO dispatcher.
 */
package app.project

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Updates the changed project with the given name
 */
internal class ProjectIdLookupJob(
    private val viewModel: ProjectViewModel,
    private val projectName: String,
) {
    suspend operator fun invoke() {
        val projectId = viewModel.viewState.value.changedProjectId
        withContext(Dispatchers.IO) {
            viewModel.newProjectInteractor.updateProject(projectId, projectName)
        }
    }
}

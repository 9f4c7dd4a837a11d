package app.project

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Project Load job
 */
internal class ProjectLoadJob(
    private val viewModel: ProjectViewModel,
) {
    suspend operator fun invoke() {
        // The empty string is passed as the query for observeProjects.
        withContext(Dispatchers.IO) {
            viewModel.newProjectInteractor.observeProjects("")
        }
    }
}

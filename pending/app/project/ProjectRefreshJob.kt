package app.project

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Syncs the project list on the IO dispatcher
 */
internal class ProjectRefreshJob(
    private val viewModel: ProjectViewModel,
) {
    suspend operator fun invoke() {
        // The sync call runs on the IO dispatcher, so the caller's thread stays free while it
        // waits.
        withContext(Dispatchers.IO) {
            viewModel.projectInteractor.syncProjectList()
        }
    }
}

/*
 * Persists a project mode by its enum ordinal on the IO dispatcher, so reordering the ProjectMode
 * constants changes what stored values mean.
 */
package app.project

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import settings.ProjectMode

/**
 * Stores the project mode
 */
internal class ProjectModeUpdateJob(
    private val viewModel: ProjectViewModel,
    private val projectMode: ProjectMode,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            viewModel.projectInfoInteractor.updateProjectMode(projectMode.ordinal)
        }
    }
}

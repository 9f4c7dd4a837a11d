/*
 * Reloads filters from the stored shader codes on the IO dispatcher. Only after that sync returns
 * does it clear loading and send the reset event for the new-project window.
 */
package app.project

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Syncs the filters with the stored shader codes, then clears the loading state
 */
internal class ProjectReloadJob(
    private val viewModel: ProjectViewModel,
) {
    suspend operator fun invoke() {
        val shaders = viewModel.shaderCodeMapper.toLibraryPairs(viewModel.shaderCodeRepository.getShaderCodes())
        // Variant 0 routes sync progress into the optimize dialog's progress and file name.
        val progressCallback = OptimizeProgressCallback(viewModel, 0)
        withContext(Dispatchers.IO) {
            viewModel.projectInteractor.syncFilters(shaders, false, progressCallback)
        }
        viewModel.updateViewState(isLoading = false)
        viewModel.sendEvent(ProjectListEvent.ResetNewProjectWindow)
    }
}

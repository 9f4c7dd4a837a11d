/*
 * Saves a new project on the IO dispatcher and returns the interactor's success flag. Only on
 * success does it set isReady in the view state and then reset all state.
 */
package app.project

import com.pelnodor.luma.domain.entity.NewProjectState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Save new project job
 */
internal class SaveNewProjectJob(
    private val viewModel: ProjectViewModel,
    private val newProjectState: NewProjectState,
) {
    suspend operator fun invoke(): Boolean {
        val isSuccess = withContext(Dispatchers.IO) {
            viewModel.newProjectInteractor.saveNewProject(newProjectState)
        }
        if (isSuccess) {
            viewModel.updateViewState(isReady = true)
            viewModel.resetAllState()
        }
        return isSuccess
    }
}

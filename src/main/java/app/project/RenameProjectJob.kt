package app.project

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.pelnodor.luma.domain.entity.project.edit.EditProjectNameState

/**
 * Rename project job
 */
internal class RenameProjectJob(
    private val viewModel: ProjectViewModel,
    private val projectName: String,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the Java caller launches it, with the coroutine's completion (unused) last. */
    constructor(viewModel: ProjectViewModel, projectName: String, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, projectName)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { invoke() }

    suspend operator fun invoke() {
        val isProjectExists = withContext(Dispatchers.IO) {
            viewModel.newProjectInteractor.isProjectNameExist(projectName)
        }
        val state: EditProjectNameState
        // A taken name leaves the project untouched and keeps the dialog open with an error state.
        // A free name renames and closes the dialog.
        if (isProjectExists) {
            state = EditProjectNameState.ProjectAlreadyExists
        } else {
            val projectId = viewModel.viewState.value.changedProjectId
            withContext(Dispatchers.IO) {
                viewModel.newProjectInteractor.renameProject(projectId, projectName)
            }
            state = EditProjectNameState.Closed
        }
        // The dialog state is applied to the view state as it stands after the rename (the renamed list may have landed meanwhile)
        val viewState = viewModel.viewState.value
        viewModel.updateViewState(viewState.copy(editProjectNameState = state))
    }
}

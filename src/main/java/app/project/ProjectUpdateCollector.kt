/*
 * Applies each project from the project flow to the view state. A null project clears the project
 * and color tag. Otherwise the project replaces the current one, its id may join the image-refresh
 * set, the editor interactor is notified in a launched coroutine, and a pending isReady flag is
 * consumed.
 */
package app.project

import app.projects2.ProjectListPlayerState as PlayerState
import com.pelnodor.luma.domain.entity.Project
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ProjectUpdateCollector(
    private val viewModel: ProjectViewModel
) : FlowCollector<Project?> {

    override suspend fun emit(value: Project?) {
        updateProject(value)
    }

    suspend fun updateProject(project: Project?) {
        if (project == null) {
            viewModel.updateViewState(project = project, colorTag = null)
            return
        }

        // The player shows either the live project or the copy from before editing, depending on
        // the player state.
        val playerProject = when (viewModel.viewState.value.projectListPlayerState) {
            PlayerState.Project -> viewModel.viewState.value.project
            PlayerState.ProjectList -> viewModel.viewState.value.projectBeforeEdit
        }
        // Example: the player shows project 5 and a non-empty update to 5 differs for the player,
        // so 5 is added to a copy of the refresh set. In every other case the existing set is
        // reused.
        val additionalPlayerUrl = if (playerProject != null && playerProject.id == project.id && !project.isEmpty && !playerProject.equalForPlayer(project)) {
            viewModel.viewState.value.shouldRefreshImageProjectIds.toMutableSet().apply {
                add(project.id)
            }
        } else {
            viewModel.viewState.value.shouldRefreshImageProjectIds
        }

        viewModel.coroutineScope.launch {
            viewModel.editorProjectInteractor.notifyProjectListUpdated(project)
        }
        val isReady = viewModel.isReady
        if (isReady) {
            viewModel.setSettingsOpen(open = true)
            viewModel.setRenameDialogVisible(visible = true)
            // Clearing the flag here makes this block run once each time isReady is set, as
            // SaveNewProjectJob does after a successful save.
            viewModel.isReady = false

            viewModel.videoFrameGrabber.pendingRestart = false
            viewModel.videoFrameGrabber.renderTask?.let {
                val handler = it.handler
                if (handler != null) {
                    handler.sendMessage(handler.obtainMessage(0))
                }
            }
        }
        viewModel.updateViewState(colorTag = project.colorTag, project = project, isReady = isReady, shouldRefreshImageProjectIds = additionalPlayerUrl)
    }
}

package app.project

import com.pelnodor.luma.domain.entity.NewLumaProjectWindowState
import com.pelnodor.luma.domain.entity.NewProjectState

/**
 * Loads the state for a new project and opens the new project window with it.
 */
internal suspend fun ProjectViewModel.loadNewProjectState() {
    // The window and the project name field both take their values from this one result.
    val result: NewProjectState = newProjectInteractor.loadNewProjectState()
    setViewState(
        state.copy(
            newLumaProjectWindowState = NewLumaProjectWindowState.Open(result),
            newProjectName = result.projectName,
        )
    )
}

package app.storyline

import app.media3.CleanupRepository
import app.repository.CleanupRepositoryContract
import app.scene.SceneLayout
import app.scene.SceneLayoutFactory
import com.pelnodor.luma.domain.entity.Project
import kotlinx.coroutines.flow.Flow
import screen.ScreenMode
import util.SceneLayoutMapper

/* Names ApplyAspectRatioJob calls. */

/** The stored aspect ratio id (the new projects' aspect ratio setting). */
fun CleanupRepositoryContract.getAspectRatioKey(): Flow<Int> = (this as CleanupRepository).getAspectRatioIdFlow()

/** The state loading [project] at [aspectRatio]. */
fun ViewState.copy(isLoading: Boolean, project: Project?, aspectRatio: Float): ViewState =
    copy(isLoading = isLoading, project = project, projectAspectRatio = aspectRatio)

/**
 * Into or out of full screen: the scene change StorylineCallback2 25 sends for the player's EnterFullScreen and
 * ExitFullScreen (out of it, the layout of the screen's orientation and the stored scene type).
 */
fun StoryLineViewModel.toggleFullScreen(isFullScreen: Boolean) {
    val state = currentState()
    val isProjectList = state.screenMode == ScreenMode.ProjectList
    if (isFullScreen) {
        val from = if (isProjectList) state.projectListScene else state.storylineScene
        postEvent(ChangeSceneAction(from, SceneLayout.FullScreen, 250, isProjectList))
        return
    }
    val layout = if (context.resources.configuration.orientation == 2) {
        SceneLayoutFactory.getLandscapeLayout(aspectRatio, state.sceneTypes.landscape)
    } else {
        SceneLayoutFactory.getPortraitLayout(aspectRatio, state.sceneTypes.portrait)
    }
    postEvent(ChangeSceneAction(SceneLayout.FullScreen, if (isProjectList) SceneLayoutMapper.toProjectList(layout) else layout, 250, isProjectList))
}

/** The aspect ratio key's collector (ObserveProjectJob): each key reloads the storyline as [ApplyAspectRatioJob] does. */
fun StorylineActionHandler(viewModel: StoryLineViewModel): kotlinx.coroutines.flow.FlowCollector<Int> =
    kotlinx.coroutines.flow.FlowCollector { ApplyAspectRatioJob(viewModel)() }

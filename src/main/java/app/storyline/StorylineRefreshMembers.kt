package app.storyline

import app.playback.ProjectInteractor
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import kotlinx.coroutines.flow.first
import app.storyline.StoryLineViewModel as StorylineViewModel

/**
 * Hands the open project to [onProject] (RefreshContinuation's manual refresh).
 * Behaviour not shown by any caller beyond the name: the project is the interactor's current one.
 */
internal suspend fun ProjectInteractor.refreshPendingProject(onProject: suspend (Project) -> Unit) {
    onProject(projectFlow.first())
}

/**
 * The refresh callback: moves the playhead to the refreshed project's position.
 * Behaviour not shown by any caller: the name says a seek; the project's own playhead is the only position it holds.
 */
internal fun StorylineViewModel.seekLambda(project: Project) = seekToNearestFrame(project.playHeadPositionSec)

/** RemoveAssetListAction's project edit: the interactor's track editor removes [assets] from the project copy. */
class RemoveAssetListProjectAction(
    private val viewModel: StorylineViewModel,
    private val assets: List<MediaAsset>,
) : suspend (Project) -> Project {
    override suspend fun invoke(project: Project): Project {
        viewModel.projectInteractor.trackEditor.removeAssets(assets, project)
        return project
    }
}

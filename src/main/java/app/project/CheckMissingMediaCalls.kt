package app.project

import app.media3.MediaAssetFinder
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.warning.MissingProjectMedia
import kotlinx.coroutines.CoroutineScope

/**
 * The view model CheckMissingMediaCoroutine.kt names ProjectListViewModel (imported under that name
 * there): the project list's ProjectViewModel (ProjectListButtonClickListener passes it), with the
 * state read and written as viewState / getState() / setViewState.
 */
class MissingMediaCheckScope(private val viewModel: ProjectViewModel) {
    val viewState: ProjectListViewState get() = viewModel.state
    fun getState(): ProjectListViewState = viewModel.state
    fun setViewState(state: ProjectListViewState) = viewModel.updateViewState(state)
    val projectAssetRefresher: ProjectAssetRefresher
        get() = ProjectAssetRefresher(viewModel.missingMediaFinder, viewModel.currentProject)
}

/**
 * Counts the selected project's missing media. Behaviour not shown by any caller: the relinking
 * search (app.media3.MissingMediaSearcher) does not compile against the current finder, so nothing
 * is found again here: found 0 of the missing count.
 */
class ProjectAssetRefresher(private val finder: MediaAssetFinder, private val project: Project?) {
    suspend fun refresh(scope: CoroutineScope): MissingProjectMedia =
        MissingProjectMedia(0, project?.let { finder.findAssets(it).size } ?: 0)
}

package app.project

import app.media3.MediaAssetFinder
import app.media3.MissingMediaSearcher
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
        get() = ProjectAssetRefresher(viewModel)
}

/** The missing media search of checkMissingMedia: the view model's refreshProjectAssets (ProjectAssetRefresher.kt). */
class ProjectAssetRefresher(private val viewModel: ProjectViewModel) {
    suspend fun refresh(scope: CoroutineScope): MissingProjectMedia = viewModel.refreshProjectAssets()
}

/**
 * The repository's searchAll: relinks the current project's missing media to matching library items
 * (app.media3.MissingMediaSearcher) and tells how many were found of how many were missing.
 */
suspend fun MediaAssetFinder.searchAll(): MissingProjectMedia = MissingMediaSearcher(this).search()

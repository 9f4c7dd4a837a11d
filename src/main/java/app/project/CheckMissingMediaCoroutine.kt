package app.project

import com.pelnodor.luma.domain.entity.project.warning.CompleteMissingMediaDialogState
import com.pelnodor.luma.domain.entity.warning.MissingProjectMedia
import app.project.MissingMediaCheckScope as ProjectListViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Looks up the project's missing media on the IO dispatcher and opens the complete missing media dialog with the result.
 */
internal suspend fun ProjectListViewModel.checkMissingMedia() {
    // The flag stays set while the refresh runs off the main thread and is cleared before the
    // result dialog opens.
    setViewState(viewState.copy(isExternalMissingMediaDialogOpen = true))

    val refreshResult: MissingProjectMedia = withContext(Dispatchers.IO) {
        projectAssetRefresher.refresh(this)
    }

    // Cleared before the dialog state is set, so the two never show together.
    setViewState(
        viewState.copy(
            isExternalMissingMediaDialogOpen = false,
        )
    )

    // Reads the current state again, so changes made during the refresh are kept.
    setViewState(
        getState().copy(
            completeMissingMediaDialogState = CompleteMissingMediaDialogState.Open(
                refreshResult.foundMedia,
                refreshResult.missingMedias
            )
        )
    )
}

/**
 * The launched block of the project list's missing media button (ProjectListButtonClickListener,
 * new CheckMissingMediaCoroutine(viewModel, null)): checkMissingMedia above on the project list's view model.
 */
class CheckMissingMediaCoroutine(
    private val viewModel: ProjectViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        ProjectListViewModel(viewModel).checkMissingMedia()
    }
}

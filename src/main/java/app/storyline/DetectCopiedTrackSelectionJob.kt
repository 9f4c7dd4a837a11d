package app.storyline

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The job CopiedAssetsCoroutine launches when the clipboard window copies with clearSelectionOnCopy
 * (the flag MediaAssetsHandler passes to copyAssets): the copied clips stop being selected. The
 * selections are cleared on a copy of the open project, saved under [source]; [saveToHistory]
 * false keeps it out of the undo steps, as [StoryLineViewModel.clearSelection] does.
 */
class DetectCopiedTrackSelectionJob(
    private val viewModel: StoryLineViewModel,
    private val saveToHistory: Boolean,
    private val source: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.projectInteractor.modifyProject(saveToHistory, source) { it.clearSelections() }
    }
}

package app.storyline

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The job CopiedAssetsCoroutine launches when the clipboard window copies with clearSelectionOnCopy
 * (the flag MediaAssetsHandler passes to copyAssets): the copied clips stop being selected. The
 * selections are cleared on a copy of the open project, saved under [source]; [saveToHistory]
 * false keeps it out of the undo steps, as [StoryLineViewModel.clearSelection] does. Like the cut's
 * deletion it reads and writes the open project on the IO context without a lock: when a cut's clips
 * are selected, the later of the two writes wins.
 */
class DetectCopiedTrackSelectionJob(
    private val viewModel: StoryLineViewModel,
    private val saveToHistory: Boolean,
    private val source: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // As unselectAll: nothing is written when nothing is selected.
        if (viewModel.getSelectedAssets().isEmpty()) return
        viewModel.projectInteractor.modifyProject(saveToHistory, source) { it.clearSelections() }
    }
}

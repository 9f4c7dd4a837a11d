package app.storyline

import kotlin.coroutines.Continuation
import app.playback.ProjectInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/**
 * The job CopiedAssetsCoroutine launches when the clipboard window copies with clearSelectionOnCopy
 * (the flag MediaAssetsHandler passes to copyAssets): the copied clips stop being selected. The
 * selections are cleared on a copy of the open project, saved under [source]; [saveToHistory]
 * false keeps it out of the undo steps, as [StoryLineViewModel.clearSelection] does. The read, change
 * and save run under the project lock ([ProjectInteractor.ioDispatcher]) the cut's deletion also holds,
 * so a cut of selected clips is not undone by this write.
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
        ProjectInteractor.ioDispatcher.withLock {
            viewModel.projectInteractor.modifyProject(saveToHistory, source) { it.clearSelections() }
        }
    }
}

package app.exportimport

import app.exportimport.ImportViewModel as ImportSessionManager
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads an import source and pushes it onto the import state stack. */
class ImportSourceAddContinuation(
    private val viewModel: ImportSessionManager,
    private val projectType: String,
    private val sourceId: String,
    private val updated: ExportImportPath
) {
    suspend fun invoke() {
        with(viewModel) {
            // Loading is marked before the IO call; if the load throws, the view state set below
            // is never applied.
            markLoading()
            val newSourceOpen = withContext(Dispatchers.IO) {
                // The final false argument is passed as is; the result is sorted before it joins
                // the stack.
                importInteractor.loadSourcePage(projectType, sourceId, updated, false).withSortedLeaf()
            }
            val contState = stateOf()
            val windowState = (currentValue as ImportViewState).importWindowState
            // Works on a copy, so the new page is appended to the top without changing
            // importStatesStack in place.
            val newStack = importStatesStack.toMutableList().apply { add(newSourceOpen) }
            val windowState2 = windowState.copy(newStack)
            setViewState(contState.copy(windowState2))
        }
    }
}

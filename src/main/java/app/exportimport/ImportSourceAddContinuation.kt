package app.exportimport

import app.exportimport.ImportViewModel as ImportSessionManager
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Opens a signed-in cloud source at its root and pushes it onto the import state stack
 * (ImportViewModel.createFolder; its only caller, the add/edit step, passes no folder id).
 */
class ImportSourceAddContinuation(
    private val viewModel: ImportSessionManager,
    @Suppress("UNUSED_PARAMETER") folderId: String?,
    private val source: ExportImportPath
) {
    suspend fun execute() {
        with(viewModel) {
            // Loading is marked before the IO call; if the load throws, the view state set below
            // is never applied.
            markLoading()
            val newSourceOpen = withContext(Dispatchers.IO) {
                importInteractor.openRoot(source)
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

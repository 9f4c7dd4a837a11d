package app.exportimport

import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Opens the folder [folderId] of the source [path] and pushes its sorted listing onto the import stack. */
class OpenFolderCoroutine(
    private val viewModel: ImportViewModel,
    private val folderId: String,
    private val folderName: String,
    private val path: ExportImportPath,
) {
    suspend fun execute() {
        viewModel.showLoading()
        val folder = withContext(Dispatchers.IO) {
            viewModel.importInteractor.openFolder(folderId, folderName, path, false)
        }
        val state = viewModel.state
        val stack = state.windowState.importStatesStack + viewModel.sortFiles(folder)
        viewModel.setViewState(state.copy(windowState = state.windowState.copy(importStatesStack = stack, isLoading = false)))
    }
}

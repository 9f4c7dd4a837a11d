/*
 * Resets the path's stored export state and drops destination-list states from the undo stack. It
 * then shows the stack's tail, or Closed when the tail is null, and finally reselects the path.
 */
package app.exportimport

import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ResetExportWindow(
    private val viewModel: ExportViewModel,
    private val path: ExportImportPath,
) {

    suspend fun invoke() {
        withContext(Dispatchers.IO) {
            OpenSourceForPath(viewModel, path)()
        }
        // The stack must lose these states before tail() is read, or a destination list could be
        // shown again.
        viewModel.undoStack.removeNextWhile { state -> state is ExportWindowState.ExportDestinationsOpen }
        val nextWindowToOpen = viewModel.undoStack.tail()
            ?: ExportWindowState.Closed
        viewModel.setViewState(
            viewModel.currentValue.copy(
                exportWindowState = nextWindowToOpen,
            )
        )
        viewModel.selectDestination(path = path)
    }

}

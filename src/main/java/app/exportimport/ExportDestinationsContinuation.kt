/*
 * Shows the add/edit destination window for the export type picked in the destinations window. It
 * loads that window state on the IO dispatcher, pushes it onto the undo stack and sets it as the
 * current window state. If the destinations window is not open, nothing happens.
 */
package app.exportimport

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExportDestinationsContinuation(
    private val viewModel: ExportViewModel
) {
    suspend fun invoke() {
        with(viewModel) {
            // The safe cast with an early return makes the call a no-op when any other window is
            // open.
            val windowState = state.exportWindowState as? ExportWindowState.ExportDestinationsOpen ?: return
            // The view state is read again after the IO load, so the result replaces the window
            // state on the current state.
            val viewState = state
            // Every branch of the when passes the export type to loadAddEditDestinations. The
            // loaded window state becomes the receiver of let.
            withContext(Dispatchers.IO) {
                when (val exportType = windowState.exportType) {
                    is ExportType.ExportAsMedia.Movie,
                    is ExportType.ExportAsMedia.AudioOnly,
                    is ExportType.LumaFusionProjectPackage,
                    is ExportType.ExportAsPreset -> exportDestinationInteractor.loadAddEditDestinations(exportType)
                    else -> exportDestinationInteractor.loadAddEditDestinations(exportType)
                }
            }.let {
                undoStack.push(it)
                setViewState(state.copy(exportWindowState = it))
            }
        }
    }
}

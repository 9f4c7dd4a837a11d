/*
 * Builds the preset export window for name, path and preset on the IO dispatcher. It pushes that
 * window onto the undo stack and sets it as the window state of the state read before the load.
 */
package app.exportimport

import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExportStateUpdateContinuation(
    private val viewModel: ExportViewModel,
    private val name: String,
    private val path: ExportImportPath,
    private val preset: ExportType.ExportAsPreset
) {
    suspend fun invoke() {
        with(viewModel) {
            // Because this is read before the IO switch, other state changes made meanwhile are
            // replaced.
            val prevState = state
            val newState = withContext(Dispatchers.IO) {
                val windowState = exportInteractor.prepareExportPresetWindow(name, path, preset)
                undoStack.push(windowState)
                windowState
            }
            setViewState(prevState.copy(exportWindowState = newState))
        }
    }
}

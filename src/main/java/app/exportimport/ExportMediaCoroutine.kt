package app.exportimport

import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState

/**
 * Builds the export-settings window for a media export.
 *
 * Calls [ExportInteractor.buildExportSettingsWindow] with the destination,
 * project, export type and item list. It then sets the resulting
 * [ExportWindowState] as the current window state.
 */
internal class ExportMediaCoroutine(
    private val viewModel: ExportViewModel,
    private val path: ExportImportPath,
    private val project: Project,
    private val exportType: ExportType.ExportAsMedia,
    private val items: List<MediaExportListItem>,
) {
    suspend fun run(): ExportWindowState {
        val interactor = viewModel.exportInteractor
        // The cast throws ClassCastException if the interactor returns something that is not an
        // ExportWindowState.
        val windowState =
            interactor.buildExportSettingsWindow(path, project, exportType, items) as ExportWindowState
        // Only the undo stack's window state is set here. The view state is left for the caller to
        // apply with the returned value.
        viewModel.undoStack.setWindowState(windowState)
        return windowState
    }
}

package app.exportimport

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState

class ExportDestinationsBackStep(
    private val presenter: ExportViewModel
) {
    suspend operator fun invoke() {

        // Drop the current state, then take the previous one to go back to
        presenter.undoStack.removeFirstOrNull()
        // Throws if the stack held fewer than two entries or the previous entry is not an
        // ExportDestinationsOpen state.
        val opened: ExportWindowState.ExportDestinationsOpen = presenter.undoStack.removeFirstOrNull() as ExportWindowState.ExportDestinationsOpen

        // Reloads settings for the previous state's export type.
        presenter.loadExportSettings(opened.exportType,)
    }
}

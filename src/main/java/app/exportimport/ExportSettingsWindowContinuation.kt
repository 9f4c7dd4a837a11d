/*
 * Confirms the export settings window. Movie settings are first saved for the destination in info.
 * Then the export info window is built on the IO dispatcher from the selected settings, info and
 * type. That window state is pushed onto the undo stack and set as the current window state.
 */
package app.exportimport

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportDestinationInfo
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExportSettingsWindowContinuation(
    private val info: ExportDestinationInfo,
    private val type: ExportType,
    private val exportType: ExportWindowState.ExportSettingsWindowOpen,
    private val viewModel: ExportViewModel
) {
    suspend fun invoke() {
        with(viewModel) {
            // 1. Persist movie settings for the chosen destination
            val destination = info.destination
            val selectedSettings = exportType.selectedSettings
            // Only MovieSettings are saved here; other kinds of settings are used just to build
            // the next window.
            if (selectedSettings is ExportSettings.MediaSettings.MovieSettings) {
                exportInteractor.movieSettingsRepo.saveMovieSettings(destination, selectedSettings)
            }
            // 2. Build the new window state for the selected settings
            val prevState = state
            val newState = withContext(Dispatchers.IO) {
                exportInteractor.prepareExportInfoWindow(exportType.selectedSettings, info, type)
                    .also { undoStack.push(it) }
            }
            setViewState(prevState.copy(exportWindowState = newState))
        }
    }
}

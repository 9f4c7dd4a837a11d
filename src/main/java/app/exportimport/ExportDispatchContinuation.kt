/*
 * Finishes a cloud sign-in for an export and then starts the export that was waiting in the
 * destinations window. First, name goes to the repository for path. ExportViewModel is used here
 * under the ExportSessionManager alias.
 */
package app.exportimport

import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState
import app.export.pipeline.ExportInteractor
import app.exportimport.ExportViewModel as ExportSessionManager

/**
 * Hands the received value to the repository of the chosen destination, then continues
 * with the export type selected in the destinations window.
 */
class ExportDispatchContinuation(
    private val viewModel: ExportSessionManager,
    private val path: ExportImportPath,
    private val name: String,
    private val project: Project
) {
    suspend operator fun invoke() {
        with(viewModel) {
            // 1. Pass the value to the destination's repository
            val interactor: ExportInteractor = exportInteractor
            // Each supported path maps to one repository call: Box uses call and Vimeo uses
            // requireVimeoClient. Any other path throws IllegalArgumentException, so no export is
            // started for it.
            when (path) {
                ExportImportPath.GoogleDrive -> interactor.googleDriveRepo.exchangeAuthCode(name)
                ExportImportPath.GooglePhotos -> interactor.googlePhotosRepo.exchangeAuthCode(name)
                ExportImportPath.OneDrive -> interactor.oneDriveRepo.exchangeAuthCode(name)
                ExportImportPath.Box -> interactor.boxRepo.call(name)
                ExportImportPath.Dropbox -> interactor.dropboxRepo.exchangeAuthCode(name)
                ExportImportPath.Vimeo -> interactor.vimeoRepo.requireVimeoClient(name)
                ExportImportPath.YouTube -> interactor.youtubeRepo.exchangeAuthCode(name)
                else -> throw IllegalArgumentException()
            }
            // Only YouTube also refreshes the session after the code exchange.
            if (path == ExportImportPath.YouTube) {
                exportInteractor.refreshSession()
            }
            // 2. Continue with the export type chosen in the destinations window
            val destinationsOpen = state.exportWindowState as? ExportWindowState.ExportDestinationsOpen
            // If the destinations window is no longer open, the exchange has still happened but no
            // export starts.
            if (destinationsOpen != null) {
                when (val exportType = destinationsOpen.exportType) {
                    is ExportType.ExportAsMedia -> exportAsMedia(path, project, exportType)
                    is ExportType.LumaFusionProjectPackage -> prepareProjectExport(path, project)
                    is ExportType.ExportAsPreset -> {
                        // The preset name comes from the current view state's preset. If there is
                        // no preset, the name is empty.
                        val presetName = (currentValue as ExportViewState).preset?.name ?: ""
                        exportAsPreset(exportType, presetName, path)
                    }
                    else -> Unit
                }
            }
        }
    }
}

/*
 * Resets stored state for a cloud path through the matching import repository.
 * ResetAndLaunchImport runs it on the IO dispatcher before reloading files.
 */
package app.exportimport

import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath

internal class LaunchPathSource(
    private val path: ExportImportPath,
    private val viewModel: ImportViewModel,
) {

    suspend operator fun invoke() {
        val importInteractor = viewModel.importInteractor
        // Dropbox syncs account state instead of clearing it. Any other path, such as Vimeo or
        // YouTube, throws NoWhenBranchMatchedException.
        when (path) {
            ExportImportPath.GoogleDrive -> importInteractor.googleDriveRepo.deleteSavedExportState()
            ExportImportPath.GooglePhotos -> importInteractor.googlePhotosRepo.clearGooglePhotosFolder()
            ExportImportPath.Dropbox -> importInteractor.dropboxRepo.syncAccountState()
            ExportImportPath.OneDrive -> importInteractor.oneDriveRepo.disconnect()
            ExportImportPath.Box -> importInteractor.boxRepo.logout()
            else -> throw NoWhenBranchMatchedException()
        }
    }

}

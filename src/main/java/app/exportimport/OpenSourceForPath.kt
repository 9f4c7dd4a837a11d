/*
 * Applies the same per-path reset as LaunchPathSource, but through the export interactor. It adds
 * token clearing for Vimeo and YouTube. ResetExportWindow runs it on the IO dispatcher before
 * rewinding its undo stack.
 */
package app.exportimport

import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath

internal class OpenSourceForPath(
    private val viewModel: ExportViewModel,
    private val path: ExportImportPath,
) {

    suspend operator fun invoke() {
        val exportInteractor = viewModel.exportInteractor
        // A path outside these seven throws IllegalArgumentException with no message, which
        // reaches the caller.
        when (path) {
            ExportImportPath.GoogleDrive -> exportInteractor.googleDriveRepo.deleteSavedExportState()
            ExportImportPath.GooglePhotos -> exportInteractor.googlePhotosRepo.clearGooglePhotosFolder()
            ExportImportPath.Dropbox -> exportInteractor.dropboxRepo.syncAccountState()
            ExportImportPath.OneDrive -> exportInteractor.oneDriveRepo.disconnect()
            ExportImportPath.Box -> exportInteractor.boxRepo.logout()
            ExportImportPath.Vimeo -> exportInteractor.vimeoRepo.dataStore.clearVimeoTokens()
            ExportImportPath.YouTube -> exportInteractor.youtubeRepo.dataStore.clearYouTubeTokens()
            else -> throw IllegalArgumentException()
        }
    }

}

package app.exportimport

import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import repository.DropboxRepository
import repository.GoogleDriveRepository
import repository.GooglePhotosRepository
import repository.OneDriveRepository

/**
 * Box reads its token straight from the repository; the other sources go through a cast to the
 * concrete repository's auth manager.
 */
internal suspend fun ImportViewModel.fetchSourceTokenContinuation(path: ExportImportPath): String = when (path) {
    ExportImportPath.GoogleDrive ->
        (importInteractor.googleDriveRepo as GoogleDriveRepository).authManager.fetchSourceToken()
    ExportImportPath.GooglePhotos ->
        (importInteractor.googlePhotosRepo as GooglePhotosRepository).authManager.fetchSourceToken()
    ExportImportPath.OneDrive ->
        (importInteractor.oneDriveRepo as OneDriveRepository).authManager.fetchSourceToken()
    ExportImportPath.Box -> importInteractor.boxRepo.fetchSourceToken()
    ExportImportPath.Dropbox ->
        (importInteractor.dropboxRepo as DropboxRepository).authManager.fetchSourceToken()
    else -> throw NoWhenBranchMatchedException()
}

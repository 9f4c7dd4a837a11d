/*
 * Reads user info from the repository matching each cloud path and returns an empty string when
 * the username is null. Google Drive uses `fetchUserInfo` while the others use `getUserInfo`, and
 * any non-cloud path throws.
 */
package app.exportimport

import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath

/** The signed-in account's name that the opened source shows (the import window state's username). */
internal suspend fun ImportViewModel.fetchSourceTokenContinuation(path: ExportImportPath): String = when (path) {
    ExportImportPath.GoogleDrive -> importInteractor.googleDriveRepo.fetchUserInfo().username ?: ""
    ExportImportPath.GooglePhotos -> importInteractor.googlePhotosRepo.getUserInfo().username ?: ""
    ExportImportPath.OneDrive -> importInteractor.oneDriveRepo.getUserInfo().username ?: ""
    ExportImportPath.Box -> importInteractor.boxRepo.getUserInfo().username ?: ""
    ExportImportPath.Dropbox -> importInteractor.dropboxRepo.getUserInfo().username ?: ""
    else -> throw NoWhenBranchMatchedException()
}

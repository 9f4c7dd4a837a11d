/*
 * Creates the destination container on the chosen cloud provider for an export, dispatching on
 * path to the matching repository of the view model's export interactor; paths not listed throw
 * IllegalArgumentException.
 */
package app.exportimport

import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath

class CloudProviderRequest(
    private val presenter: ExportViewModel,
    private val path: ExportImportPath,
    private val parentId: String,
    private val folderName: String
) {
    suspend operator fun invoke() =
        when (path) {
            ExportImportPath.GoogleDrive -> presenter.exportInteractor.googleDriveRepo.createFolder(parentId, folderName)
            // Albums take no parent, so parentId is not passed for Google Photos.
            ExportImportPath.GooglePhotos -> presenter.exportInteractor.googlePhotosRepo.createAlbum(folderName)
            ExportImportPath.Dropbox -> presenter.exportInteractor.dropboxRepo.createFolder(parentId, folderName)
            ExportImportPath.OneDrive -> presenter.exportInteractor.oneDriveRepo.createExportFolder(parentId, folderName)
            ExportImportPath.Box -> presenter.exportInteractor.boxRepo.createFolder(parentId, folderName)
            else -> throw IllegalArgumentException()
        }
}

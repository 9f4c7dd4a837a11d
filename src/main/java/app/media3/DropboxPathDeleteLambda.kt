/*
 * Deletes the saved export state kept under the Dropbox path id, then syncs the repository's data
 * store.
 */
package app.media3

import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath

class DropboxPathDeleteLambda(
    private val repository: DropboxCloudService
) {
    suspend operator fun invoke() {
        repository.savedExportStateDao.delete(ExportImportPath.Dropbox.id)
        repository.dataStore.sync()
    }
}

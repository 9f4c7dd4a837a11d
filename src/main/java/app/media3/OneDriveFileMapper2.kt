/*
 * Turns a OneDrive file response into a file model, using the data store's saved path for its id.
 */
package app.media3

import com.pelnodor.luma.data.network.model.onedrive.OneDriveFileResponse

class OneDriveFileMapper2(
    private val repository: OneDriveRepository
) {
    suspend operator fun invoke(file: OneDriveFileResponse) =
        repository.mapper.toFileModel(file, repository.dataStore.getPathById(file.id))
}

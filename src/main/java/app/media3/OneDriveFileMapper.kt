/*
 * Turns a OneDrive file response into a file model, first looking up the stored path for the
 * response's id.
 */
package app.media3

import com.pelnodor.luma.data.network.model.onedrive.OneDriveFileResponse

class OneDriveFileMapper(
    private val owner: OneDriveRepository
) {
    suspend fun map(response: OneDriveFileResponse): OneDriveFileModel =
        owner.mapper.toFileModel(response, owner.dataStore.getPathById(response.id))
}

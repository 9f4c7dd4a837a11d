/*
 * Loads the gallery media stored at the working-directory location from the media library
 * repository implementation.
 */
package app.media3

import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation

class FetchWorkingDirectoryMediaJob(
    private val repo: MediaStorageManager
) {

    suspend fun run(): List<GalleryMediaModel> {
        val impl = repo.mediaLibraryRepo as MediaLibraryRepositoryImpl
        return impl.loadMediaByLocation(UserMediaLocation.WD)
    }
}

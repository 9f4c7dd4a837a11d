/*
 * Calls loadMediaByLocation for the ValsaraCache location on the manager's media library
 * repository. That repository must be a MediaLibraryRepositoryImpl, or the cast throws.
 */
package app.media3

import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation

class ValsaraCacheClearer(
    private val manager: app.media3.MediaStorageManager
) {
    suspend fun clear() =
        (manager.mediaLibraryRepo as app.media3.MediaLibraryRepositoryImpl).loadMediaByLocation(UserMediaLocation.ValsaraCache)
}

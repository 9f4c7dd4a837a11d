/*
 * Loads the media library entries at the ExternalCache user media location and returns the
 * repository's result unchanged.
 */
package app.media3

import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation

class ExternalCacheLoader(private val mediaStorageManager: MediaStorageManager) {

    suspend fun load(): Any? {
        return mediaStorageManager.mediaLibraryRepo.loadMediaByLocation(
            UserMediaLocation.ExternalCache
        )
    }
}

/*
 * Returns the media library's gallery models stored under the GNARBOX user location, with no
 * further filtering.
 */
package app.media3

import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation

class GnarboxLocationLoader(private val source: MediaStorageManager) {
    suspend fun load(): List<com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel> {
        return source.mediaLibraryRepo.loadMediaByLocation(UserMediaLocation.GNARBOX)
    }
}

/*
 * Fetches the library repository's media for the Imported location in one call.
 */
package app.media3

import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation

internal class LoadImportedMedia(
    private val owner: MediaStorageManager
) {
    suspend fun load() = owner.mediaLibraryRepo.getMediaByLocation(UserMediaLocation.Imported)
}

/*
 * Saves the given note for media id on the IO dispatcher and suspends until it finishes.
 */
package app.gallery

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GalleryViewModel.saveMetadata(id: String, note: String) {
    withContext(Dispatchers.IO) {
        mediaLibraryInteractor.updateMediaNotes(id, note)
    }
}

/*
 * Removes the selected URI on IO, and only after that adds state.currentSelectedMedia to the
 * project on the caller's dispatcher.
 */
package app.gallery

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GalleryViewModel.storeEntry(name: String, value: String) {
    withContext(Dispatchers.IO) {
        galleryFoldersRepository.removeSelectedUri(name, value)
    }
    projectTransitionManager.addGalleryMedia(state.currentSelectedMedia)
}

/*
 * Updates the title repository on the caller's dispatcher first, then selects the title newNotes
 * on IO.
 */
package app.gallery

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GalleryViewModel.updateNotes(newNotes: Int, newTitleId: String) {
    titleAssetsManager.titlesRepo.updateNotes(newNotes, newTitleId)
    withContext(Dispatchers.IO) {
        projectTransitionManager.selectTitle(newNotes, true)
    }
}

/*
 * Renames the transition at index to name on the IO dispatcher, suspending until the rename
 * returns.
 */
package app.gallery

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GalleryViewModel.setSelectedPage(index: Int, name: String) {
    withContext(Dispatchers.IO) {
        projectTransitionManager.renameTransition(index, name)
    }
}

/*
 * Passes the sort flag setting to viewSortActions on the IO dispatcher.
 */
package app.gallery

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GalleryViewModel.applyFlagJob(enabled: Boolean) {
    withContext(Dispatchers.IO) { viewSortActions.setSortFlagAction(enabled) }
}

/*
 * Loads media for a folder by index on IO, then calls integerContinuation for that folder, the
 * second step starting only after the first returns.
 */
package app.gallery

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GalleryViewModel.loadPageJob(folderId: Int, currentMediaPath: String?) {
    withContext(Dispatchers.IO) { loadMediaByIndexCoroutine(folderId, currentMediaPath) }
    withContext(Dispatchers.IO) { projectTransitionManager.integerContinuation(folderId, true) }
}

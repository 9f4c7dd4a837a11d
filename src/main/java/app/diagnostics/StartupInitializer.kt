/*
 * Clears the media URI cache reached through the restore interactor's repositories, then calls
 * onReady on the main thread.
 */
package app.diagnostics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartupInitializer(
    private val owner: EditorViewModel,
    private val onReady: () -> Unit
) {
    suspend fun run() {
        owner.restoreInteractor.fileSystemRepo.mediaUriRepo.clearCache()
        withContext(Dispatchers.Main) {
            onReady()
        }
    }
}

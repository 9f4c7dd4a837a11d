/*
 * Runs the temp-file cleanup while the syncing progress is shown, drops reverse values for removed
 * media, then reports the freed size.
 */
package app.settings2

import app.media3.CleanupRepositoryResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun SettingsViewModel.applyCleanupResult() {
    setSyncingProgressVisible(true)
    // NonCancellable lets the cleanup finish even if the calling coroutine is cancelled.
    val cleanupResult = withContext(Dispatchers.IO + NonCancellable) {
        CleanupRepositoryResult(this@applyCleanupResult.mediaStoreManager)
    }
    projectInteractor.removeReverseValues(cleanupResult.removedReverseMediaAssetIds)
    // Keeps the progress visible for one more second before hiding it.
    delay(1000)
    setSyncingProgressVisible(false)
    setSyncedSize(cleanupResult.removedTempFilesSize)
    // The used temp size goes back to zero.
    updateState { copy(cleanupData = cleanupData.copy(usedTempSizeKb = 0)) }
}

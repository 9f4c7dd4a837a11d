/*
 * Does the same as the all-providers cleanup but uses the selected unused providers and passes
 * true to the cleanup job.
 */
package app.settings2

import app.media3.CleanupMediaJob
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun SettingsViewModel.sumRemovedMediaSizeFlagged() {
    setSyncingProgressVisible(true)
    // The total is the sum of each result's removedMediaSizeKb.
    val unusedCleanupSyncMediaSize = CleanupMediaJob(this@sumRemovedMediaSizeFlagged.mediaStoreManager, getState().selectedUnusedCachedProviderList, true).sumOf {
        it.removedMediaSizeKb
    }
    setSyncingProgressVisible(false)
    setSyncedSize(unusedCleanupSyncMediaSize)
    if (unusedCleanupSyncMediaSize > 0) {
        viewModelScope.launch { delayDryWetListener() }
    }
}

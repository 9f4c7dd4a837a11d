/*
 * Removes the media of the selected cached providers, showing progress while it runs, and reports
 * the total freed size in KB.
 */
package app.settings2

import app.media3.CleanupMediaJob
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun SettingsViewModel.sumRemovedMediaSize() {
    setSyncingProgressVisible(true)
    val cleanupSyncMediaSize = CleanupMediaJob(this@sumRemovedMediaSize.mediaStoreManager, getState().selectedAllCachedProviderList, false).sumOf {
        it.removedMediaSizeKb
    }
    setSyncingProgressVisible(false)
    setSyncedSize(cleanupSyncMediaSize)
    // The follow-up listener is launched only when some media was removed, e.g. not when the total
    // is 0.
    if (cleanupSyncMediaSize > 0) {
        viewModelScope.launch { delayDryWetListener() }
    }
}

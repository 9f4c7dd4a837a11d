package app.settings2

import app.media3.MediaStorageManager

// Names the settings' cached-media cleanup jobs (sumRemovedMediaSize, sumRemovedMediaSizeFlagged,
// applyCleanupResult) use for what SettingsViewModel holds under other names.

/** The media storage figures: the view model's cleanup cache repository is the MediaStorageManager. */
val SettingsViewModel.mediaStoreManager: MediaStorageManager
    get() = cleanupCacheRepo as MediaStorageManager

/** The cleanup progress dialog (the state's isCleanupFilesProgressDialogOpen). */
fun SettingsViewModel.setSyncingProgressVisible(isVisible: Boolean) = setProgressVisible(isVisible)

/** The cleanup-completed dialog opens with the removed size in KB. */
fun SettingsViewModel.setSyncedSize(sizeKb: Long) = setStorageSize(sizeKb)

/**
 * After cached media was removed. Behaviour not shown by any caller: the storage figures changed,
 * so they are read again, as applyCleanupData reads them.
 */
suspend fun SettingsViewModel.delayDryWetListener() {
    val cleanupData = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { awaitViewModelJob() }
    updateState(getCurrentValue().copy(cleanupData = cleanupData))
}

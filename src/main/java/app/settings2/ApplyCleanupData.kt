/*
 * Loads the cleanup data on the IO dispatcher, then stores it in the view model state.
 */
package app.settings2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SettingsViewModel.applyCleanupData() {
    val cleanupData = withContext(Dispatchers.IO) { this@applyCleanupData.awaitViewModelJob() }
    updateState { copy(cleanupData = cleanupData) }
}

/*
 * Runs delayLowpassListener under NonCancellable so it still completes if the caller is cancelled.
 */
package app.settings2

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

suspend fun SettingsViewModel.runCleanupOnMain() {
    withContext(NonCancellable) { this@runCleanupOnMain.delayLowpassListener() }
}

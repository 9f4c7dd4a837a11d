/*
 * Reads cleanup data from the settings repository; the cast throws if the repository isn't a
 * CleanupRepository.
 */
package app.settings2

import app.media3.CleanupRepository

suspend fun SettingsViewModel.awaitViewModelJob() = ((this.helpAndSettingsRepo as CleanupRepository).getCleanupData())

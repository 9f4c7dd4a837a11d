package app.playback2

import app.media3.WritePreferenceAction
import app.media3.SettingsStore

/**
 * Runs a [WritePreferenceAction] for [cacheKey] on the project settings data store.
 */
class ProjectCacheClearer(
    private val repository: ProjectMaintenanceUseCase,
    private val cacheKey: String,
) {

    suspend fun clear() {
        // The preference is written with a null value for cacheKey; the cast throws if the
        // settings repository is not a SettingsStore.
        com.bumptech.glide.c_2.u(
            (repository.projectSettingsRepo as SettingsStore).dataStore.dataStore,
            WritePreferenceAction(cacheKey, null),
        )
    }
}

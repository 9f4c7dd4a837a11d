package app.settings2

import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Follows the storage migration state and copies it into the settings state.
 */
internal class ObserveSettingsJob(private val owner: SettingsViewModel) {

    suspend operator fun invoke() {
        // distinctUntilChanged skips repeated migration states so the state is not copied again
        // for an equal value.
        owner.storageRepo.migrationState()
            .distinctUntilChanged()
            .collect { owner.setState(owner.state.copy(migrationState = it)) }
    }
}

package app.settings2

import com.pelnodor.luma.domain.entity.helpsettings.CleanupData
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

/**
 * Keeps the cleanup data of the settings state in sync with the setting flows.
 */
internal class ParallelCleanupJob(private val owner: SettingsViewModel) {

    suspend operator fun invoke() {
        // Only index 44 of stateFlows is read, but any flow emitting triggers a new combine.
        combine(owner.stateFlows) {
            val cleanupData = it[44] as CleanupData
            cleanupData
        }.collectLatest {
            owner.setState(
                owner.state.copy(
                    cleanupData = it
                )
            )
        }
    }
}

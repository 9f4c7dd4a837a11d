/*
 * Observes the settings store's external-media flag on the IO dispatcher and passes each value to
 * an ExternalMediaCollector, suspending while the flow runs.
 */
package app.obvidor

import app.media3.CleanupRepository
import app.sync.settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class ProjectFlowSubscriber(private val viewModel: VeldaDexViewModel) {
    suspend fun run() {
        // The cast throws ClassCastException unless the repository is a CleanupRepository.
        val externalMediaEnabled = (viewModel.helpAndSettingsRepo as CleanupRepository).helpSettingsStore.settings.observe()
            .map { it.isExternalMediaEnabled }
        externalMediaEnabled.flowOn(Dispatchers.IO).collect(ExternalMediaCollector(viewModel))
    }

}

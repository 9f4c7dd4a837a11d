package app.editor2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import app.repository.cleanupTaskC

class ExtractorStateCollector(
    private val viewModel: PlayerViewModel
) {
    suspend fun run() {
        // The upstream runs on the IO dispatcher; PlayerStateUpdater collects in the caller's
        // context.
        viewModel.helpAndSettingsRepo.cleanupTaskC
            .flowOn(Dispatchers.IO)
            .collect(PlayerStateUpdater(viewModel, 2))
    }
}

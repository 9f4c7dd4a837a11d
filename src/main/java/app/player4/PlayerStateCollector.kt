package app.player4

import kotlinx.coroutines.Dispatchers

/**
 * Collects the flow from getCleanupTaskB on Dispatchers.IO and hands each value to
 * PlayerCommandHandler with action 7.
 */
class PlayerStateCollector(val viewModel: PlayerViewModel) {
    suspend fun collectState() {
        com.google.android.gms.internal.measurement.l3.S(
            viewModel.helpAndSettingsRepo.getCleanupTaskB(),
            Dispatchers.IO
        ).collect(PlayerCommandHandler(viewModel, 7))
    }
}

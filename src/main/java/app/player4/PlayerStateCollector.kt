package app.player4

import eo.Dispatchers

/**
 * Collects the flow from getCleanupTaskB on Dispatchers.c and hands each value to
 * PlayerCommandHandler with action 7.
 */
class PlayerStateCollector(val viewModel: PlayerViewModel) {
    suspend fun collectState() {
        com.google.android.gms.internal.measurement.l3.S(
            viewModel.helpAndSettingsRepo.getCleanupTaskB(),
            Dispatchers.c
        ).collect(PlayerCommandHandler(viewModel, 7))
    }
}

package app.player.ui

import kotlinx.coroutines.CoroutineScope

class PlayerStateSuspendAction(private val owner: ImagePreviewFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * Each run refreshes the player view model in the given scope.
     */
    override suspend operator fun invoke(p1: CoroutineScope) {
        owner.playerViewModel.refresh()
    }
}

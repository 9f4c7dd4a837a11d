package app.player4

import kotlinx.coroutines.CoroutineScope

/**
 * The player reset PlayerRefreshAction launches in the view model's scope (PlayerCommandHandler runs it to stop the
 * player): the view model drops its player ([PlayerViewModel.resetPlayer]). (Inferred from the name.)
 */
class PlayerResetCoroutine(private val viewModel: PlayerViewModel) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNUSED_PARAMETER")
    constructor(viewModel: PlayerViewModel, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.resetPlayer()
    }
}

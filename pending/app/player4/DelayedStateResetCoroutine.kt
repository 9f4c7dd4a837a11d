package app.player4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Hides the hint and its overlay after 13 seconds.
 */
class DelayedStateResetCoroutine(
    private val viewModel: PlayerViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(13000L)
        // currentState is read after the delay, so changes made while waiting are kept.
        viewModel.setState(
            viewModel.currentState.copy(
                showHint = false,
                showHintOverlay = false
            )
        )
    }
}

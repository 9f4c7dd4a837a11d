/*
 * Waits thirteen seconds, then turns off both hint flags on the view model's current state. Every
 * other state field is copied unchanged.
 */
package app.player4

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedStateResetCoroutine(
    private val viewModel: PlayerViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** As the launch block of PlayerCallback: (view model, completion), the completion unused. */
    constructor(viewModel: PlayerViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        // The delay is 13000 ms, which is 13 s. Cancelling the coroutine during the delay leaves
        // the hints as they are.
        delay(13000L)
        viewModel.setState(
            viewModel.currentState.copy(
                showHint = false,
                showHintOverlay = false
            )
        )
    }
}

/*
 * Waits four seconds, then sets playback initialization to Ready in the view state; the class
 * wraps that call as a suspend lambda for a coroutine launcher.
 */
package app.player4

import app.editor.state.DefaultState
import kotlinx.coroutines.delay

private suspend fun PlayerViewModel.longDelayedRefresh() {
    delay(4000)
    setViewState {
        it.copy(
            playbackInitState = DefaultState.Ready
        )
    }
}

/** The launch of [longDelayedRefresh] (PlayerErrorHandler2 starts it after a decoder error). */
class LongDelayedRefresh(
    val viewModel: PlayerViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.longDelayedRefresh()
}

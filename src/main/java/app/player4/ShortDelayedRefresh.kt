/*
 * Shows a loading Play state, releases playback, waits 300 ms and then seeks to the current
 * position; the class wraps this as a suspend lambda for a coroutine launcher.
 */
package app.player4

import kotlinx.coroutines.delay

private suspend fun PlayerViewModel.shortDelayedRefresh() {
    setViewState {
        it.copy(
            playerState = app.ui.controls.PlaybackState.Play,
            isLoading = true
        )
    }
    releasePlayback()
    delay(300)
    seekTo(currentPosition)
}

/** The launch of [shortDelayedRefresh] (PlayerErrorHandler2 starts it after a texture init error). */
class ShortDelayedRefresh(
    val viewModel: PlayerViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.shortDelayedRefresh()
}

package app.player4

import kotlinx.coroutines.delay

private suspend fun PlayerViewModel.shortDelayedRefresh() {
    setViewState {
        it.copy(
            isPlaying = true,
            isLoading = true
        )
    }
    // Release before seeking so the reseek rebuilds playback from scratch after the 300 ms pause.
    releasePlayback()
    delay(300)
    seekTo(currentPosition)
}

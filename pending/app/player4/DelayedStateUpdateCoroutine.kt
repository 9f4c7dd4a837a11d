package app.player4

import kotlinx.coroutines.delay

// ─── Delayed state update ─────────────────────────────────────────────────────

private suspend fun PlayerViewModel.delayedStateUpdateCoroutine() {
    // After 150 ms the stub is hidden and the video track replacement flag is cleared together.
    delay(150)
    setViewState {
        copy(
            needReplaceVideoTracks = false,
            isBackgroundImageStubVisible = false,
        )
    }
}

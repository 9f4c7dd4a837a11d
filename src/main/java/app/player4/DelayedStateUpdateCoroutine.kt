package app.player4

import kotlinx.coroutines.delay

// ─── Delayed state update ─────────────────────────────────────────────────────

internal suspend fun PlayerViewModel.delayedStateUpdateCoroutine() {
    // After 150 ms the stub is hidden.
    delay(150)
    setViewState {
        copy(
            isBackgroundImageStubVisible = false,
        )
    }
}

package app.player4

import app.editor.state.DefaultState
import kotlinx.coroutines.delay

private suspend fun PlayerViewModel.longDelayedRefresh() {
    // Resets the output surface four seconds after this call starts, whatever happens in between.
    delay(4000)
    setViewState {
        it.copy(
            playerOutputSurface = DefaultState
        )
    }
}

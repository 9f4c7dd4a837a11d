package app.player4

import app.render.filter.BlendMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

// ─── Player reset coroutine (delay → stub → prepare) ────────────────────────

private suspend fun PlayerViewModel.playerResetCoroutine(scope: CoroutineScope) {
    // The scope is checked after the wait, so a cancelled reset never clears the end screen.
    delay(200)
    scope.ensureActive()
    setViewState {
        copy(
            endScreenMode = null,
        )
    }
    // The background stub stays visible for a further 400 ms before video tracks are restored.
    if (state.isBackgroundImageStubVisible) {
        delay(400)
        setViewState {
            copy(
                needReplaceVideoTracks = false,
                isBackgroundImageStubVisible = false,
            )
        }
    }
    player?.prepare()
    player?.setRenderMode(BlendMode.Normal)
    updateAudioOscillograms()
}

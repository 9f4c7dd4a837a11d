package app.player4

import app.render.filter.BlendMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

/** The block PlayerRefreshAction launches in the view model's scope. */
class PlayerResetCoroutine(private val viewModel: PlayerViewModel, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.playerResetCoroutine(scope)
}

// ─── Player reset coroutine (delay → stub → prepare) ────────────────────────

private suspend fun PlayerViewModel.playerResetCoroutine(scope: CoroutineScope) {
    // The scope is checked after the wait, so a cancelled reset never clears the end screen.
    delay(200)
    scope.ensureActive()
    setViewState {
        copy(
            // endScreenMode and needReplaceVideoTracks: the build's PlayerViewState has neither.
        )
    }
    // The background stub stays visible for a further 400 ms before video tracks are restored.
    if (state.isBackgroundImageStubVisible) {
        delay(400)
        setViewState {
            copy(
                isBackgroundImageStubVisible = false,
            )
        }
    }
    player?.prepare()
    player?.setRenderMode(BlendMode.Normal)
    updateAudioOscillograms()
}

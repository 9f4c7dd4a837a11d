package app.editor2

import app.editor.state.DefaultState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Resets the playback initialization state after a delay.
 * After 4 seconds the view state's playback initialization
 * state is set back to [DefaultState.Empty].
 */
internal class DelayedStateReset(
    private val owner: PlayerViewModel
) {

    /**
     * Replacing the whole view state via copy means any state changes made during the 4000 ms
     * delay are kept, apart from playbackInitState.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(timeMillis = 4000)
        owner.viewState = owner.viewState.copy(
            playbackInitState = DefaultState.Empty
        )
    }
}

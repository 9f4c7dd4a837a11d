package app.editor2

import app.editor.state.DefaultState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Resets the playback initialization state after a delay.
 * After 4 seconds the view state's playback initialization
 * state is set back to [DefaultState.Empty].
 */
internal class DelayedStateReset(
    private val owner: PlayerViewModel
) : suspend (CoroutineScope) -> Unit {

    /** The shape PlayerErrorHandler2 (Java) launches it with. */
    constructor(owner: PlayerViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(owner)

    /**
     * Replacing the whole view state via copy means any state changes made during the 4000 ms
     * delay are kept, apart from playbackInitState.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(timeMillis = 4000)
        // ViewState.copy with only playbackInitState taken (mask bit 8 clear), as PlayerErrorHandler2 sets it
        owner.setViewState(
            ViewState.copy(
                owner.currentValue, false, false, null, null, 0f, 0f, null, DefaultState.Empty, null, 0L, 0L, null,
                null, false, false, false, false, false, null, null, null, 0, 0, false, false, null, null, null,
                null, null, 2147483391
            )
        )
    }
}

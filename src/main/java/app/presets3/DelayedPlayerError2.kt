package app.presets3

import app.editor.state.Error
import app.editor.state.MediaState
import com.pelnodor.luma.tools.player.exceptions.PlayerException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.delay

/**
 * Delivers a player failure to a suspended caller as an Error state instead of throwing.
 */
class DelayedPlayerError(
    private val continuation: Continuation<MediaState>,
    private val error: PlayerException
    ) {

    suspend fun load() {
        // Hands the error to the waiting request after a short delay
        delay(10)
        // A continuation may be resumed only once, so calling load twice on the same instance
        // throws.
        continuation.resume(Error(error))
    }
}

/** Waits 10 ms, then wraps the error as an editor Error state (ThumbnailCallback's other kinds). */
suspend fun delayedPlayerError2(error: PlayerException): Error = delayedPlayerFailure(error)

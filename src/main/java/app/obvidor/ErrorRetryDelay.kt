/*
 * Resumes a waiting MediaState continuation with an Error wrapping the given PlayerException after
 * a short pause.
 */
package app.obvidor

import app.editor.state.MediaState
import app.editor.state.Complete
import app.editor.state.Error
import app.editor.state.InitialState
import com.pelnodor.luma.tools.player.exceptions.PlayerException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.delay

class ErrorRetryDelay(
    private val continuation: Continuation<MediaState>,
    private val error: PlayerException
) {
    suspend fun run() {
        // The pause is 10 milliseconds, so run has to be called from a coroutine.
        delay(10L)
        continuation.resume(Error(error))
    }
}

package app.obvidor

import app.editor.state.Error
import app.editor.state.MediaState
import com.pelnodor.luma.tools.player.exceptions.PlayerException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes a thumbnail request with its error at once (ErrorRetryDelay waits 10 ms first). */
class ErrorResumer(
    private val continuation: Continuation<MediaState>,
    private val error: PlayerException
) {
    fun run() {
        // The continuation must be resumed only once; a second resume throws.
        continuation.resume(Error(error))
    }
}

package app.editor2

import app.player.handler.ErrorState
import com.pelnodor.luma.tools.player.exceptions.PlayerException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

class PlayerErrorReporter(
    private val continuation: Continuation<Any?>,
    private val error: PlayerException
) {
    suspend fun report() {
        // Resumes the continuation with an ErrorState only after a 10 ms delay.
        delay(10L)
        continuation.resumeWith(Result.success(ErrorState(error)))
    }
}

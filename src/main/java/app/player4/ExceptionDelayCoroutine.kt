/*
 * Resumes a waiting continuation with an error result that wraps a player exception, after a 10 ms
 * delay. The class is a suspend block over a coroutine scope that runs this with its stored
 * continuation and exception.
 */
package app.player4

import app.editor.state.Error as ErrorResult
import com.pelnodor.luma.tools.player.exceptions.PlayerException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.delay

// ─── Deliver the player error to the waiting continuation after a delay ──────

private suspend fun exceptionDelayCoroutine(
    continuation: Continuation<ErrorResult>,
    exception: PlayerException,
) {
    delay(10)
    continuation.resume(ErrorResult(exception))
}

/** The launch of [exceptionDelayCoroutine] (PlayerErrorHandler kind 0). */
class ExceptionDelayCoroutine(
    val continuation: Continuation<ErrorResult>,
    val exception: PlayerException,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is not used.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = exceptionDelayCoroutine(continuation, exception)
}

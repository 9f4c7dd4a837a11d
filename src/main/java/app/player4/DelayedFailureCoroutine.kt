/*
 * Waits briefly, then resumes a waiting continuation with an Error that wraps the given player
 * exception, so the failure reaches the caller only after the pause.
 */
package app.player4

import com.pelnodor.luma.tools.player.exceptions.PlayerException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import app.editor.state.Error

class DelayedFailureCoroutine(
    private val continuation: Continuation<Any>,
    private val error: PlayerException?,
) : suspend (CoroutineScope) -> Unit {
    /** The shape PlayerErrorHandler (Java) launches it with. */
    constructor(continuation: Continuation<Any>, error: PlayerException?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(continuation, error)

    override suspend fun invoke(scope: CoroutineScope) {
        // The pause is 50 ms. If the coroutine is cancelled first, the continuation is never
        // resumed from here. The error may be null and is wrapped as it is.
        delay(50L)
        continuation.resume(Error(error))
    }
}

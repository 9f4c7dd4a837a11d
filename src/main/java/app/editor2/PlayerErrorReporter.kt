/*
 * Delivers a player error to a waiting continuation. invoke launches report in a new coroutine on
 * the given scope and returns Unit without waiting for it. About 10 ms later, report resumes the
 * continuation with an ErrorState wrapping the error. The continuation must not already be
 * resumed, since resuming it twice throws.
 */
package app.editor2

import app.player.handler.ErrorState
import com.pelnodor.luma.tools.player.exceptions.PlayerException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlayerErrorReporter(
    private val continuation: Continuation<Any?>,
    private val error: PlayerException
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** The Java launch (PlayerErrorHandler: `l3.R0(scope, null, null, new PlayerErrorReporter(continuation, error, null), 3)`). */
    constructor(continuation: Continuation<Any?>, error: PlayerException, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(continuation, error)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        scope.launch { report() }
        return Unit
    }

    suspend fun report() {
        delay(10L)
        continuation.resumeWith(Result.success(ErrorState(error)))
    }
}

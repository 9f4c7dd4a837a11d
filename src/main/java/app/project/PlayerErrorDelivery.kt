/*
 * Fails a waiting continuation with a player exception after a 10 ms pause. It also wraps that
 * step as a two-argument function that a launcher can call with a scope and a completion.
 */
package app.project

import com.pelnodor.luma.tools.player.exceptions.PlayerException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun deliverPlayerError(continuation: Continuation<*>, exception: PlayerException) {
    delay(10)
    continuation.resumeWith(Result.failure<Nothing>(exception))
}

/**
 * [deliverPlayerError] in the launched-class form PlayerErrorHandler starts
 * (`l3.R0(scope, null, null, new PlayerErrorDelivery(continuation, error, null), 3)`).
 */
class PlayerErrorDelivery(
    private val continuation: Continuation<*>,
    private val error: PlayerException,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val body: suspend () -> Unit = { deliverPlayerError(continuation, error) }
        // A zero-argument suspend lambda can be called as a function of its continuation, so this
        // runs the body with completion; the scope argument is never used.
        return (body as (Continuation<Unit>) -> Any?).invoke(completion)
    }
}

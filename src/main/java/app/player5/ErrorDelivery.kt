/*
 * After a 10 ms delay, resumes the given continuation with the player error, so the suspended
 * caller throws it.
 */
package app.player5

import com.pelnodor.luma.tools.player.exceptions.PlayerException
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

suspend fun <T> errorDelivery(continuation: Continuation<T>, error: PlayerException) {
    delay(10L)
    continuation.resumeWithException(error)
}

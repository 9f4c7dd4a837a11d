package app.project

import com.pelnodor.luma.tools.player.exceptions.PlayerException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

suspend fun deliverPlayerError(continuation: Continuation<*>, exception: PlayerException) {
    // The failure is delivered after 10 ms rather than at once.
    delay(10)
    continuation.resumeWith(Result.failure<Nothing>(exception))
}

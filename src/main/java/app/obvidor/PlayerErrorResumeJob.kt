/*
 * Waits 10 ms, then resumes the given continuation with the player exception wrapped in an
 * ErrorResult, so the suspended caller receives it as its result.
 */
package app.obvidor

import app.effects.state.ErrorResult
import com.pelnodor.luma.tools.player.exceptions.PlayerException
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

public suspend fun playerErrorResumeJob(
    continuation: Continuation<ErrorResult>,
    exception: PlayerException
) {
    delay(10)
    continuation.resume(ErrorResult(exception))
}

package app.player4

import app.result.ErrorResult
import com.pelnodor.luma.tools.player.exceptions.PlayerException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.delay

// ─── Deliver the player error to the waiting continuation after a delay ──────

private suspend fun exceptionDelayCoroutine(
    continuation: Continuation<ErrorResult>,
    exception: PlayerException,
) {
    // The error result reaches the waiting continuation only after 10 ms, resuming it exactly
    // once.
    delay(10)
    continuation.resume(ErrorResult(exception))
}

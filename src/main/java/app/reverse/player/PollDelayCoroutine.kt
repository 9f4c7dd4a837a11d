package app.reverse.player

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits 50 ms, then turns any pending stop count into one stop request and clears the count.
 */
internal suspend fun pollDelay(owner: ReverseAudioPlayerDecoder) {
    delay(50)
    if (owner.stopCounter.get() != 0) {
        owner.stopCounter.set(0)
        owner.stopRequested.set(true)
    }
}

/**
 * The launched block of the stop poll ([pollDelay]) that the player tick restarts for a busy
 * decoder; [completion] is the launch's own continuation slot, always null from Java.
 */
class PollDelayCoroutine(
    private val owner: ReverseAudioPlayerDecoder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = pollDelay(owner)
}

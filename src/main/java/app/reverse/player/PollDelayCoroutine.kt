package app.reverse.player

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

/*
 * Suspends the calling coroutine for 400 milliseconds without blocking its thread.
 */
package app.player3

import kotlinx.coroutines.delay

private suspend fun delayedPlaybackTask() {
    delay(400L)
}

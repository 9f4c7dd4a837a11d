/*
 * Suspends the calling coroutine for 16 ms and does nothing else.
 */
package app.storyline

import kotlinx.coroutines.delay

suspend fun StoryLineViewModel.delaySixteenMsJob() {
    delay(16L)
}

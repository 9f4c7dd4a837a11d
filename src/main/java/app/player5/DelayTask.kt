/*
 * Suspends the caller for a fixed 400 ms pause without blocking a thread.
 */
package app.player5

import kotlinx.coroutines.delay

suspend fun delayTask() {
    delay(400L)
}

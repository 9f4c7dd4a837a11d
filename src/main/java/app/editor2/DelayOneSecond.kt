/*
 * Suspends the calling coroutine for one second without blocking its thread.
 */
package app.editor2

import kotlinx.coroutines.delay

class DelayOneSecond {

    suspend operator fun invoke() = delay(1000L)
}

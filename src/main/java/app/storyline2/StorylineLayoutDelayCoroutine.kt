/*
 * Waits 12 ms, then runs ScrollLeftCoroutine for the given TimelineScroller under that scroller's
 * coroutine context rather than the caller's. The class exposes this as a suspend block over
 * CoroutineScope; its invoke ignores the scope and calls the top-level function of the same name.
 */
package app.storyline2

import app.storyline2.calls.ScrollLeftCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun StorylineLayoutDelayCoroutine(scroller: TimelineScroller) {
    delay(12L)
    withContext(scroller.coroutineContext) {
        ScrollLeftCoroutine(scroller)
    }
}

/** TimelineScroller (Java) launches this step as a coroutine block: new StorylineLayoutDelayCoroutine(scroller, null). */
internal class StorylineLayoutDelayCoroutine(
    private val scroller: TimelineScroller,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = StorylineLayoutDelayCoroutine(scroller)
}

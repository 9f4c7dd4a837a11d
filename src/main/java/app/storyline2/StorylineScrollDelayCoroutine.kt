/*
 * Waits 12 ms, then runs ScrollDownCoroutine for the given TimelineScroller under that scroller's
 * coroutine context. Unlike the upward check, no scroll position is tested before the step. The
 * class exposes this as a suspend block whose invoke ignores its scope.
 */
package app.storyline2

import app.storyline2.calls.ScrollDownCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun StorylineScrollDelayCoroutine(scroller: TimelineScroller) {
    delay(12L)
    withContext(scroller.coroutineContext) {
        ScrollDownCoroutine(scroller)
    }
}

/** TimelineScroller (Java) launches this step as a coroutine block: new StorylineScrollDelayCoroutine(scroller, null). */
internal class StorylineScrollDelayCoroutine(
    private val scroller: TimelineScroller,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = StorylineScrollDelayCoroutine(scroller)
}

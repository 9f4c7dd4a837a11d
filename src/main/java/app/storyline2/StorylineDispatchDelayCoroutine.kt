/*
 * Waits 12 ms, then picks the next horizontal step for a TimelineScroller. When the scroller is
 * enabled it runs ScrollRightIfBehindCoroutine; otherwise it marks the scroller idle and runs
 * ScrollRightCoroutine. Either step runs under the scroller's own coroutine context. The class
 * exposes the same step as a suspend block over CoroutineScope.
 */
package app.storyline2

import app.storyline2.calls.ScrollRightIfBehindCoroutine
import app.storyline2.calls.ScrollRightCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun StorylineDispatchDelayCoroutine(scroller: TimelineScroller) {
    delay(12L)
    if (scroller.enabled) {
        withContext(scroller.coroutineContext) {
            ScrollRightIfBehindCoroutine(scroller)
        }
    } else {
        // idle is set before the step starts, so it is already true while ScrollRightCoroutine
        // runs.
        scroller.idle = true
        withContext(scroller.coroutineContext) {
            ScrollRightCoroutine(scroller)
        }
    }
}

/** TimelineScroller (Java) launches this step as a coroutine block: new StorylineDispatchDelayCoroutine(scroller, null). */
internal class StorylineDispatchDelayCoroutine(
    private val scroller: TimelineScroller,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = StorylineDispatchDelayCoroutine(scroller)
}

package app.storyline2

import app.storyline2.calls.ScrollLeftCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun StorylineLayoutDelayCoroutine(scroller: TimelineScroller) {
    // Waits 12 ms before each scroll-left step.
    delay(12L)
    withContext(scroller.coroutineContext) {
        ScrollLeftCoroutine(scroller)
    }
}

/** The step as TimelineScroller (Java) launches it: new StorylineLayoutDelayCoroutine(scroller, null) runs the function above. */
internal class StorylineLayoutDelayCoroutine(
    private val scroller: TimelineScroller,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        StorylineLayoutDelayCoroutine(scroller)
    }
}

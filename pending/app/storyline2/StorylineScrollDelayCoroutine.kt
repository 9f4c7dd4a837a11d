package app.storyline2

import app.storyline2.calls.ScrollDownCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun StorylineScrollDelayCoroutine(scroller: TimelineScroller) {
    // Waits 12 ms before each scroll-down step.
    delay(12L)
    withContext(scroller.coroutineContext) {
        ScrollDownCoroutine(scroller)
    }
}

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

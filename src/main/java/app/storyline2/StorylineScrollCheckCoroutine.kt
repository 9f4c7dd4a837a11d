/*
 * Waits 12 ms, then decides whether upward scrolling continues. If the vertical view is scrolled
 * down at all, it runs ScrollUpCoroutine under the scroller's coroutine context; otherwise it only
 * marks the scroller idle. The class wraps this as a suspend block whose invoke ignores its scope.
 */
package app.storyline2

import app.storyline2.calls.ScrollUpCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun StorylineScrollCheckCoroutine(scroller: TimelineScroller) {
    delay(12L)
    // At scrollY 0 nothing lies above, so no step runs; scrollY 40, for example, takes the first
    // branch.
    if (scroller.verticalScroll.scrollY > 0) {
        withContext(scroller.coroutineContext) {
            ScrollUpCoroutine(scroller)
        }
    } else {
        scroller.idle = true
    }
}

/** TimelineScroller (Java) launches this step as a coroutine block: new StorylineScrollCheckCoroutine(scroller, null). */
internal class StorylineScrollCheckCoroutine(
    private val scroller: TimelineScroller,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = StorylineScrollCheckCoroutine(scroller)
}

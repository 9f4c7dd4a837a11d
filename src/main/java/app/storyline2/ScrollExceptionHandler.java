/*
 * Logs an uncaught exception from a scroll coroutine and marks the TimelineScroller idle again.
 * The scroller installs two instances, kind 0 in its IO context and kind 1 in its main-thread
 * context. The two kinds differ only in the log message.
 */
package app.storyline2;

import android.util.Log;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ScrollExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final TimelineScroller timeline;
    // 0 for the IO context, anything else for the UI context
    public final int kind;

    public ScrollExceptionHandler(TimelineScroller timeline, int i) {
        super(CoroutineExceptionHandler.Key);
        this.kind = i;
        this.timeline = timeline;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        switch (kind) {
            case 0:
                Log.e("TimeLineTaskScroller", "Scroll IO.Throwable", exception);
                // Without this reset, a failed step would leave idle false, and every later scroll
                // request would return early.
                this.timeline.idle = true;
                return;
            default:
                Log.e("TimeLineTaskScroller", "Scroll UI.Throwable", exception);
                this.timeline.idle = true;
                return;
        }
    }
}

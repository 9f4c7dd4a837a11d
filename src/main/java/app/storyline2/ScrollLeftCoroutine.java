/*
 * Performs one leftward scroll step without letting the horizontal view scroll past the track
 * header offset. It frees the scroller, optionally requests another step, and always refreshes the
 * fragment's scroll position.
 */
package app.storyline2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ScrollLeftCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TimelineScroller state;

    public ScrollLeftCoroutine(TimelineScroller scroller, Continuation completion) {
        super(2, completion);
        this.state = scroller;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ScrollLeftCoroutine(state, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScrollLeftCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        int headerOffset = state.fragment.getTrackHeaderOffset();
        // At or left of the header offset there is nothing to scroll. The scroller is just marked
        // idle and no further step is requested.
        if (state.horizontalScroll.getScrollX() > headerOffset) {
            int step = state.scrollStep;
            // The step is clamped so the view stops exactly at the header. With scrollX 60, step
            // 24 and offset 50, 60 - 24 = 36 is below 50, so the step becomes 10 and the view ends
            // at 50.
            if (state.horizontalScroll.getScrollX() - state.scrollStep < headerOffset) {
                step = state.horizontalScroll.getScrollX() - headerOffset;
            }
            state.horizontalScroll.scrollBy(-step, 0);
            state.idle = true;
            if (((Boolean) state.shouldContinue.invoke()).booleanValue()) {
                state.scrollLeft();
            }
        } else {
            state.idle = true;
        }
        // Runs in both branches, so the fragment sees the final position even when no scroll
        // happened.
        state.fragment.updateScrollPosition();
        return Unit.INSTANCE;
    }
}

/*
 * Scrolls the horizontal view right by one scrollStep. If shouldContinue reports true it asks
 * scrollRight for another step, and in every case it then updates the fragment's scroll position.
 * The body never touches the idle flag.
 */
package app.storyline2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ScrollRightCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TimelineScroller state;

    public ScrollRightCoroutine(TimelineScroller scroller, Continuation completion) {
        super(2, completion);
        this.state = scroller;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ScrollRightCoroutine(state, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScrollRightCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // No upper bound is checked here, so the view's own scroll limits decide how far it goes.
        state.horizontalScroll.scrollBy(state.scrollStep, 0);
        if (((Boolean) state.shouldContinue.invoke()).booleanValue()) {
            state.scrollRight();
        }
        // Runs after any follow-up request, so the fragment is refreshed even when scrolling
        // stops.
        state.fragment.updateScrollPosition();
        return Unit.INSTANCE;
    }
}

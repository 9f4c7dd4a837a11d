/*
 * Scrolls right one step only while scrolling is enabled and the current position is short of the
 * timeline's end. After a step it may request another through scrollRight. In every case it marks
 * the scroller idle and refreshes the fragment's scroll position.
 */
package app.storyline2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ScrollRightIfBehindCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TimelineScroller state;

    public ScrollRightIfBehindCoroutine(TimelineScroller scroller, Continuation completion) {
        super(2, completion);
        this.state = scroller;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ScrollRightIfBehindCoroutine(state, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScrollRightIfBehindCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Uses a 0.05-second margin before the end. With a duration of 10.0 s, stepping stops once
        // the position reaches 9.95 s. currentPosition must return a Number.
        if (state.enabled && ((Number) state.currentPosition.invoke()).doubleValue() < state.viewModel.getDurationSec() - 0.05d) {
            // Set before scrollRight runs, so that call passes its idle check and can launch the
            // next step.
            state.idle = true;
            state.horizontalScroll.scrollBy(state.scrollStep, 0);
            if (((Boolean) state.shouldContinue.invoke()).booleanValue()) {
                state.scrollRight();
            }
        } else {
            // When disabled or at the end, the scroller is freed without scrolling or requesting
            // another step.
            state.idle = true;
        }
        state.fragment.updateScrollPosition();
        return Unit.INSTANCE;
    }
}

/*
 * Performs one downward scroll step of scrollStep pixels on the vertical view. It then frees the
 * scroller and, if shouldContinue still allows it, requests the next step. The steps chain this
 * way until the callback returns false.
 */
package app.storyline2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ScrollDownCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TimelineScroller state;

    public ScrollDownCoroutine(TimelineScroller scroller, Continuation completion) {
        super(2, completion);
        this.state = scroller;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ScrollDownCoroutine(state, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScrollDownCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        state.verticalScroll.scrollBy(0, state.scrollStep);
        // Marking the scroller idle before calling scrollDown is what lets that call pass its idle
        // check and launch another step. In the reverse order, scrollDown would return without
        // launching one.
        state.idle = true;
        // The callback is expected to return a Boolean. Any other type would fail the cast.
        if (((Boolean) state.shouldContinue.invoke()).booleanValue()) {
            state.scrollDown();
        }
        return Unit.INSTANCE;
    }
}

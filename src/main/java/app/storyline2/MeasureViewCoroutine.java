/*
 * Copies the visible size of the storyline into the lasso controller. The width comes from the
 * horizontal scroll view and the height from the vertical one. invoke builds a fresh instance
 * through create, then runs it to completion, because the body has no suspension point.
 */
package app.storyline2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import app.lasso.LassoController;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class MeasureViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StorylineTouchDispatcher owner;

    public MeasureViewCoroutine(StorylineTouchDispatcher owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MeasureViewCoroutine(owner, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MeasureViewCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resume value before any view is read.
        ResultKt.throwOnFailure(result);


        LassoController lassoController = owner.lassoTouchHandler;

        int viewWidth = owner.getHorizontalScrollView().getWidth();
        int viewHeight = owner.verticalScrollView.getHeight();
        
        // Both sizes are written one after the other with no locking, so readers on another thread
        // may briefly see one updated and not the other.
        lassoController.viewWidth = viewWidth;
        lassoController.viewHeight = viewHeight;


        return Unit.INSTANCE;
    }
}

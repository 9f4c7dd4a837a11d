/*
 * Clears the lasso listener's state from within a coroutine. invoke makes a fresh instance via
 * create and runs its body at once. The body only calls reset on the dispatcher's lasso listener
 * and never suspends.
 */
package app.storyline2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final StorylineTouchDispatcher owner;

    public ResetCoroutine(StorylineTouchDispatcher owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResetCoroutine(owner, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown, so reset is skipped in that case.
        ResultKt.throwOnFailure(result);
        owner.lassoListener.reset();
        return Unit.INSTANCE;
    }
}

/*
 * Reports a changed set of assets to the dispatcher's lasso listener inside a coroutine. The list
 * given at construction is passed through unchanged to onAssetsChanged, and the body finishes
 * without suspending.
 */
package app.storyline2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class RemoveItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StorylineTouchDispatcher owner;
    /**
     * Kept by reference and carried into each instance that create makes, so later changes to the
     * list are visible here.
     */
    public final List items;

    public RemoveItemsCoroutine(StorylineTouchDispatcher owner, List items, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RemoveItemsCoroutine(this.owner, this.items, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveItemsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Stops here with the stored exception if the coroutine is resumed with a failure.
        ResultKt.throwOnFailure(result);
        owner.lassoListener.onAssetsChanged(items);
        return Unit.INSTANCE;
    }
}

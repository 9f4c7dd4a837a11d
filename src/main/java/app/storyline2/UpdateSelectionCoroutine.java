/*
 * Reports a lasso selection result to the dispatcher's lasso listener from a coroutine. The two
 * lists given at construction are passed to onAssetsSelected in the same order. invoke creates a
 * fresh instance via create and runs the body, which completes without suspending.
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

public final class UpdateSelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Passed as the first argument to onAssetsSelected. The instance holds a reference to it, not
     * a copy.
     */
    public final List selected;
    public final StorylineTouchDispatcher owner;
    /**
     * Passed as the second argument, alongside selected.
     */
    public final List others;

    public UpdateSelectionCoroutine(StorylineTouchDispatcher owner, List selected, List others, Continuation completion) {
        super(2, completion);
        this.selected = selected;
        this.others = others;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies both list references and the owner into the new instance, so each run reports the
        // same lists.
        return new UpdateSelectionCoroutine(owner, this.selected, this.others, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateSelectionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Runs only after a successful resume, since a failure was rethrown just above.
        owner.lassoListener.onAssetsSelected(selected, others);
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that runs one captured Function0 in whatever scope launches it and returns Unit,
 * so plain non-suspending code can be started as a coroutine.
 */
package app.license;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RunActionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 block;

    public RunActionLambda(Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.block = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RunActionLambda(this.block, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RunActionLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, in which case the block never
        // runs.
        ResultKt.throwOnFailure(obj);
        // There is no suspension point, so the block runs to its end on the coroutine's thread; an
        // exception from it fails the coroutine.
        this.block.invoke();
        return Unit.INSTANCE;
    }
}

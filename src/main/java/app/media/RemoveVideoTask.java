/*
 * Suspend lambda that removes UpdateContentTask.Video from a MediaSyncer's excludedTypes;
 * ContentErrorHandler builds it for any kind other than 0 and 1. It completes in a single step
 * without suspending.
 */
package app.media;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class RemoveVideoTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MediaSyncer owner;

    public RemoveVideoTask(MediaSyncer mediaSyncer, Continuation continuation) {
        super(2, continuation);
        this.owner = mediaSyncer;
    }

    @Override
    public final Continuation create(Object value, Continuation obj) {
        return new RemoveVideoTask(this.owner, obj);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Each call runs a new instance, so repeated invocations share no coroutine state.
        return ((RemoveVideoTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure, so the removal happens only on success.
        ResultKt.throwOnFailure(result);
        this.owner.excludedTypes.remove(UpdateContentTask.Video);
        return Unit.INSTANCE;
    }
}

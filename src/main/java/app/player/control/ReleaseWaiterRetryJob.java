/*
 * Runs the same steps as ReleaseWaiterJob against an AudioEncoder2: under encoderLock it sets
 * awaitingData to false and signals encoderCondition once, waking at most one waiting thread.
 */
package app.player.control;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import java.util.concurrent.locks.Lock;

public final class ReleaseWaiterRetryJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudioEncoder2 encoder;

    public ReleaseWaiterRetryJob(AudioEncoder2 audioEncoder2, Continuation continuation) {
        super(2, continuation);
        this.encoder = audioEncoder2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReleaseWaiterRetryJob(this.encoder, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ReleaseWaiterRetryJob job = (ReleaseWaiterRetryJob) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        job.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the job is resumed with a failure result, before the lock is
        // taken.
        ResultKt.throwOnFailure(obj);
        Lock lock = this.encoder.encoderLock;
        lock.lock();
        try {
            this.encoder.awaitingData = false;
            // Condition.signal is issued while holding encoderLock, as the Condition contract
            // expects of the caller.
            this.encoder.encoderCondition.signal();
            lock.unlock();
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // The lock is released on the throwing path too, then the error propagates.
            lock.unlock();
            throw th;
        }
    }
}

/*
 * Coroutine body that wakes a thread blocked on the encoder's condition: it takes encoderLock,
 * clears awaitingData, signals encoderCondition and unlocks. invoke builds a fresh job for each
 * call and runs its body at once, so the work is done before invoke returns.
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

public final class ReleaseWaiterJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudioEncoder2 encoder;

    public ReleaseWaiterJob(AudioEncoder2 audioEncoder2, Continuation continuation) {
        super(2, continuation);
        this.encoder = audioEncoder2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReleaseWaiterJob(this.encoder, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // create uses only the continuation; the new job shares this job's encoder.
        ReleaseWaiterJob job = (ReleaseWaiterJob) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        job.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Lock lock = this.encoder.encoderLock;
        lock.lock();
        try {
            // The flag is cleared before signalling under the same lock, so a woken waiter that
            // rechecks awaitingData sees false.
            this.encoder.awaitingData = false;
            this.encoder.encoderCondition.signal();
            lock.unlock();
            return Unit.INSTANCE;
        } catch (Throwable th) {
            lock.unlock();
            throw th;
        }
    }
}

/*
 * Coroutine body with the same effect as ClearFlagSuspend: under stateLock it sets the
 * controller's awaitingBuffer flag to false and calls signalAll on stateCondition, returning Unit
 * without suspending.
 */
package app.playback4;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import java.util.concurrent.locks.Lock;

public final class SignalResumeSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudioPlayerController controller;

    public SignalResumeSuspend(AudioPlayerController controller, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SignalResumeSuspend(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a new instance bound to the scope and runs the body immediately; Unit is
        // returned regardless.
        SignalResumeSuspend signalResumeSuspend = (SignalResumeSuspend) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        signalResumeSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AudioPlayerController audioPlayerController = this.controller;
        Lock lock = audioPlayerController.stateLock;
        lock.lock();
        try {
            // The flag is written before signalAll and both happen under the lock, so a woken
            // waiter that rechecks awaitingBuffer finds it false.
            audioPlayerController.awaitingBuffer = false;
            audioPlayerController.stateCondition.signalAll();
            return Unit.INSTANCE;
        } finally {
            lock.unlock();
        }
    }
}

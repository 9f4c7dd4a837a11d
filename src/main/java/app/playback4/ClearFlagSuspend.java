/*
 * Coroutine body that, while holding the controller's stateLock, sets awaitingBuffer to false and
 * wakes every thread waiting on stateCondition, then returns Unit without suspending.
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

public final class ClearFlagSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudioPlayerController controller;

    public ClearFlagSuspend(AudioPlayerController controller, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearFlagSuspend(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a new instance bound to the scope and runs the body immediately; its result is
        // ignored and Unit returned.
        ClearFlagSuspend clearFlagSuspend = (ClearFlagSuspend) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        clearFlagSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AudioPlayerController audioPlayerController = this.controller;
        Lock lock = audioPlayerController.stateLock;
        // The flag change and signalAll happen under one lock, so a thread that checks
        // awaitingBuffer under stateLock before waiting either sees the old value and is woken, or
        // sees the new value and does not wait.
        lock.lock();
        try {
            audioPlayerController.awaitingBuffer = false;
            audioPlayerController.stateCondition.signalAll();
            return Unit.INSTANCE;
        } finally {
            lock.unlock();
        }
    }
}

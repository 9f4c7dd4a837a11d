/*
 * Wakes a thread blocked on the controller's signal condition: the coroutine body takes
 * signalLock, clears waitingDecoder, signals signalCondition and releases the lock. invoke builds
 * a fresh instance through create and runs the body directly, so the work is done before invoke
 * returns and nothing suspends.
 */
package app.export.video;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.concurrent.locks.Lock;

/**
 * ResumeRenderJob handles the resumption of a suspended rendering process.
 * Under the renderer's lock it clears the waiting flag and signals the condition.
 */
public final class ResumeRenderJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoEncodeController renderer;

    public ResumeRenderJob(VideoEncodeController renderer, Continuation completion) {
        super(2, completion);
        this.renderer = renderer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        VideoEncodeController controller = renderer;
        Lock lock = controller.signalLock;
        lock.lock();
        try {
            // The flag is cleared while holding the same lock that a waiter must reacquire before
            // its await returns, so the woken thread sees false.
            controller.waitingDecoder = false;
            // signal wakes only one waiting thread, not all of them.
            controller.signalCondition.signal();
        } finally {
            // Unlocking in finally stops the lock from staying held if clearing the flag or
            // signalling throws.
            lock.unlock();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ResumeRenderJob job = (ResumeRenderJob) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResumeRenderJob(renderer, completion);
    }
}

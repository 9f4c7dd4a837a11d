/*
 * Holds the saved state of a suspended ProjectInteractor.moveClipStart call, including a Mutex, a
 * Function1 and an Object target kept across the suspension.
 */
package app.playback;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

import kotlin.jvm.functions.Function1;

public final class ContinuationT extends ContinuationImpl {
    public int input;
    public final ProjectInteractor owner;
    public Object result;
    public Mutex lock;
    public Function1 resumeState;
    public Object target;

    public ContinuationT(ProjectInteractor projectInteractor, Continuation continuation) {
        super(continuation);
        this.owner = projectInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is OR-ed into input rather than assigned, so the lower bits already stored
        // there stay intact; e.g. 2 becomes Integer.MIN_VALUE + 2.
        this.input |= Integer.MIN_VALUE;
        return this.owner.moveClipStart(null, this);
    }
}

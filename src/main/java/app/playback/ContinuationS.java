/*
 * Holds the saved state of a suspended ProjectInteractor.trimClipEnd call; on resume,
 * invokeSuspend stores the resumed value in input, sets the sign bit of lock and calls trimClipEnd
 * again with this object as its continuation.
 */
package app.playback;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

public final class ContinuationS extends ContinuationImpl {
    public Object input;
    public final ProjectInteractor owner;
    public Mutex result;
    public int lock;
    public Object resumeState;

    public ContinuationS(ProjectInteractor projectInteractor, Continuation continuation) {
        super(continuation);
        this.owner = projectInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.lock |= Integer.MIN_VALUE;
        return this.owner.trimClipEnd(this);
    }
}

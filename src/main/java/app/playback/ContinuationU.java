/*
 * Holds the saved state of a suspended ProjectInteractor.updateClipAudioParams call: several int
 * fields, a String, a Mutex and an Object, kept between suspension and resumption.
 */
package app.playback;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

public final class ContinuationU extends ContinuationImpl {
    public Object index;
    public int lock;
    public Object name;
    public int offset;
    public final ProjectInteractor owner;
    public String resumeMask;
    public Mutex result;
    public int count;
    public int resumeState;
    public int size;

    public ContinuationU(ProjectInteractor projectInteractor, Continuation continuation) {
        super(continuation);
        this.owner = projectInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.index = obj;
        // Only the sign bit of lock changes, so the value already in its lower bits survives; the
        // owner is then re-entered with zeros and null for its other arguments and this object as
        // continuation.
        this.lock |= Integer.MIN_VALUE;
        return this.owner.updateClipAudioParams(0, 0, 0, 0, null, this);
    }
}

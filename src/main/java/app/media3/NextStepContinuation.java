/*
 * Suspension frame for MediaStorageManager.getUnusedProxySizeKb: first keeps a pending value
 * across a suspension, and on resume invokeSuspend stores the result, flags label and re-enters
 * that method with this frame.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NextStepContinuation extends ContinuationImpl {
    public Object first;
    public Object result;
    public int label;

    public final MediaStorageManager owner;

    public NextStepContinuation(MediaStorageManager mediaStorageManager, Continuation continuation) {
        super(continuation);

        this.owner = mediaStorageManager;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.getUnusedProxySizeKb(this);
    }
}

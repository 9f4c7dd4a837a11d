/*
 * Resume state for MediaStorageManager.getUnusedLumaSizeKb, with an extra untyped slot. Each
 * resume stores the awaited outcome and re-enters that method with this continuation.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MediaLoadContinuation extends ContinuationImpl {

    public final MediaStorageManager owner;
    public Object result;
    public Object extra;
    public int label;

    public MediaLoadContinuation(MediaStorageManager mediaStorageManager, Continuation continuation) {
        super(continuation);
        this.owner = mediaStorageManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the resume flag without altering the step number.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getUnusedLumaSizeKb(this);
    }
}

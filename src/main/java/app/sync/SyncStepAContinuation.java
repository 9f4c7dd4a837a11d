/*
 * Resume record for GooglePhotosUploader.upload. On resume it stores the result, sets the sign bit
 * of state and re-enters upload with itself, passing nulls, zeros and false in place of the other
 * arguments.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncStepAContinuation extends ContinuationImpl {
    public Object result;
    public final GooglePhotosUploader owner;
    public int state;

    public SyncStepAContinuation(final GooglePhotosUploader owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.upload(null, null, 0L, 0L, false, this);
    }
}

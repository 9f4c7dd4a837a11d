/*
 * Resume record for GooglePhotosUploader.startResumableUpload. On resume it keeps the result, sets
 * the sign bit of state and re-enters startResumableUpload with two nulls and itself.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncStepCContinuation extends ContinuationImpl {
    public Object result;
    public final GooglePhotosUploader owner;
    public int state;

    public SyncStepCContinuation(final GooglePhotosUploader owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.startResumableUpload(null, null, this);
    }
}

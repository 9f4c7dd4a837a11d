/*
 * Resume record for GooglePhotosUploader.fetchUserName. Resuming it saves the result, turns on the
 * top bit of state and calls fetchUserName again with this continuation.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncStepBContinuation extends ContinuationImpl {
    public Object result;
    public final GooglePhotosUploader owner;
    public int state;

    public SyncStepBContinuation(final GooglePhotosUploader owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchUserName(this);
    }
}

/*
 * Continuation for MediaStorageManager.getProjectMediaSizeKb. invokeSuspend saves the resumed
 * value in result, sets the top bit of stateBits, and calls getProjectMediaSizeKb again with
 * itself as the only argument.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StorageWriteContinuation extends ContinuationImpl {
    public int stateBits;
    public Object result;
    public final MediaStorageManager owner;

    public StorageWriteContinuation(MediaStorageManager owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return owner.getProjectMediaSizeKb(this);
    }
}

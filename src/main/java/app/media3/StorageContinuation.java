/*
 * Continuation for MediaStorageManager.fetchStorageUsage. invokeSuspend stores the resumed value
 * in result, sets the top bit of stateBits, and calls the static fetchStorageUsage again with
 * owner, null and itself.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StorageContinuation extends ContinuationImpl {
    public int stateBits;
    public Object result;
    public long timestamp;
    public final MediaStorageManager owner;

    public StorageContinuation(MediaStorageManager owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return MediaStorageManager.fetchStorageUsage(owner, null, this);
    }
}

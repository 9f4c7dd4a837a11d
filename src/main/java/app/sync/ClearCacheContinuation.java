/*
 * Holds the resume state for a suspended DropboxRemote.fetchAccountName call, so that resuming
 * re-enters that method with this same object.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearCacheContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DropboxRemote owner;

    public ClearCacheContinuation(DropboxRemote dropboxRemote, Continuation continuation) {
        super(continuation);
        this.owner = dropboxRemote;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves its lower 31 bits as they were, then passes this
        // object back in.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchAccountName(this);
    }
}

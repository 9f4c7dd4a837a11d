/*
 * Keeps the resume result and label for a suspended DropboxRemote.sync call, and re-enters sync
 * with itself when resumed.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for DropboxRemote.sync.
 */
public final class DropboxSyncContinuation extends ContinuationImpl {

    public Object result;
    public int caseIndex;

    public final DropboxRemote dropboxHolder;

    public DropboxSyncContinuation(DropboxRemote dropboxRemote, Continuation continuation) {
        super(continuation);
        this.dropboxHolder = dropboxRemote;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        this.result = it;
        // Only the sign bit is set, so the low bits survive: a label of 2 becomes -2147483646.
        this.caseIndex |= Integer.MIN_VALUE;
        return this.dropboxHolder.sync(this);
    }
}

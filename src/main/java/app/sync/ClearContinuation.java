/*
 * Holds the resume state for a suspended DropboxRemote.listFolder call, so that resuming re-enters
 * that method with this object.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DropboxRemote owner;

    public ClearContinuation(DropboxRemote dropboxRemote, Continuation continuation) {
        super(continuation);
        this.owner = dropboxRemote;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // On resume the first argument is null, so only result and label carry state back into
        // listFolder.
        return this.owner.listFolder(null, this);
    }
}

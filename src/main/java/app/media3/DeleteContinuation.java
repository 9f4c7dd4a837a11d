/*
 * Suspension frame for OneDriveRepository.listChildFolders: source keeps the repository across a
 * suspension, and on resume invokeSuspend stores the result, flags label and calls
 * listChildFolders again with this frame.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteContinuation extends ContinuationImpl {
    public OneDriveRepository source;
    public Object result;
    public int label;

    public final OneDriveRepository owner;

    public DeleteContinuation(OneDriveRepository oneDriveRepositoryImpl, Continuation continuation) {
        super(continuation);

        this.owner = oneDriveRepositoryImpl;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.listChildFolders(null, this);
    }
}

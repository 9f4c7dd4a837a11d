/*
 * Resume record for the suspending BoxFileRepository.listFolderItems call. On resume it stores the
 * result, sets the sign bit of state and calls listFolderItems again with a null argument and
 * itself.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public Object result;
    public final BoxFileRepository owner;
    public int state;

    public FlowContinuation(final BoxFileRepository owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.listFolderItems(null, this);
    }
}

/*
 * Holds the resume state for a suspended ProjectListMapper.refresh call; resuming calls refresh
 * again with this object.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryRefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProjectListMapper owner;

    public RepositoryRefreshContinuation(ProjectListMapper projectListMapper, Continuation continuation) {
        super(continuation);
        this.owner = projectListMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes null as the first argument, so state from before the suspension reaches refresh
        // only through result and label.
        return this.owner.refresh(null, this);
    }
}

/*
 * Saved coroutine frame for ExportInteractor.refreshSession; besides the resume point and resumed
 * value it keeps one ExportInteractor reference in service.
 */
package app.export.pipeline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state wrapper for {@code refreshSession}. */
public final class OwnerSuspendState extends ContinuationImpl {
    public int label;
    public final ExportInteractor owner;
    public ExportInteractor service;
    public Object result;

    public OwnerSuspendState(ExportInteractor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // refreshSession takes only the continuation, so the call is made with this frame alone.
        return owner.refreshSession(this);
    }
}

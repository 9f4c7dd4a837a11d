/*
 * Saved coroutine frame for ExportInteractor.tryToExportTitleModel; the service and a name survive
 * suspension, and invokeSuspend re-enters with 0L, null and itself.
 */
package app.export.pipeline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state wrapper for {@code exportTitleModel}. */
public final class TrackSuspendState extends ContinuationImpl {
    public int label;
    public final ExportInteractor owner;
    public ExportInteractor service;
    public String name;
    public Object result;

    public TrackSuspendState(ExportInteractor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, so 0 becomes -2147483648 and the label is negative even at the first
        // resume point.
        this.label |= Integer.MIN_VALUE;
        return owner.tryToExportTitleModel(0L, null, this);
    }
}

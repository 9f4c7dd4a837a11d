/*
 * Keeps the resume point and saved locals for ExportInteractor.tryToExportTitleStyle; when the
 * coroutine resumes, invokeSuspend stores the incoming value and calls that method again with this
 * object as its continuation.
 */
package app.export.pipeline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state wrapper for {@code exportTitleStyle}. */
public final class ClipSuspendState extends ContinuationImpl {
    public int label;
    public final ExportInteractor owner;
    public ExportInteractor service;
    public String name;
    public Object result;

    public ClipSuspendState(ExportInteractor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, so label 1 becomes -2147483647; setting it again leaves the value
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return owner.tryToExportTitleStyle(0L, null, this);
    }
}

/*
 * Saved coroutine frame for ExportInteractor.createMediaTarget with no result field; the resumed
 * value goes into value.
 */
package app.export.pipeline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state wrapper for {@code createMediaTarget}. */
public final class ProjectFetchState extends ContinuationImpl {
    public int label;
    public final ExportInteractor owner;
    public Object value;

    public ProjectFetchState(ExportInteractor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        // All three parameters are null on re-entry, and the method's return is handed back to the
        // resume loop unchanged.
        return owner.createMediaTarget(null, null, null, this);
    }
}

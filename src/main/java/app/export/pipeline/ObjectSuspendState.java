/*
 * Saved coroutine frame for ExportInteractor.tryToExportVideoFilter; label, an untyped value and a
 * name survive suspension, and invokeSuspend re-enters the method with 0L, null and itself.
 */
package app.export.pipeline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state wrapper for {@code exportVideoFilter}. */
public final class ObjectSuspendState extends ContinuationImpl {
    public int label;
    public final ExportInteractor owner;
    public Object value;
    public String name;
    public Object result;

    public ObjectSuspendState(ExportInteractor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both real arguments are replaced by 0L and null on re-entry.
        return owner.tryToExportVideoFilter(0L, null, this);
    }
}

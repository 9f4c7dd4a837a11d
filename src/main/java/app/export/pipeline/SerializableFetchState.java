/*
 * Saved coroutine frame for ExportInteractor.saveSnapshot, keeping a Serializable and an untyped
 * value across suspension; invokeSuspend stores the resumed value and calls saveSnapshot again
 * with two nulls and itself.
 */
package app.export.pipeline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;

/** Suspend state wrapper for {@code saveSnapshot}. */
public final class SerializableFetchState extends ContinuationImpl {
    /**
     * Resume point; its sign bit is set before each re-entry, so 3 becomes -2147483645.
     */
    public int label;
    public final ExportInteractor owner;
    public Serializable serializable;
    public Object value;
    public Object result;

    public SerializableFetchState(ExportInteractor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.saveSnapshot(null, null, this);
    }
}

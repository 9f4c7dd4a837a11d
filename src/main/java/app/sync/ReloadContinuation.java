/*
 * Holds the resume state for a suspended PreferenceFlowCollector.emit call, so that resuming
 * re-enters emit with this continuation.
 */
package app.sync;

import app.datastore.PreferenceFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReloadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceFlowCollector repository;

    public ReloadContinuation(PreferenceFlowCollector preferenceFlowCollector, Continuation continuation) {
        super(continuation);
        this.repository = preferenceFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes null as the value, so only result and the label, with its sign bit set and its
        // lower bits kept, carry state back into emit.
        return this.repository.emit(null, this);
    }
}

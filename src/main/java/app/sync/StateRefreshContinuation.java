/*
 * Holds the resume state for a suspended PreferenceFlowCollector.emit call, so that resuming
 * re-enters emit with this continuation.
 */
package app.sync;

import app.datastore.PreferenceFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateRefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceFlowCollector repository;

    public StateRefreshContinuation(PreferenceFlowCollector preferenceFlowCollector, Continuation continuation) {
        super(continuation);
        this.repository = preferenceFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower 31 bits, then calls emit again with a
        // null value and this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.emit(null, this);
    }
}

/*
 * Holds the resume state for a suspended PreferenceFlowCollector.emit call; resuming calls emit
 * again with this object.
 */
package app.sync;

import app.datastore.PreferenceFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateSyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceFlowCollector repository;

    public StateSyncContinuation(PreferenceFlowCollector preferenceFlowCollector, Continuation continuation) {
        super(continuation);
        this.repository = preferenceFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The label keeps its lower bits and gains the sign bit. The null value argument means
        // result carries the resumed data.
        this.label |= Integer.MIN_VALUE;
        return this.repository.emit(null, this);
    }
}

/*
 * Holds the resume state for a suspended PreferenceFlowCollector.emit call; resuming re-enters
 * emit with this same object.
 */
package app.sync;

import app.datastore.PreferenceFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReloadContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceFlowCollector repository;

    public ReloadContinuation2(PreferenceFlowCollector preferenceFlowCollector, Continuation continuation) {
        super(continuation);
        this.repository = preferenceFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The value argument is null on resume, so emit receives its saved state only through
        // result and label.
        return this.repository.emit(null, this);
    }
}

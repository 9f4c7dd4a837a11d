/*
 * Holds the resume state for PreferenceFlowCollector.emit. On resumption invokeSuspend stores the
 * result, sets the sign bit of label for emit to test, and re-enters emit with a null value and
 * this continuation.
 */
package app.datastore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StoreUpdateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceFlowCollector owner;

    public StoreUpdateContinuation(PreferenceFlowCollector PreferenceFlowCollector, Continuation continuation) {
        super(continuation);
        this.owner = PreferenceFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

/*
 * Carries PreferenceFlowCollector.emit across a suspension; on resume the value goes to result and
 * emit is re-entered with this continuation.
 */
package app.sync;

import app.datastore.PreferenceFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorContinuationThree extends ContinuationImpl {

    public final PreferenceFlowCollector owner;

    public Object result;

    public int label;

    public CollectorContinuationThree(PreferenceFlowCollector preferenceFlowCollector, Continuation continuation) {
        super(continuation);
        this.owner = preferenceFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting bit 31 keeps the step number readable in the low bits, e.g. 2 becomes
        // -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

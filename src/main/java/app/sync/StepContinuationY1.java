/*
 * Continuation for PreferenceFlowCollector.emit; once resumed it stores the value and calls emit
 * again, passing null as the value and itself as the continuation.
 */
package app.sync;

import app.datastore.PreferenceFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuationY1 extends ContinuationImpl {
    public Object result;
    public int state;
    public final PreferenceFlowCollector owner;

    public StepContinuationY1(PreferenceFlowCollector preferenceFlowCollector, Continuation continuation) {
        super(continuation);
        this.owner = preferenceFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object resumed) {
        this.result = resumed;
        // Sets the sign bit and keeps the lower bits, so a state of 1 becomes Integer.MIN_VALUE +
        // 1.
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit((Object) null, this);
    }
}

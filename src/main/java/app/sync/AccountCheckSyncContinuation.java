/*
 * Continuation for PreferenceFlowCollector.emit. Resuming it records the result, turns on the top
 * bit of state and calls emit once more with null and this continuation.
 */
package app.sync;

import app.datastore.PreferenceFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccountCheckSyncContinuation extends ContinuationImpl {
    public Object result;
    public final PreferenceFlowCollector owner;
    public int state;

    public AccountCheckSyncContinuation(final PreferenceFlowCollector owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit here leaves any value already held in the lower bits of state
        // unchanged.
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

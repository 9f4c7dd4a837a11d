/*
 * Resume record for PreferenceFlowCollector.emit. invokeSuspend keeps the result, sets the sign
 * bit of state and re-enters emit with a null value and this object as the continuation.
 */
package app.sync;

import app.datastore.PreferenceFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccountCheckRefreshContinuation extends ContinuationImpl {
    public Object result;
    public final PreferenceFlowCollector owner;
    public int state;

    public AccountCheckRefreshContinuation(final PreferenceFlowCollector owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE turns on the top bit and leaves the other bits of state
        // unchanged.
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

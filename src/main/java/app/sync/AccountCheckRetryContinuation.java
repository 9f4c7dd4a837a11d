/*
 * Holds the resume result and a state word for a suspended PreferenceFlowCollector.emit call. When
 * resumed, it sets the sign bit of state and hands itself back to emit with a null value.
 */
package app.sync;

import app.datastore.PreferenceFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccountCheckRetryContinuation extends ContinuationImpl {
    public Object result;
    public final PreferenceFlowCollector owner;
    public int state;

    public AccountCheckRetryContinuation(final PreferenceFlowCollector owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The low bits of state survive this step; only the sign bit is forced on.
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

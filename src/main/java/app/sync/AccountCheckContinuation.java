/*
 * Resume record for a suspending PreferenceFlowCollector.emit call. On resume it stores the
 * incoming result and sets the sign bit of state, keeping its lower bits. It then calls emit
 * again, with a null value and itself.
 */
package app.sync;

import app.datastore.PreferenceFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccountCheckContinuation extends ContinuationImpl {
    public Object result;
    public final PreferenceFlowCollector owner;
    public int state;

    public AccountCheckContinuation(final PreferenceFlowCollector owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Only the top bit is added, so the low bits of state keep their value across the resume.
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

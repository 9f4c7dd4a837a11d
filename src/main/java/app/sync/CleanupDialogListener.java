/*
 * Resume record for PreferenceFlowCollector.emit. It stores the result, sets the sign bit of state
 * and calls emit again with a null value and itself.
 */
package app.sync;

import app.datastore.PreferenceFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CleanupDialogListener extends ContinuationImpl {
    public Object result;
    public final PreferenceFlowCollector owner;
    public int state;

    public CleanupDialogListener(final PreferenceFlowCollector owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Only the top bit of state changes; the lower bits keep whatever value they held.
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

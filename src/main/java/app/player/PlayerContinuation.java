/*
 * Resumption state for a suspended FlowOperator.emit call: it stores the resumed result and calls
 * emit again with itself as the continuation.
 */
package app.player;

import app.flow.FlowOperator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlayerContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final FlowOperator owner;

    public PlayerContinuation(FlowOperator owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering emit and leaves the lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

/*
 * Resumption frame for StateTransformer.emit that saves the outcome on resume and re-enters emit
 * with this object as its continuation.
 */
package app.media3;

import app.sync.StateTransformer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceCallResumer extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final StateTransformer $service;

    public ServiceCallResumer(StateTransformer stateTransformer, Continuation continuation) {
        super(continuation);
        this.$service = stateTransformer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the call as a resumption so the state machine reuses this frame
        this.labelBits |= Integer.MIN_VALUE;
        // The re-entered call's value goes straight back, so a further pause propagates.
        return this.$service.emit(null, this);
    }
}

/*
 * Resumption frame for StateTransformer.emit. When the awaited step completes it keeps the outcome
 * in result and calls emit again with itself, so the emit state machine can continue.
 */
package app.media3;

import app.sync.StateTransformer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceCallContinuation2 extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final StateTransformer $service;

    public ServiceCallContinuation2(StateTransformer stateTransformer, Continuation continuation) {
        super(continuation);
        this.$service = stateTransformer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the call as a resumption so the state machine reuses this frame
        this.labelBits |= Integer.MIN_VALUE;
        // Whatever emit returns is handed back, including the suspension marker.
        return this.$service.emit(null, this);
    }
}

/*
 * Suspension frame for StateTransformer.emit that keeps only the result and label; on resume it
 * sets label's top bit and re-enters emit with itself as the continuation.
 */
package app.media3;

import app.sync.StateTransformer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final StateTransformer owner;

    public ServiceCallContinuation(StateTransformer stateTransformer, Continuation continuation) {
        super(continuation);

        this.owner = stateTransformer;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}

/*
 * Holds the suspended state of StateTransformer.emit. Each resume stores the value in result, sets
 * the sign bit of label and re-enters emit with null and this continuation, returning what emit
 * returns.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.sync.StateTransformer;

public final class StateTransformerContinuationTwo extends ContinuationImpl {
    public int label;
    public Object result;
    public final StateTransformer this$0;

    public StateTransformerContinuationTwo(StateTransformer stateTransformer, Continuation continuation) {
        super(continuation);
        this.this$0 = stateTransformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}

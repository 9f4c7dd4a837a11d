/*
 * Holds the state of StateTransformer.collect while it is suspended. On resumption, invokeSuspend
 * saves the delivered result and re-enters collect with this frame so it continues from label.
 */
package app.media3;

import app.sync.StateTransformer;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StateTransformerContinuation extends ContinuationImpl {

    public final StateTransformer transformer;

    public Object result;

    public int label;

    public StateTransformerContinuation(StateTransformer transformer, Continuation continuation) {
        super(continuation);
        this.transformer = transformer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resumption, which keeps it apart from a first call.
        this.label |= Integer.MIN_VALUE;
        return transformer.collect(null, this);
    }
}

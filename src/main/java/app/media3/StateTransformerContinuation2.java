package app.media3;

import app.sync.StateTransformer;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Holds the state of StateTransformer.emit while it is suspended. invokeSuspend saves the
 * delivered result and calls emit again with this frame so it continues from label.
 */
public final class StateTransformerContinuation2 extends ContinuationImpl {

    public final StateTransformer transformer;

    public Object result;

    public int label;

    public StateTransformerContinuation2(StateTransformer transformer, Continuation continuation) {
        super(continuation);
        this.transformer = transformer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit separates a resumption from a first call.
        this.label |= Integer.MIN_VALUE;
        return transformer.emit(null, this);
    }
}

package app.media3;

import app.sync.StateTransformer;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Holds the state of StateTransformer.emit while it is suspended. On resumption, invokeSuspend
 * stores the result and re-enters emit with this frame.
 */
public final class StateTransformerContinuation3 extends ContinuationImpl {

    public final StateTransformer transformer;

    public Object result;

    public int label;

    public StateTransformerContinuation3(StateTransformer transformer, Continuation continuation) {
        super(continuation);
        this.transformer = transformer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells emit to resume at label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return transformer.emit(null, this);
    }
}

/*
 * Keeps StateTransformer.emit's state across a suspension; invokeSuspend saves the resume value
 * and re-enters emit with this continuation.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransformerContinuationThree extends ContinuationImpl {

    public final StateTransformer owner;

    public Object result;

    public int label;

    public TransformerContinuationThree(StateTransformer stateTransformer, Continuation continuation) {
        super(continuation);
        this.owner = stateTransformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;

        // Only bit 31 changes, so label 2 becomes -2147483646 with its step kept.
        this.label |= Integer.MIN_VALUE;

        return this.owner.emit(null, this);
    }
}

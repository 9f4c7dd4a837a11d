/*
 * Paused state of StateTransformer.emit: on resumption the value goes to result and emit is
 * re-entered with a null value and this object.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransformerContinuationTwo extends ContinuationImpl {

    public final StateTransformer owner;

    public Object result;

    public int label;

    public TransformerContinuationTwo(StateTransformer stateTransformer, Continuation continuation) {
        super(continuation);
        this.owner = stateTransformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;

        // ORing in Integer.MIN_VALUE keeps the step: 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;

        return this.owner.emit(null, this);
    }
}

/*
 * Continuation for StateTransformer.emit. invokeSuspend writes the incoming value to resultValue,
 * sets the top bit of stateBits (for example 3 becomes 0x80000003), and re-enters emit with null
 * and this object.
 */
package app.media3;

import app.sync.StateTransformer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepResultContinuationD extends ContinuationImpl {
    public int stateBits;
    public Object resultValue;
    public final StateTransformer step;

    public StepResultContinuationD(StateTransformer step, Continuation continuation) {
        super(continuation);
        this.step = step;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return step.emit(null, this);
    }
}

/*
 * Keeps the label and the resumed result for a suspended FlowOperator.emit call. invokeSuspend
 * stores the result, sets the label's sign bit and re-enters emit on the same operator with null
 * and this continuation.
 */
package app.player5;

import app.flow.FlowOperator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThumbGrabContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowOperator operator;

    public ThumbGrabContinuation(FlowOperator flowOperator, Continuation completion) {
        super(completion);
        this.operator = flowOperator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return operator.emit(null, this);
    }
}

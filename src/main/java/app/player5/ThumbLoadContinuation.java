/*
 * Keeps the label and the resumed result while FlowOperator.emit is suspended. On resumption,
 * invokeSuspend stores the result, sets the sign bit of label and calls emit on the same operator
 * again with null and this continuation.
 */
package app.player5;

import app.flow.FlowOperator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThumbLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowOperator operator;

    public ThumbLoadContinuation(FlowOperator operatorOnBackpressureDrop, Continuation completion) {
        super(completion);
        this.operator = operatorOnBackpressureDrop;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return operator.emit(null, this);
    }
}

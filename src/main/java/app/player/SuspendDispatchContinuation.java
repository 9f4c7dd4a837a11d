/*
 * Continuation that re-enters FlowOperator.emit when resumed. It saves the resume value in result
 * and flags label's sign bit before calling emit with a null value and itself.
 */
package app.player;

import kotlin.coroutines.Continuation;

import app.flow.FlowOperator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendDispatchContinuation extends ContinuationImpl {

    public Object result;
    public final FlowOperator flowOperator;
    public int label;

    public SuspendDispatchContinuation(FlowOperator flowOperator, Continuation $completion) {
        super($completion);
        this.flowOperator = flowOperator;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // The sign bit is added with OR, so the state kept in the lower bits of label is
        // preserved.
        label |= Integer.MIN_VALUE;
        return flowOperator.emit(null, this);
    }
}

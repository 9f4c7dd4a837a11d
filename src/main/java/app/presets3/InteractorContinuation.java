/*
 * Continuation for a suspended FlowOperator.emit call: it keeps the operator, a label and the
 * resume value, and on resumption stores that value, sets label's sign bit and calls emit again
 * with itself.
 */
package app.presets3;

import app.flow.FlowOperator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InteractorContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FlowOperator operator;

    public InteractorContinuation(FlowOperator interactor, Continuation continuation) {
        super(continuation);
        this.operator = interactor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.operator.emit(null, this);
    }
}

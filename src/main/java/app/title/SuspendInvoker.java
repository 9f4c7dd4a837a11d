/*
 * Continuation used while the operator's emit is suspended. When resumed, it stores the resumed
 * value, sets the top bit of label and calls emit again with itself, so emit can read result and
 * label from this object.
 */
package app.title;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow.FlowOperator;

// Preserve suspension: mark label and call the continuation overload
public final class SuspendInvoker extends ContinuationImpl {
    public final FlowOperator operator;
    public Object result;
    public int label;

    public SuspendInvoker(FlowOperator operator, Continuation completion) {
        super(completion);
        this.operator = operator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the lower bits; for example,
        // label 1 becomes 0x80000001.
        label |= Integer.MIN_VALUE;
        return operator.emit(null, this);
    }
}

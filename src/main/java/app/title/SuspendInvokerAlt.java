/*
 * Continuation that re-enters the operator's emit when resumed. It first saves the resumed value
 * in result and flags label by setting its top bit, then passes itself back to emit.
 */
package app.title;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow.FlowOperator;

public final class SuspendInvokerAlt extends ContinuationImpl {
    public final FlowOperator operator;
    public Object result;
    public int label;

    public SuspendInvokerAlt(FlowOperator operator, Continuation continuation) {
        super(continuation);
        this.operator = operator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes; for example, label 2 becomes 0x80000002, so the low bits
        // survive.
        this.label |= Integer.MIN_VALUE;
        return operator.emit(null, this);
    }
}

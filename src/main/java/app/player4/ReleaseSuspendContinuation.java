/*
 * Continuation for FlowOperator.emit. On resumption it records the result, sets label's top bit
 * with the lower bits preserved, and re-enters emit with a null value and itself.
 */
package app.player4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow.FlowOperator;

public final class ReleaseSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowOperator this$0;

    public ReleaseSuspendContinuation(FlowOperator flowOperator, Continuation continuation) {
        super(continuation);
        this.this$0 = flowOperator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}

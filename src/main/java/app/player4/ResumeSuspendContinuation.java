/*
 * When resumed, this stores the result, ORs Integer.MIN_VALUE into label so the lower bits
 * survive, and calls FlowOperator.emit again with null and this continuation.
 */
package app.player4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow.FlowOperator;

public final class ResumeSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowOperator this$0;

    public ResumeSuspendContinuation(FlowOperator flowOperator, Continuation continuation) {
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

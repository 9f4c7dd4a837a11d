/*
 * Continuation that records the value it is resumed with and then calls FlowOperator.emit again,
 * passing null and itself.
 */
package app.settings2;

import app.flow.FlowOperator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public final FlowOperator flow;
    public int state;

    public ResultContinuation(FlowOperator flowOperator, Continuation continuation) {
        super(continuation);
        this.flow = flowOperator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, so the lower bits of state keep
        // whatever was stored in them.
        this.state |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }

}

/*
 * Continuation for FlowOperator.emit that stores the resumed clip result and a state word, then
 * calls emit again with itself.
 */
package app.presets3;

import app.flow.FlowOperator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ClipLoadContinuation extends ContinuationImpl {
    public final FlowOperator flowOperator;
    public Object clipResult;
    public int continuationState;

    public ClipLoadContinuation(FlowOperator flowOperator, Continuation continuation) {
        super(continuation);
        this.flowOperator = flowOperator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.clipResult = obj;
        // The sign bit marks this as a resume before emit is re-entered, with null as the value
        // and this object as the continuation.
        this.continuationState |= Integer.MIN_VALUE;
        return flowOperator.emit(null, this);
    }
}

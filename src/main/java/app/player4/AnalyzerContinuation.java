/*
 * Continuation frame for a suspending emit call on a FlowOperator. It keeps the operator, a state
 * word and the last result, and when resumed it calls emit again with this frame.
 */
package app.player4;

import app.flow.FlowOperator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AnalyzerContinuation extends ContinuationImpl {
    public final FlowOperator analyzer;
    public int state;
    public Object result;

    public AnalyzerContinuation(FlowOperator flowOperator, Continuation continuation) {
        super(continuation);
        this.analyzer = flowOperator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags this frame as resumed, so emit, called again with null and
        // this frame, can read its progress from here.
        this.state |= Integer.MIN_VALUE;
        return this.analyzer.emit(null, this);
    }
}

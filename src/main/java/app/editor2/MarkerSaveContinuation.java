/*
 * Continuation for a suspended repository.emit call. When resumed, it keeps the result, sets the
 * sign bit of label with Integer.MIN_VALUE, and calls emit again with a null value and itself.
 */
package app.editor2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.flow.FlowOperator;

public final class MarkerSaveContinuation extends ContinuationImpl {
    public final FlowOperator repository;
    public int label;
    public Object result;

    public MarkerSaveContinuation(FlowOperator flowOperator, Continuation continuation) {
        super(continuation);
        this.repository = flowOperator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.emit(null, this);
    }
}

/*
 * Resume state of StateTransformer.emit: invokeSuspend keeps the awaited outcome and calls emit
 * again with this continuation.
 */
package app.media3;

import app.sync.StateTransformer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExportContinuation extends ContinuationImpl {
    public final StateTransformer owner;
    public Object result;
    public int label;

    public ExportContinuation(StateTransformer stateTransformer, Continuation continuation) {
        super(continuation);
        this.owner = stateTransformer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes, so the step number survives while the label reads as a
        // resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

/*
 * Saved coroutine frame for ExportInteractor.simulateOutOfMemory that keeps only the resume point
 * and the resumed value besides its owner.
 */
package app.export.pipeline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state wrapper for {@code triggerOutOfMemory}. */
public final class OutOfMemorySuspendState extends ContinuationImpl {
    public int label;
    public final ExportInteractor owner;
    public Object result;

    public OutOfMemorySuspendState(ExportInteractor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        this.label |= Integer.MIN_VALUE;
        // simulateOutOfMemory takes no argument besides the continuation, so nothing else has to
        // be replayed.
        return owner.simulateOutOfMemory(this);
    }
}

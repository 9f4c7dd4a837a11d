/*
 * Holds the suspended state of DelayedEventCollector.emit between suspensions, with fields for the
 * collector, the event, the resumed result and a resume label. On resumption it stores the result
 * and calls emit again, passing itself as the continuation.
 */
package app.diagnostics;

import app.settings.PipetteEvent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public DelayedEventCollector collector;
    public PipetteEvent event;
    public Object result;
    public int label;
    public final DelayedEventCollector owner;

    public EmitContinuation(DelayedEventCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended emit
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

/*
 * Resumable frame for ThrottlingCollector.emit. Its fields hold the label, the resume result, a
 * value, a collector and a time, and invokeSuspend stores the result and calls emit again with
 * this frame and a null value.
 */
package app.export.files;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThrottledUpdateContinuation extends ContinuationImpl {
    public long lastEmitTime;
    public int label;
    public final ThrottlingCollector owner;
    public Object result;
    public ThrottlingCollector source;
    public Object value;

    public ThrottledUpdateContinuation(ThrottlingCollector throttlingCollector, Continuation continuation) {
        super(continuation);
        this.owner = throttlingCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, so the lower bits of label, which emit
        // reads, stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

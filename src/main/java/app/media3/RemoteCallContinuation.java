/*
 * Saves only the result and step of CacheMappingCollector.emit while it is suspended; no other
 * locals are kept, so resuming simply re-enters emit with this object.
 */
package app.media3;

import app.sync.CacheMappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoteCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CacheMappingCollector collector;

    public RemoteCallContinuation(CacheMappingCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label flags the re-entry as a resume, so emit continues at the saved
        // step instead of treating null as a new value.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

/*
 * Holds the state of CacheMappingCollector.emit while it is suspended. invokeSuspend stores the
 * resumed value and re-enters emit with this frame.
 */
package app.media3;

import app.sync.CacheMappingCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CacheMappingContinuation extends ContinuationImpl {

    public final CacheMappingCollector collector;

    public Object result;

    public int label;

    public CacheMappingContinuation(CacheMappingCollector cacheMappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = cacheMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells emit to resume at label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

/*
 * Resume state for CacheMappingCollector.collectMappings, holding only label and result.
 */
package app.media3;

import app.sync.CacheMappingCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RepositoryContinuation2 extends ContinuationImpl {
    public final CacheMappingCollector collector;
    public int label;
    public Object result;

    public RepositoryContinuation2(CacheMappingCollector cacheMappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = cacheMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume before collectMappings is called again with null and this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.collector.collectMappings(null, this);
    }
}

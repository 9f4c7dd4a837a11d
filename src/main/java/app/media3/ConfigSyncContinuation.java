/*
 * Resume state for CacheMappingCollector.collect. The awaited outcome goes into result, and
 * collect is re-entered with this object as its continuation.
 */
package app.media3;

import app.sync.CacheMappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigSyncContinuation extends ContinuationImpl {
    public Object result;
    public final CacheMappingCollector owner;
    public int label;

    public ConfigSyncContinuation(CacheMappingCollector cacheMappingCollector, Continuation continuation) {
        super(continuation);
        this.owner = cacheMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing keeps the saved step while setting the resume flag in the sign bit.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}

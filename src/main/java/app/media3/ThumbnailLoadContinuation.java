/*
 * Resumption frame for CacheMappingCollector.collect: invokeSuspend stores the delivered value in
 * target and re-enters collect with this frame.
 */
package app.media3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThumbnailLoadContinuation extends ContinuationImpl {
    public final app.sync.CacheMappingCollector collector;
    public Object target;
    public int label;

    public ThumbnailLoadContinuation(app.sync.CacheMappingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.target = result;
        // The sign bit tells collect that it is resuming this frame rather than starting a new
        // collection.
        this.label |= Integer.MIN_VALUE;
        return this.collector.collect(null, this);
    }
}

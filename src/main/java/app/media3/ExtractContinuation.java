/*
 * Holds the state of a paused CacheMappingCollector.extract call. On resume it stores the result,
 * sets the label's top bit so extract can tell a resumption from a fresh call, and calls extract
 * with itself.
 */
package app.media3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExtractContinuation extends ContinuationImpl {
    public final app.sync.CacheMappingCollector this$0;
    public int label;
    public Object result;

    public ExtractContinuation(app.sync.CacheMappingCollector cacheMappingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = cacheMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        return this.this$0.extract(null, this);
    }
}

/*
 * Resumption frame for StateTransformer.emit: invokeSuspend keeps the delivered value in target
 * and re-enters emit with this frame.
 */
package app.media3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContentSyncContinuation extends ContinuationImpl {
    public Object target;
    public int label;
    public final app.sync.StateTransformer transformer;

    public ContentSyncContinuation(app.sync.StateTransformer transformer, Continuation continuation) {
        super(continuation);
        this.transformer = transformer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.target = result;
        // Setting the sign bit tells emit that it is resuming this frame and should not allocate a
        // new one.
        this.label |= Integer.MIN_VALUE;
        return this.transformer.emit(null, this);
    }
}

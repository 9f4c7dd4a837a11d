/*
 * Resumption frame for StateTransformer.emit: invokeSuspend stores the delivered value in result
 * and re-enters emit with this frame.
 */
package app.media3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DraftSaveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final app.sync.StateTransformer owner;

    public DraftSaveContinuation(app.sync.StateTransformer stateTransformer, Continuation continuation) {
        super(continuation);
        this.owner = stateTransformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label is how the re-entered emit recognises that this frame is
        // resuming.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

/*
 * Holds the state of a paused PresetsRepositoryImpl.getLutByUri call, keeping the repository in
 * L$0. On resume it stores the result, sets the label's top bit as a resume marker and re-enters
 * getLutByUri with itself.
 */
package app.media3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public final PresetsRepositoryImpl this$0;
    public PresetsRepositoryImpl L$0;
    public int label;
    public Object result;

    public FetchContinuation(PresetsRepositoryImpl presetsRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.this$0 = presetsRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        return this.this$0.getLutByUri(null, this);
    }
}

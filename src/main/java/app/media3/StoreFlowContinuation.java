/*
 * Holds the state of a paused BoxRepository.createFolder call, keeping the repository in L$0. On
 * resume it stores the result, sets the label's top bit as a resume marker and re-enters
 * createFolder with itself.
 */
package app.media3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.repository.BoxRepository;

public final class StoreFlowContinuation extends ContinuationImpl {
    public final BoxRepository this$0;
    public BoxRepository L$0;
    public int label;
    public Object result;

    public StoreFlowContinuation(BoxRepository boxRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = boxRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        return this.this$0.createFolder(null, null, this);
    }
}

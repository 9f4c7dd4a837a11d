/*
 * Resumption frame for TransitionInfoRepository.findTransitionInfo, holding the repository across
 * suspension and the value delivered on resume.
 */
package app.media3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadRetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransitionInfoRepository owner;
    /**
     * A mutable repository slot that is kept while the lookup is suspended; owner is the fixed
     * receiver.
     */
    public TransitionInfoRepository repository;

    public UploadRetryContinuation(TransitionInfoRepository transitionInfoRepository, Continuation continuation) {
        super(continuation);
        this.owner = transitionInfoRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells findTransitionInfo that this frame is resuming.
        this.label |= Integer.MIN_VALUE;
        return this.owner.findTransitionInfo(0, null, this);
    }
}

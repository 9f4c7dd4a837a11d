/*
 * Resumption frame for StoryblocksRepository.getCachedStoryblocks: invokeSuspend stores the
 * delivered value and calls back in with this frame.
 */
package app.media3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProjectRefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StoryblocksRepository owner;
    /**
     * A mutable slot for the repository during suspension; owner is the fixed receiver.
     */
    public StoryblocksRepository repository;

    public ProjectRefreshContinuation(StoryblocksRepository storyblocksRepository, Continuation continuation) {
        super(continuation);
        this.owner = storyblocksRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells getCachedStoryblocks that this frame is resuming.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getCachedStoryblocks(this);
    }
}

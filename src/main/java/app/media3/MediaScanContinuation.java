/*
 * Resumption frame for CleanupRepository.getCleanupData that carries nine long slots, so numeric
 * locals survive each suspension point.
 */
package app.media3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MediaScanContinuation extends ContinuationImpl {
    /**
     * The long slots are not named by meaning; their order matches whatever getCleanupData saves
     * into them, so they must not be reused for other values.
     */
    public long fifthValue;
    public long sixthValue;
    public long seventhValue;
    public long eighthValue;
    public long ninthValue;
    public Object result;
    public int label;
    public CleanupRepository repository;
    public long firstValue;
    public long secondValue;
    public long thirdValue;
    public long fourthValue;
    public final CleanupRepository owner;

    public MediaScanContinuation(CleanupRepository cleanupRepository, Continuation continuation) {
        super(continuation);
        this.owner = cleanupRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells getCleanupData that it is resuming this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getCleanupData(this);
    }
}

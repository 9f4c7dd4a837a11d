/*
 * Resumption frame for PresetsRepositoryImpl.renameUserVideoFilter that keeps an int position and
 * a state object across suspension.
 */
package app.media3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceStartContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PresetsRepositoryImpl owner;
    /**
     * Saved locals for the suspended rename; owner is the fixed receiver and repository is its
     * mutable copy.
     */
    public int position;
    public PresetsRepositoryImpl repository;
    public Object state;

    public ServiceStartContinuation(PresetsRepositoryImpl presetsRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = presetsRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells renameUserVideoFilter that it is resuming this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.renameUserVideoFilter(0, null, this);
    }
}

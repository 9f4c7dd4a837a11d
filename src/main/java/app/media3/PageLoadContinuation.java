/*
 * Resume state for PresetsRepositoryImpl.getUserVideoFilterById, with one extra repository slot.
 * It re-enters that method with this object after each awaited step.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageLoadContinuation extends ContinuationImpl {

    public PresetsRepositoryImpl pendingLoader;
    public Object result;
    public final PresetsRepositoryImpl loader;
    public int label;

    public PageLoadContinuation(PresetsRepositoryImpl loader, Continuation continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags this call as a resume of the saved step.
        this.label |= Integer.MIN_VALUE;
        return this.loader.getUserVideoFilterById(0, this);
    }
}

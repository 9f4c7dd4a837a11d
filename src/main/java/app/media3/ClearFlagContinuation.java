/*
 * Carries the resume state of LumaProjectRepo.startSession. On resume it records the awaited
 * result and calls startSession again with itself.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearFlagContinuation extends ContinuationImpl {

    public LumaProjectRepo pendingStore;
    public Object result;
    public final LumaProjectRepo owner;
    public int label;

    public ClearFlagContinuation(LumaProjectRepo lumaProjectRepo, Continuation continuation) {
        super(continuation);
        this.owner = lumaProjectRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this re-entry as a resume of the saved step.
        this.label |= Integer.MIN_VALUE;
        return this.owner.startSession(this);
    }
}

/*
 * Resume state for LumaProjectRepo.saveProject, keeping a boolean enabled and a repository slot.
 * invokeSuspend stores the outcome and calls saveProject again with this object.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetFlagContinuation extends ContinuationImpl {

    public LumaProjectRepo pendingStore;
    public Object result;
    public final LumaProjectRepo owner;
    public boolean enabled;
    public int label;

    public SetFlagContinuation(LumaProjectRepo lumaProjectRepo, Continuation continuation) {
        super(continuation);
        this.owner = lumaProjectRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit marks the resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveProject(null, false, this);
    }
}

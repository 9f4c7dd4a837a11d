/*
 * Suspension frame for LumaProjectRepo.undoProject: source keeps the repository, and on resume
 * invokeSuspend stores the result, flags label and re-enters undoProject with this frame.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProjectContinuation extends ContinuationImpl {
    public LumaProjectRepo source;
    public Object result;
    public int label;

    public final LumaProjectRepo owner;

    public ProjectContinuation(LumaProjectRepo lumaProjectRepo, Continuation continuation) {
        super(continuation);

        this.owner = lumaProjectRepo;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.undoProject(this);
    }
}

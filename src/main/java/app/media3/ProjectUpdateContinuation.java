/*
 * Suspension frame for LumaProjectRepo.updateProject: project and previous keep two Project values
 * across a suspension, and on resume invokeSuspend stores the result, flags label and calls
 * updateProject again with this frame.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.Project;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProjectUpdateContinuation extends ContinuationImpl {
    public Project project;
    public Project previous;
    public LumaProjectRepo source;
    public Object result;
    public int label;

    public final LumaProjectRepo owner;

    public ProjectUpdateContinuation(LumaProjectRepo lumaProjectRepo, Continuation continuation) {
        super(continuation);

        this.owner = lumaProjectRepo;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.updateProject(null, false, null, false, null, this);
    }
}

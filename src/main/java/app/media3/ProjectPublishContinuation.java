/*
 * Resumption frame for LumaProjectRepo.updateProjectInHistory that keeps a Project, a boolean flag
 * and the repo across suspension.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.Project;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProjectPublishContinuation extends ContinuationImpl {
    /**
     * This final field, named repository, is the receiver the call resumes on. The mutable repo
     * and project fields are the saved locals.
     */
    public final LumaProjectRepo repository;
    public Object target;
    public int label;
    public boolean flag;
    public LumaProjectRepo repo;
    public Project project;

    public ProjectPublishContinuation(LumaProjectRepo repo, Continuation continuation) {
        super(continuation);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.target = result;
        // The sign bit tells updateProjectInHistory that this frame is resuming.
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateProjectInHistory(null, null, false, false, this);
    }
}

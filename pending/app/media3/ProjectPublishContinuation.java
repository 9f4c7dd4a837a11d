package app.media3;

import com.pelnodor.luma.domain.entity.Project;

/**
 * Resumption frame for updateProjectInHistory; keeps the project and a boolean across suspension.
 */
public final class ProjectPublishContinuation extends hl.ContinuationImpl {
    public final LumaProjectRepo repository;
    public Object target;
    public int label;
    public boolean flag;
    public LumaProjectRepo repo;
    public Project project;

    public ProjectPublishContinuation(LumaProjectRepo repo, fl.Continuation continuation) {
        super(continuation);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.target = result;
        // The sign bit marks a resume so the placeholder null and false arguments are ignored.
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateProjectInHistory(null, null, false, false, this);
    }
}

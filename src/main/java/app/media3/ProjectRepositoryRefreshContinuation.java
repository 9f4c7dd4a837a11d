/*
 * Resumes the project repository's refresh after it suspends: it keeps the repository to call
 * back, the value it was resumed with and a state number, plus a repository slot for refresh's own
 * use.
 */
package app.media3;

import app.repository.ProjectRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ProjectRepositoryRefreshContinuation extends ContinuationImpl {

    public final ProjectRepository owner;

    public Object result;

    public ProjectRepository service;

    public int label;

    public ProjectRepositoryRefreshContinuation(ProjectRepository projectRepository, Continuation continuation) {
        super(continuation);
        this.owner = projectRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before handing this same object back to refresh, so refresh
        // can tell a resumption from a new call and take result as the resumed value.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refresh(this);
    }
}

/*
 * Keeps InfoWindowProvider.getProjectState's state while it is suspended, its repository and
 * Project, so the call resumes at the step recorded in label.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.Project;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProjectSyncContinuation2 extends ContinuationImpl {
    public InfoWindowProvider repository;
    public Project project;
    public Object result;
    public int label;
    public final InfoWindowProvider owner;

    public ProjectSyncContinuation2(InfoWindowProvider owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label's sign bit marks a resumption, so getProjectState restores the saved project
        // rather than using the null argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getProjectState(null, this);
    }
}

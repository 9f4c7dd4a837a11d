/*
 * Holds ProjectMaintenanceUseCase.refreshProject's suspended state, the use case and the loaded
 * Project, so refreshProject can continue from the step in label.
 */
package app.playback2;

import com.pelnodor.luma.domain.entity.Project;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProjectLoadContinuation extends ContinuationImpl {
    public ProjectMaintenanceUseCase useCase;
    public Project project;
    public Object result;
    public int label;
    public final ProjectMaintenanceUseCase owner;

    public ProjectLoadContinuation(ProjectMaintenanceUseCase owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // On resumption the id argument is 0L; the sign bit on label tells refreshProject to
        // continue from the fields saved here.
        return this.owner.refreshProject(0L, this);
    }
}

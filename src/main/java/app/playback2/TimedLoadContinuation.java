/*
 * Keeps verifyProjectSaved's progress while suspended: the project id, an intermediate state
 * object and the step number in label.
 */
package app.playback2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimedLoadContinuation extends ContinuationImpl {
    public Object state;
    public long projectId;
    public Object result;
    public int label;
    public final ProjectMaintenanceUseCase owner;

    public TimedLoadContinuation(ProjectMaintenanceUseCase owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The sign bit marks a resume, so verifyProjectSaved takes the id from projectId rather
        // than the 0L passed here.
        return this.owner.verifyProjectSaved(0L, this);
    }
}

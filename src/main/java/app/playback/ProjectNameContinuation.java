/*
 * Resumes ProjectInteractor.transformProject. invokeSuspend records the awaited outcome, sets the
 * sign bit of label and calls transformProject again with false, null, null and this object. Its
 * slots hold a String, a Mutex, a flag and two Objects.
 */
package app.playback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class ProjectNameContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Object spilledA;
    public String spilledB;
    public Object spilledC;
    public Mutex spilledD;
    public boolean spilledFlag;
    public final ProjectInteractor repository;

    public ProjectNameContinuation(ProjectInteractor repo, Continuation cont) {
        super(cont);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.repository.transformProject(false, null, null, this);
    }
}

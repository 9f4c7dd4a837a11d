/*
 * Resumes ProjectInteractor.saveProjectSnapshot, with slots for a Mutex, a Project, a String, a
 * Date and a boolean. invokeSuspend records the awaited outcome, sets the sign bit of label and
 * calls saveProjectSnapshot again with null, false, null, null and this object.
 */
package app.playback;

import com.pelnodor.luma.domain.entity.Project;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Date;
import kotlinx.coroutines.sync.Mutex;

public final class ProjectDateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Object spilledA;
    public Mutex spilledMutex;
    public Project spilledProject;
    public String spilledName;
    public Date spilledDate;
    public boolean spilledFlag;
    public final ProjectInteractor repository;

    /**
     * The caller's continuation goes to the superclass, which gets the final result when
     * saveProjectSnapshot completes.
     */
    public ProjectDateContinuation(ProjectInteractor repo, Continuation cont) {
        super(cont);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.repository.saveProjectSnapshot(null, false, null, null, this);
    }
}

/*
 * Resumes ProjectInteractor.applyTrackHeaderMixer, with slots for a Project, a String, two flags
 * and three Objects. invokeSuspend records the awaited outcome, sets the sign bit of label and
 * re-enters the method with null, null, false, false and this object.
 */
package app.playback;

import com.pelnodor.luma.domain.entity.Project;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProjectSaveContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Project project;
    public boolean flagA;
    public String spilledB;
    public boolean flagB;
    public Object spilledC;
    public Object spilledD;
    public Object spilledA;
    public final ProjectInteractor repository;

    public ProjectSaveContinuation(ProjectInteractor repo, Continuation cont) {
        super(cont);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // The low bits are kept while the sign bit is added; for example, label 3 becomes
        // -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.repository.applyTrackHeaderMixer(null, null, false, false, this);
    }
}

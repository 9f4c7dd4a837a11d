/*
 * Resumes ProjectInteractor.removeReverseValues, with slots for an Iterator, a List, a Mutex, a
 * Project and a second interactor reference. invokeSuspend records the awaited outcome, sets the
 * sign bit of label and re-enters removeReverseValues with null and this object.
 */
package app.playback;

import com.pelnodor.luma.domain.entity.Project;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;
import java.util.List;
import kotlinx.coroutines.sync.Mutex;

public final class ProjectIteratorContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Iterator spilledIterator;
    public ProjectInteractor spilledA;
    public List spilledB;
    public Mutex spilledC;
    public Project spilledProject;
    /**
     * Final and set once in the constructor; spilledA is a separate, mutable interactor slot.
     */
    public final ProjectInteractor repository;

    public ProjectIteratorContinuation(ProjectInteractor repo, Continuation cont) {
        super(cont);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.repository.removeReverseValues(null, this);
    }
}

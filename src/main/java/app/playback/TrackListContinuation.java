/*
 * Resumes ProjectInteractor.downloadAssets. invokeSuspend records the awaited outcome, sets the
 * sign bit of label and re-enters downloadAssets with null and this object, which offers a List
 * slot and an interactor slot.
 */
package app.playback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;

public final class TrackListContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public List spilledB;
    public ProjectInteractor spilledA;
    public final ProjectInteractor repository;

    public TrackListContinuation(ProjectInteractor repo, Continuation cont) {
        super(cont);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.repository.downloadAssets(null, this);
    }
}

/*
 * Resumes ProjectInteractor.duplicateAssets, using the same slots as TrackListFlagContinuation.
 * invokeSuspend records the awaited outcome, sets the sign bit of label and re-enters
 * duplicateAssets with null, false and this object.
 */
package app.playback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;
import kotlinx.coroutines.sync.Mutex;

public final class TrackListFlagRetryContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Object spilledA;
    public List spilledB;
    public Mutex spilledC;
    public boolean spilledFlag;
    public final ProjectInteractor repository;

    public TrackListFlagRetryContinuation(ProjectInteractor repo, Continuation cont) {
        super(cont);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        // The first argument is null, so duplicateAssets receives no list through its parameters
        // on re-entry.
        return this.repository.duplicateAssets(null, false, this);
    }
}

/*
 * Resumes ProjectInteractor.addAssetsToTrack. invokeSuspend records the awaited outcome, sets the
 * sign bit of label and calls addAssetsToTrack again with null, false and this object. Its slots
 * hold an Object, a List, a Mutex and a flag.
 */
package app.playback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;
import kotlinx.coroutines.sync.Mutex;

public final class TrackListFlagContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Object spilledA;
    public List spilledB;
    public Mutex spilledC;
    public boolean spilledFlag;
    public final ProjectInteractor repository;

    public TrackListFlagContinuation(ProjectInteractor repo, Continuation cont) {
        super(cont);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.repository.addAssetsToTrack(null, false, this);
    }
}

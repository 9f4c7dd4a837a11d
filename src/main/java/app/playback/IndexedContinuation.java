/*
 * Resumes ProjectInteractor.updateAudioTrackIndex. invokeSuspend records the awaited outcome, sets
 * the sign bit of label and calls the method again with null, 0, 0 and this object.
 */
package app.playback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class IndexedContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * Two int slots, matching the two int parameters of updateAudioTrackIndex, which the re-entry
     * call fills with zeros.
     */
    public int spilledInt1;
    public int spilledInt2;
    public Object spilledA;
    public String spilledB;
    public Mutex spilledC;
    public final ProjectInteractor repository;

    public IndexedContinuation(ProjectInteractor repo, Continuation cont) {
        super(cont);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateAudioTrackIndex(null, 0, 0, this);
    }
}

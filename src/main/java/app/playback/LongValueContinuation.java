/*
 * Resumes ProjectInteractor.selectAssetAndSeek. invokeSuspend records the awaited outcome, sets
 * the sign bit of label and re-enters the method with 0, 0L and this object. An int slot, a long
 * slot and an interactor slot sit beside label.
 */
package app.playback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LongValueContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public int spilledB;
    public long spilledC;
    public ProjectInteractor spilledA;
    public final ProjectInteractor repository;

    public LongValueContinuation(ProjectInteractor repo, Continuation cont) {
        super(cont);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.repository.selectAssetAndSeek(0, 0L, this);
    }
}

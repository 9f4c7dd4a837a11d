/*
 * Resumes ProjectInteractor.selectClipOnPlayhead, which takes only the continuation. invokeSuspend
 * records the awaited outcome, sets the sign bit of label and calls the method again with this
 * object, which also offers an Object slot and a Mutex slot.
 */
package app.playback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class RepositoryValueContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Object spilledA;
    public Mutex spilledB;
    public final ProjectInteractor repository;

    public RepositoryValueContinuation(ProjectInteractor repo, Continuation cont) {
        super(cont);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.repository.selectClipOnPlayhead(this);
    }
}

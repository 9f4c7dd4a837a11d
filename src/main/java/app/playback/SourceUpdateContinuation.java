/*
 * Resumes ProjectInteractor.endTransaction. invokeSuspend records the awaited outcome, sets the
 * sign bit of label and calls endTransaction again with null, false and this object. Its slots
 * hold an Object, a String, a Mutex and a flag.
 */
package app.playback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class SourceUpdateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Object spilledA;
    public String spilledB;
    public Mutex spilledC;
    public boolean flag;
    public final ProjectInteractor repository;

    public SourceUpdateContinuation(ProjectInteractor repo, Continuation cont) {
        super(cont);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.repository.endTransaction(null, false, this);
    }
}

/*
 * Resumes ProjectInteractor.commitProject. invokeSuspend saves what the awaited call produced,
 * sets the sign bit of label and re-enters commitProject with a null argument and this object.
 */
package app.playback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class DoubleValueContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Double spilledB;
    public Object spilledA;
    /**
     * A Mutex slot beside the Double slot; this class only exposes them and never locks or
     * releases anything itself.
     */
    public Mutex spilledC;
    public final ProjectInteractor repository;

    public DoubleValueContinuation(ProjectInteractor repo, Continuation cont) {
        super(cont);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.repository.commitProject(null, this);
    }
}

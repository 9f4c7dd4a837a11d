/*
 * Resumes the static ProjectInteractor.restoreMissingAssets. When the awaited step completes,
 * invokeSuspend stores the outcome and calls that method again with the saved interactor and this
 * object.
 */
package app.playback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Object spilledA;
    public Object spilledB;
    public Object spilledC;
    public Object spilledD;
    public final ProjectInteractor repository;

    public DelegateContinuation(ProjectInteractor repo, Continuation cont) {
        super(cont);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Sets the sign bit but keeps the state number; for example, label 2 becomes
        // Integer.MIN_VALUE + 2, which is -2147483646.
        this.label |= Integer.MIN_VALUE;
        return ProjectInteractor.restoreMissingAssets(this.repository, null, this);
    }
}

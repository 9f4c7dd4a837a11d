/*
 * Resumes ProjectInteractor.refreshPendingProject, which takes only this object, so the interactor
 * and this object's slots are all that the call receives.
 */
package app.playback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryResumeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public ProjectInteractor repository;
    /**
     * Final and set once; the mutable repository field above is a separate slot that invokeSuspend
     * does not use.
     */
    public final ProjectInteractor interactor;

    public RepositoryResumeContinuation(ProjectInteractor interactor, Continuation cont) {
        super(cont);
        this.interactor = interactor;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.interactor.refreshPendingProject(this);
    }
}

/*
 * Resumes SettingsLaunchBlocksKt.loadProjectForFrameRate in app.settings2. On each re-entry it
 * passes the final interactor field, null and this object.
 */
package app.playback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryDelegateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * Mutable and separate from interactor; invokeSuspend reads interactor, never this field.
     */
    public ProjectInteractor repository;
    public final ProjectInteractor interactor;

    public RepositoryDelegateContinuation(ProjectInteractor interactor, Continuation cont) {
        super(cont);
        this.interactor = interactor;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return app.settings2.SettingsLaunchBlocksKt.loadProjectForFrameRate(this.interactor, null, this);
    }
}

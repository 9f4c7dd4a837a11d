/*
 * Resume state of OneDriveRepository.getRemainingQuota. The awaited outcome is stored, and
 * getRemainingQuota is called again with this continuation.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoCallContinuation extends ContinuationImpl {
    public Object result;
    public final OneDriveRepository repo;
    public int label;

    public RepoCallContinuation(OneDriveRepository repo, Continuation continuation) {
        super(continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume.
        this.label |= Integer.MIN_VALUE;
        return this.repo.getRemainingQuota(this);
    }
}

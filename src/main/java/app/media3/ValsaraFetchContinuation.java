/*
 * Resume state for MediaLibraryRepositoryImpl.deleteMediaEverywhere, with slots for a String
 * cursor, an int page index and a repository. Each resume saves the outcome and re-enters
 * deleteMediaEverywhere with itself.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValsaraFetchContinuation extends ContinuationImpl {

    public int label;
    public String cursor;
    public int pageIndex;
    public MediaLibraryRepositoryImpl pendingRepo;
    public Object result;
    public final MediaLibraryRepositoryImpl repo;

    public ValsaraFetchContinuation(MediaLibraryRepositoryImpl repo, Continuation continuation) {
        super(continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags the resume.
        this.label |= Integer.MIN_VALUE;
        return this.repo.deleteMediaEverywhere(null, this);
    }
}

/*
 * Resume state for MediaLibraryRepositoryImpl.getTotalSizeKb, with nothing saved beyond label and
 * result.
 */
package app.media3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class OptionsContinuation extends ContinuationImpl {
    public int label;
    public final MediaLibraryRepositoryImpl repository;
    public Object result;

    public OptionsContinuation(MediaLibraryRepositoryImpl mediaLibraryRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.repository = mediaLibraryRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so getTotalSizeKb ignores its null argument.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getTotalSizeKb(null, this);
    }
}

/*
 * Suspension frame for MediaLibraryRepositoryImpl.getMediaByUri that keeps only the result and
 * label; on resume it flags label and re-enters getMediaByUri with itself.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class JobContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final MediaLibraryRepositoryImpl owner;

    public JobContinuation(MediaLibraryRepositoryImpl mediaLibraryRepositoryImpl, Continuation continuation) {
        super(continuation);

        this.owner = mediaLibraryRepositoryImpl;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.getMediaByUri(null, this);
    }
}

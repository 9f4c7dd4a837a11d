/*
 * Resume state of MediaLibraryRepositoryImpl.getAllMedia. When the awaited work finishes,
 * invokeSuspend stores its outcome and calls getAllMedia again with this object.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectKeysContinuation extends ContinuationImpl {
    public final MediaLibraryRepositoryImpl owner;
    public Object result;
    public int label;

    public CollectKeysContinuation(MediaLibraryRepositoryImpl mediaLibraryRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = mediaLibraryRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit tags the label as resumed, and the step index stays in the remaining bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getAllMedia(this);
    }
}

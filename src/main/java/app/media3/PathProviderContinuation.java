/*
 * Saves the state of MediaLibraryRepositoryImpl.updateMediaTitle across suspension in a receiver
 * field and a String field. On resumption it records the outcome and re-enters updateMediaTitle
 * with this frame.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PathProviderContinuation extends ContinuationImpl {
    public MediaLibraryRepositoryImpl L$0;
    public String L$1;
    public Object result;
    public int labelBits;
    public final MediaLibraryRepositoryImpl this$0;

    public PathProviderContinuation(MediaLibraryRepositoryImpl mediaLibraryRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.this$0 = mediaLibraryRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the call as a resumption so the state machine reuses this frame
        this.labelBits |= Integer.MIN_VALUE;
        // Returns the re-entered call's value, which is the suspension marker if the method pauses
        // again.
        return this.this$0.updateMediaTitle(null, null, this);
    }
}

/*
 * Holds the state of a paused MediaLibraryRepositoryImpl.setSelected call, keeping the repository
 * and a boolean across the pause. On resume it stores the result, sets the label's top bit as a
 * resume marker and re-enters setSelected with itself.
 */
package app.media3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public final MediaLibraryRepositoryImpl this$0;
    public boolean Z$0;
    public MediaLibraryRepositoryImpl L$0;
    public int label;
    public Object result;

    public SyncContinuation(MediaLibraryRepositoryImpl mediaLibraryRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.this$0 = mediaLibraryRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        return this.this$0.setSelected(null, false, this);
    }
}

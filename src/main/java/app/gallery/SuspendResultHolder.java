/*
 * Continuation used by MediaCache.getCachedEntry: invokeSuspend keeps the resumed value in result,
 * sets the sign bit of invokeFlags through Integer.MIN_VALUE and re-enters getCachedEntry with the
 * captured receiver, null and itself; owner, tag and state are not written here.
 */
package app.gallery;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class SuspendResultHolder extends ContinuationImpl {
    public int invokeFlags;
    public MediaCache owner;
    public String tag;
    public Mutex state;
    public Object result;
    public final MediaCache receiver;

    public SuspendResultHolder(MediaCache mediaCache, Continuation continuation) {
        super(continuation);
        this.receiver = mediaCache;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.invokeFlags |= Integer.MIN_VALUE;
        return MediaCache.getCachedEntry(this.receiver, null, this);
    }
}

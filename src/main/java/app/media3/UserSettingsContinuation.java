/*
 * Resumption frame for MediaLibraryRepositoryImpl.getMediaByUris: invokeSuspend stores the
 * delivered value and re-enters getMediaByUris with this frame.
 */
package app.media3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserSettingsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MediaLibraryRepositoryImpl owner;

    public UserSettingsContinuation(MediaLibraryRepositoryImpl mediaLibraryRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = mediaLibraryRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as resuming, so getMediaByUris continues from
        // label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getMediaByUris(null, this);
    }
}

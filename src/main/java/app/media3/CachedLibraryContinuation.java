/*
 * Keeps the suspended state of MediaLibraryRepositoryImpl.upsertMedia between suspensions as a
 * Kotlin continuation. When the coroutine runtime resumes it, invokeSuspend records the resume
 * value and calls upsertMedia again, passing this object.
 */
package app.media3;

import com.pelnodor.luma.data.cache.model.CachedMediaLibrary;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CachedLibraryContinuation extends ContinuationImpl {
    public CachedMediaLibrary cacheStore$1;
    /**
     * State label of the suspended call; invokeSuspend sets its sign bit on every resume.
     */
    public int contextId$1;
    public MediaLibraryRepositoryImpl mediaStorageManager$1;
    public Object mediator$1;
    public final MediaLibraryRepositoryImpl repository$1;

    public CachedLibraryContinuation(MediaLibraryRepositoryImpl mediaLibraryRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.repository$1 = mediaLibraryRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.mediator$1 = obj;
        // flag the frame as resumed and re-enter the owner's call
        this.contextId$1 |= Integer.MIN_VALUE;
        return this.repository$1.upsertMedia(null, null, 0L, this);
    }
}

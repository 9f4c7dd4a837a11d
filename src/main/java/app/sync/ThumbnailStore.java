/*
 * Holds the app Context and offers suspending load, save and delete of thumbnails under
 * files/thumbs. Each call hands a one-shot job, the IO dispatcher and the caller's continuation to
 * CoroutineBuilders.runInContext. Thumbnails are keyed by a long id taken from the file's base
 * name.
 */
package app.sync;

import android.content.Context;
import com.google.android.gms.internal.measurement.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class ThumbnailStore {
    /**
     * Only its files directory is used, by the three jobs.
     */
    public final Context context;

    public ThumbnailStore(final Context context) {
        this.context = context;
    }

    public final Object deleteThumbnail(final long n, final Continuation continuation) {
        final Object x1 = CoroutineBuilders.runInContext(continuation, Dispatchers.getIO(), new DeleteThumbnailJob(this, n, (Continuation)null));
        // COROUTINE_SUSPENDED is passed up so the caller suspends too; any other result is
        // replaced by Unit.
        if (x1 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return x1;
        }
        return Unit.INSTANCE;
    }

    /** The stored thumbnail of the id, or null (LoadThumbnailJob). */
    public final Object loadThumbnail(final long n, final Continuation continuation) {
        return CoroutineBuilders.runInContext(continuation, Dispatchers.getIO(), new LoadThumbnailJob(this, n, (Continuation)null));
    }

    public final Object saveThumbnail(final long n, final android.graphics.Bitmap bitmap, final Continuation continuation) {
        // Writes on the IO dispatcher, as deleteThumbnail does (SaveThumbnailJob).
        final Object x1 = CoroutineBuilders.runInContext(continuation, Dispatchers.getIO(), new SaveThumbnailJob(this, n, bitmap, (Continuation)null));
        if (x1 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return x1;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Deletes the first file in the app's files/thumbs folder whose base name, read as a long, equals
 * the given id. The extension is ignored, so both 42.png and 42.jpg match id 42.
 * ThumbnailStore.deleteThumbnail hands it over with the IO dispatcher. The job returns Unit
 * whether or not a file was found.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import strings.FloatHashUtil;
import kotlin.io.FilesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteThumbnailJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ThumbnailStore store;
    public final long thumbnailId;

    public DeleteThumbnailJob(final ThumbnailStore store, final long thumbnailId, final Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.thumbnailId = thumbnailId;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new DeleteThumbnailJob(this.store, this.thumbnailId, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((DeleteThumbnailJob)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final File parent = new File(FloatHashUtil.join(this.store.context.getFilesDir().getAbsolutePath(), File.separator, "thumbs"));
        // A missing folder, or a thumbs path that is a plain file, ends the job with nothing
        // deleted.
        if (parent.exists() && parent.isDirectory()) {
            final File[] listFiles = parent.listFiles();
            if (listFiles != null) {
                final long thumbnailId = this.thumbnailId;
                for (int length = listFiles.length, i = 0; i < length; ++i) {
                    final File file = listFiles[i];
                    // Each name checked before the match must parse as a long. A name such as
                    // notes.txt makes parseLong throw NumberFormatException, which ends the job.
                    if (Long.parseLong(FilesKt.getNameWithoutExtension(file)) == thumbnailId) {
                        file.delete();
                        // Stopping here means a second file with the same id, such as 42.jpg
                        // beside 42.png, is kept.
                        break;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}

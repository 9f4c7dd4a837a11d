/*
 * Finds the first file in the app's files/thumbs folder whose base name, read as a long, equals
 * the given id. It decodes that file with BitmapFactory and returns the Bitmap; a missing folder
 * or no match yields null. The extension is ignored, so id 7 matches 7.png.
 * ThumbnailStore.loadThumbnail hands it over with the IO dispatcher.
 */
package app.sync;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

public final class LoadThumbnailJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ThumbnailStore store;
    public final long thumbnailId;

    public LoadThumbnailJob(final ThumbnailStore store, final long thumbnailId, final Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.thumbnailId = thumbnailId;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new LoadThumbnailJob(this.store, this.thumbnailId, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((LoadThumbnailJob)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final File parent = new File(FloatHashUtil.join(this.store.context.getFilesDir().getAbsolutePath(), File.separator, "thumbs"));
        // Only existence is checked here. If thumbs is a plain file, listFiles returns null and
        // the job falls through to null.
        if (parent.exists()) {
            final File[] listFiles = parent.listFiles();
            if (listFiles != null) {
                final long thumbnailId = this.thumbnailId;
                for (int length = listFiles.length, i = 0; i < length; ++i) {
                    final File file = listFiles[i];
                    // A name that is not a decimal long, met before the match, makes parseLong
                    // throw NumberFormatException out of the job.
                    if (Long.parseLong(FilesKt.getNameWithoutExtension(file)) == thumbnailId) {
                        // decodeFile gives null for a file it cannot decode, so even a matching
                        // file can produce a null result.
                        final Bitmap decodeFile = BitmapFactory.decodeFile(file.getAbsolutePath());
                        return decodeFile;
                    }
                }
            }
        }
        return null;
    }
}

/*
 * Writes a Bitmap as <id>.png in the app's files/thumbs folder. It first creates the folder if
 * needed and deletes the first existing file whose base name parses to the same id, whatever its
 * extension. ThumbnailStore.saveThumbnail hands it over with the IO dispatcher. Exceptions inside
 * the try block are printed and swallowed, so the job returns Unit either way.
 */
package app.sync;

import android.graphics.Bitmap;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import strings.FloatHashUtil;
import kotlin.io.FilesKt;
import app.media2.ListFactory;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaveThumbnailJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final ThumbnailStore store;
    public final long thumbnailId;

    public SaveThumbnailJob(final ThumbnailStore store, final long thumbnailId, final Bitmap bitmap, final Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.thumbnailId = thumbnailId;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new SaveThumbnailJob(this.store, this.thumbnailId, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((SaveThumbnailJob)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final ThumbnailStore store = this.store;
        final File file = new File(FloatHashUtil.join(store.context.getFilesDir().getAbsolutePath(), File.separator, "thumbs"));
        // mkdir creates only the last path part, so this step needs the files directory itself to
        // exist.
        if (!file.exists()) {
            file.mkdir();
        }
        // The same path is built and checked again; file2 is the handle the rest of the job uses.
        final File file2 = new File(FloatHashUtil.join(this.store.context.getFilesDir().getAbsolutePath(), File.separator, "thumbs"));
        if (!file2.exists()) {
            file2.mkdir();
        }
        try {
            final File[] listFiles = file2.listFiles();
            final long thumbnailId = this.thumbnailId;
            if (listFiles != null) {
                for (int length = listFiles.length, i = 0; i < length; ++i) {
                    final File file3 = listFiles[i];
                    // A name that does not parse as a long throws NumberFormatException here. The
                    // outer catch prints it, and nothing is written for this call.
                    if (Long.parseLong(FilesKt.getNameWithoutExtension(file3)) == thumbnailId) {
                        file3.delete();
                        break;
                    }
                }
            }
            // For id 42 the target is thumbs/42.png, so a stored 42.jpg removed above is replaced
            // by a PNG.
            final File file4 = new File(file2, thumbnailId + ".png");
            final Bitmap bitmap = this.bitmap;
            final FileOutputStream fileOutputStream = new FileOutputStream(file4);
            try {
                // PNG is lossless, so Android ignores the quality value of 90.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, (OutputStream)fileOutputStream);
                fileOutputStream.flush();
            }
            catch (Throwable t) {
                // Hands the stream and t to closeFinally, then rethrows t. An Exception is caught
                // by the outer catch, while an Error leaves the job.
                ListFactory.closeFinally((Closeable)fileOutputStream, t);
                throw t;
            }
            ListFactory.closeFinally((Closeable)fileOutputStream, (Throwable)null);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}

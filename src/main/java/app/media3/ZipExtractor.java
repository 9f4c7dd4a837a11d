/*
 * Suspend block that extracts every file entry of a zip archive into a target directory and
 * reports progress before each file is written. For each non-directory entry whose canonical path
 * lies under the target, it calls the listener with the compressed bytes counted so far, the
 * archive's length and the output file name. It then creates parent folders and passes the entry
 * stream, the file stream and 8192 to a helper. The archive is closed whether extraction ends or
 * throws, and any throwable is rethrown unchecked.
 */
package app.media3;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.media2.ListFactory;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ZipExtractor extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File targetDir;
    public final File zipFile;
    public final Function3 progressListener;

    public ZipExtractor(File zipFile, File targetDir, Function3 progressListener, Continuation continuation) {
        super(2, continuation);
        this.zipFile = zipFile;
        this.targetDir = targetDir;
        this.progressListener = progressListener;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        File targetDir = this.targetDir;
        Function3 progressListener = this.progressListener;
        return new app.media3.ZipExtractor(this.zipFile, targetDir, progressListener, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((app.media3.ZipExtractor) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // If the block was resumed with a failure, this throws it before the archive is
            // opened.
            ResultKt.throwOnFailure(obj);
            java.io.File zipFile = this.zipFile;
            ZipFile zip = new ZipFile(zipFile);
            File file = this.targetDir;
            Function3 listener = this.progressListener;
            try {
                // The trailing separator makes the prefix test exact: with target /data/out,
                // /data/out/x passes but /data/outside/x does not; canonical paths also resolve
                // ".." segments first.
                String targetPath = file.getCanonicalPath() + File.separator;
                Enumeration entries = zip.entries();
                long totalBytes = 0L;

                while (entries.hasMoreElements()) {
                    ZipEntry entry = (ZipEntry) entries.nextElement();
                    if (!entry.isDirectory()) {
                        File outFile = new File(file, entry.getName());
                        // Entries that would land outside the target directory are skipped
                        if (!outFile.getCanonicalPath().startsWith(targetPath)) {
                            continue;
                        }
                        // The first call reports 0 processed. With entries of 300 and 500
                        // compressed bytes, the calls report 0 and then 300, always against the
                        // archive's size on disk.
                        long processedBytes = totalBytes;
                        Long total = zipFile.length();
                        String name = outFile.getName();
                        listener.invoke(processedBytes, total, name);
                        File parent = outFile.getParentFile();
                        if (parent != null) {
                            // The mkdirs result is ignored; if the folder cannot be made, opening
                            // the output stream below throws instead.
                            boolean ignored = parent.mkdirs();
                        }

                        // Both streams are closed for each entry even if the copy fails, and an
                        // existing file at outFile is truncated and overwritten.
                        try (InputStream in = zip.getInputStream(entry);
                             FileOutputStream out = new FileOutputStream(outFile)) {
                            com.google.gson.internal.r_2.r(in, out, 8192);
                        }
                        // The count is added only after writing, so a progress call never includes
                        // the entry it announces.
                        totalBytes += entry.getCompressedSize();
                    }
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    // The caught throwable is passed to ListFactory.closeFinally along with the
                    // archive while it keeps propagating.
                    ListFactory.closeFinally(zip, e);
                }
            }

            // On the success path the archive is closed with no pending throwable.
            ListFactory.closeFinally(zip, null);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Every throwable, including an IOException from opening the archive, leaves through
            // sneakyThrow, so invokeSuspend needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original throwable is thrown unchanged
        // whatever its type, and no RuntimeException is ever returned.
        throw (T) thrown;
    }
}

/*
 * Implements FileStorage with no behaviour of its own. The constructor only rejects a null context
 * or repository, and it keeps neither.
 */
package app.media3;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class FileSystemStorage implements files.FileStorage {
    public FileSystemStorage(Context context, app.repository.FileSystemRepository fileSystemRepo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileSystemRepo, "fileSystemRepo");
    }
}

package app.media3;

import android.content.Context;

/**
 * Validates that its dependencies are not null but does not keep them.
 */
public final class FileSystemStorage implements files.FileStorage {
    public FileSystemStorage(Context context, app.repository.FileSystemRepository fileSystemRepo) {
        com.google.gson.internal.r_2.m(context, "context");
        com.google.gson.internal.r_2.m(fileSystemRepo, "fileSystemRepo");
    }
}

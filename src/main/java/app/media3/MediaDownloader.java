/*
 * Implements MediaDownloadSource by holding the collaborators a download needs: an Android
 * Context, a dedicated OkHttpClient, the Storyblocks and file-system repositories and a
 * MediaInfoStore. The constructor rejects any null argument and stores the rest as final fields.
 */
package app.media3;

import android.content.Context;

import app.media2.MediaInfoStore;
import app.repository.FileSystemRepository;
import app.repository.MediaDownloadSource;
import app.repository.StoryblocksRepository;

import okhttp3.OkHttpClient;
import kotlin.jvm.internal.Intrinsics;

public final class MediaDownloader implements MediaDownloadSource {

    public final Context context;
    public final OkHttpClient downloadClient;
    public final StoryblocksRepository storyblocksRepo;
    public final FileSystemRepository fileSystemRepo;
    public final MediaInfoStore mediaInfoStore;

    public MediaDownloader(Context context, OkHttpClient downloadOkHttpClient, StoryblocksRepository storyblocksRepo, FileSystemRepository fileSystemRepo, MediaInfoStore mediaInfoStore) {
        // Each check throws with the parameter's name as soon as a null arrives, before any field
        // is assigned.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(downloadOkHttpClient, "downloadOkHttpClient");
        Intrinsics.checkNotNullParameter(storyblocksRepo, "storyblocksRepo");
        Intrinsics.checkNotNullParameter(fileSystemRepo, "fileSystemRepo");
        Intrinsics.checkNotNullParameter(mediaInfoStore, "mediaInfoStore");
        this.context = context;
        this.downloadClient = downloadOkHttpClient;
        this.storyblocksRepo = storyblocksRepo;
        this.fileSystemRepo = fileSystemRepo;
        this.mediaInfoStore = mediaInfoStore;
    }
}

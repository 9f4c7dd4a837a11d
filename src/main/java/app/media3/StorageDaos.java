/*
 * Holds the media library, device files and storyblocksInfo DAOs together so they can be passed
 * around as one value. The fields are final and assigned only after each argument has passed
 * Kotlin's non-null parameter check.
 */
package app.media3;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.data.cache.dao.DeviceFilesDao;
import com.pelnodor.luma.data.cache.dao.MediaLibraryDao;
import com.pelnodor.luma.data.cache.dao.StoryblocksInfoDao;

public final class StorageDaos {
    public final MediaLibraryDao mediaLibrary;
    public final DeviceFilesDao deviceFiles;
    public final StoryblocksInfoDao storyblocksInfo;

    public StorageDaos(MediaLibraryDao mediaLibraryDao,
                DeviceFilesDao deviceFilesDao,
                StoryblocksInfoDao storyblocksInfoDao) {
        // Each check throws with the parameter's name, so a missing DAO fails when the object is
        // constructed rather than when the DAO is first used.
        Intrinsics.checkNotNullParameter(mediaLibraryDao, "mediaLibraryDao");
        Intrinsics.checkNotNullParameter(deviceFilesDao, "deviceFilesDao");
        Intrinsics.checkNotNullParameter(storyblocksInfoDao, "storyblocksInfoDao");
        mediaLibrary = mediaLibraryDao;
        deviceFiles = deviceFilesDao;
        storyblocksInfo = storyblocksInfoDao;
    }
}

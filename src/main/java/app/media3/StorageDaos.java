package app.media3;

import com.google.gson.internal.r_2;
import com.pelnodor.luma.data.cache.dao.DeviceFilesDao;
import com.pelnodor.luma.data.cache.dao.MediaLibraryDao;
import com.pelnodor.luma.data.cache.dao.StoryblocksInfoDao;

/**
 * Groups the three storage DAOs so they can be injected as one dependency.
 */
public final class StorageDaos {
    public final MediaLibraryDao mediaLibrary;
    public final DeviceFilesDao deviceFiles;
    public final StoryblocksInfoDao storyblocksInfo;

    public StorageDaos(MediaLibraryDao mediaLibraryDao,
                DeviceFilesDao deviceFilesDao,
                StoryblocksInfoDao storyblocksInfoDao) {
        // Each DAO is checked before assignment; the message names the parameter that was passed
        // in.
        r_2.m(mediaLibraryDao, "mediaLibraryDao");
        r_2.m(deviceFilesDao, "deviceFilesDao");
        r_2.m(storyblocksInfoDao, "storyblocksInfoDao");
        mediaLibrary = mediaLibraryDao;
        deviceFiles = deviceFilesDao;
        storyblocksInfo = storyblocksInfoDao;
    }
}

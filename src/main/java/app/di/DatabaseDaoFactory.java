/*
 * Hands out individual DAO objects from the LumaDB database, one kind per factory instance, chosen
 * by the index given at construction. Each get() asks the database provider for the LumaDB and
 * checks the module and the database for null. It then calls the getter that matches the index and
 * returns its result. Indexes 0 to 21 map to specific getters, and every other value goes to the
 * user video filter presets DAO. Nothing is cached here, so repeated get() calls ask the provider
 * and the database getter again each time.
 */
package app.di;

import com.pelnodor.luma.data.cache.dao.AudioFilterPresetsDao;
import com.pelnodor.luma.data.cache.dao.CachedLutDao;
import com.pelnodor.luma.data.cache.dao.CompletedExportsDao;
import com.pelnodor.luma.data.cache.dao.DeviceFilesDao;
import com.pelnodor.luma.data.cache.dao.ExportDestinationDao;
import com.pelnodor.luma.data.cache.dao.VeldaDexPresetsDao;
import com.pelnodor.luma.data.cache.dao.ImportSourceDao;
import com.pelnodor.luma.data.cache.dao.LayoutSchemeSizeDao;
import com.pelnodor.luma.data.cache.dao.LumaProjectDao;
import com.pelnodor.luma.data.cache.dao.MediaLibraryDao;
import com.pelnodor.luma.data.cache.dao.MediaSourceDao;
import com.pelnodor.luma.data.cache.dao.ProxyRenderedDao;
import com.pelnodor.luma.data.cache.dao.RelationProjectDao;
import com.pelnodor.luma.data.cache.dao.SavedExportStateDao;
import com.pelnodor.luma.data.cache.dao.StoryblocksInfoDao;
import com.pelnodor.luma.data.cache.dao.TitleDao;
import com.pelnodor.luma.data.cache.dao.TitleStylesDao;
import com.pelnodor.luma.data.cache.dao.TitlesImagesDao;
import com.pelnodor.luma.data.cache.dao.TitlesShapesDao;
import com.pelnodor.luma.data.cache.dao.TransitionInfoDao;
import com.pelnodor.luma.data.cache.dao.UserAudioFiltersPresetsDao;
import com.pelnodor.luma.data.cache.dao.UserVeldaDexFiltersPresetsDao;
import com.pelnodor.luma.data.cache.dao.UserVideoFiltersPresetsDao;
import com.pelnodor.luma.data.cache.db.LumaDB;

import app.media2.ListFactory;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class DatabaseDaoFactory implements Factory {
    /**
     * Never consulted for data; get() only dereferences it, which throws NullPointerException when
     * it is null.
     */
    public final AssetCache module;
    /**
     * Must yield a LumaDB instance; any other type fails with ClassCastException at the cast in
     * whichever branch runs.
     */
    public final Provider databaseProvider;
    // selects which DAO get() returns
    public final int a;

    /**
     * No provider is called here, so the database is fetched from its provider only when get()
     * runs.
     */
    public DatabaseDaoFactory(AssetCache module, Provider databaseProvider, int i) {
        this.a = i;
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public final Object get() {
        int i = this.a;
        AssetCache assetCache = this.module;
        Provider provider = this.databaseProvider;
        // For example, a = 9 returns getLumaProjectDao(), while a = 22 and a = -1 both fall to
        // default and return getUserVideoFiltersPresetsDao().
        switch (i) {
            case 0:
                LumaDB lumaDB = (LumaDB) provider.get();
                // getClass() serves only as a null check on the module: a null module throws
                // NullPointerException here, before the database is touched.
                assetCache.getClass();
                // If the provider returned null, this fails with the parameter named before any
                // getter is called on it.
                Intrinsics.checkNotNullParameter(lumaDB, "appDatabase");
                // The getter's result is returned as is, so whether repeated calls receive the
                // same DAO depends on LumaDB's getter, not on this factory.
                AudioFilterPresetsDao audioFilterPresets = lumaDB.getAudioFilterPresets();
                ListFactory.checkNotNull(audioFilterPresets);
                return audioFilterPresets;
            // Index 1 returns the LUT cache DAO from getLutDao().
            case 1:
                LumaDB lumaDB2 = (LumaDB) provider.get();
                assetCache.getClass();
                Intrinsics.checkNotNullParameter(lumaDB2, "appDatabase");
                CachedLutDao lutDao = lumaDB2.getLutDao();
                ListFactory.checkNotNull(lutDao);
                return lutDao;
            // Index 2 returns the DAO for completed exports; index 14 holds the separate saved
            // export state DAO.
            case 2:
                LumaDB lumaDB3 = (LumaDB) provider.get();
                assetCache.getClass();
                Intrinsics.checkNotNullParameter(lumaDB3, "appDatabase");
                CompletedExportsDao completedExportsDao = lumaDB3.getCompletedExportsDao();
                ListFactory.checkNotNull(completedExportsDao);
                return completedExportsDao;
            // Index 3 returns the DAO for files on the device, distinct from the media library and
            // media source DAOs at 10 and 11.
            case 3:
                LumaDB lumaDB4 = (LumaDB) provider.get();
                assetCache.getClass();
                Intrinsics.checkNotNullParameter(lumaDB4, "appDatabase");
                DeviceFilesDao deviceFilesDao = lumaDB4.getDeviceFilesDao();
                ListFactory.checkNotNull(deviceFilesDao);
                return deviceFilesDao;
            // Index 4 yields ExportDestinationDao through getExportMovieDestinationDao(); the
            // getter name and the type name differ, so search by either when rewiring.
            case 4:
                LumaDB lumaDB5 = (LumaDB) provider.get();
                assetCache.getClass();
                Intrinsics.checkNotNullParameter(lumaDB5, "appDatabase");
                ExportDestinationDao exportMovieDestinationDao = lumaDB5.getExportMovieDestinationDao();
                ListFactory.checkNotNull(exportMovieDestinationDao);
                return exportMovieDestinationDao;
            // Index 5 returns the non-user VeldaDex presets DAO; the user-saved VeldaDex presets
            // are at index 21.
            case 5:
                LumaDB lumaDB6 = (LumaDB) provider.get();
                assetCache.getClass();
                Intrinsics.checkNotNullParameter(lumaDB6, "appDatabase");
                VeldaDexPresetsDao veldaDexPresets = lumaDB6.getVeldaDexPresets();
                ListFactory.checkNotNull(veldaDexPresets);
                return veldaDexPresets;
            // Index 6 returns TitlesImagesDao from getImagesDao(), another case where the getter
            // name does not match the type name.
            case 6:
                LumaDB lumaDB7 = (LumaDB) provider.get();
                assetCache.getClass();
                Intrinsics.checkNotNullParameter(lumaDB7, "appDatabase");
                TitlesImagesDao imagesDao = lumaDB7.getImagesDao();
                ListFactory.checkNotNull(imagesDao);
                return imagesDao;
            // Index 7 returns ImportSourceDao from getImportMediaSourceDao().
            case 7:
                LumaDB lumaDB8 = (LumaDB) provider.get();
                assetCache.getClass();
                Intrinsics.checkNotNullParameter(lumaDB8, "appDatabase");
                ImportSourceDao importMediaSourceDao = lumaDB8.getImportMediaSourceDao();
                ListFactory.checkNotNull(importMediaSourceDao);
                return importMediaSourceDao;
            case 8:
                LumaDB lumaDB9 = (LumaDB) provider.get();
                assetCache.getClass();
                Intrinsics.checkNotNullParameter(lumaDB9, "appDatabase");
                LayoutSchemeSizeDao layoutSchemeSizeDao = lumaDB9.getLayoutSchemeSizeDao();
                ListFactory.checkNotNull(layoutSchemeSizeDao);
                return layoutSchemeSizeDao;
            case 9:
                LumaDB lumaDB10 = (LumaDB) provider.get();
                assetCache.getClass();
                Intrinsics.checkNotNullParameter(lumaDB10, "appDatabase");
                LumaProjectDao lumaProjectDao = lumaDB10.getLumaProjectDao();
                ListFactory.checkNotNull(lumaProjectDao);
                return lumaProjectDao;
            // Indexes 10 and 11 are distinct DAOs: 10 is the media library and 11 the media
            // sources, so swapping them compiles but returns the wrong one.
            case 10:
                LumaDB lumaDB11 = (LumaDB) provider.get();
                assetCache.getClass();
                Intrinsics.checkNotNullParameter(lumaDB11, "appDatabase");
                MediaLibraryDao mediaLibraryDao = lumaDB11.getMediaLibraryDao();
                ListFactory.checkNotNull(mediaLibraryDao);
                return mediaLibraryDao;
            case 11:
                LumaDB lumaDB12 = (LumaDB) provider.get();
                assetCache.getClass();
                Intrinsics.checkNotNullParameter(lumaDB12, "appDatabase");
                MediaSourceDao mediaSourceDao = lumaDB12.getMediaSourceDao();
                ListFactory.checkNotNull(mediaSourceDao);
                return mediaSourceDao;
            case 12:
                LumaDB lumaDB13 = (LumaDB) provider.get();
                assetCache.getClass();
                Intrinsics.checkNotNullParameter(lumaDB13, "appDatabase");
                ProxyRenderedDao proxyRenderedDao = lumaDB13.getProxyRenderedDao();
                ListFactory.checkNotNull(proxyRenderedDao);
                return proxyRenderedDao;
            // Index 13 returns the project relation DAO, separate from the project DAO at 9.
            case 13:
                LumaDB lumaDB14 = (LumaDB) provider.get();
                assetCache.getClass();
                Intrinsics.checkNotNullParameter(lumaDB14, "appDatabase");
                RelationProjectDao relationProjectDao = lumaDB14.getRelationProjectDao();
                ListFactory.checkNotNull(relationProjectDao);
                return relationProjectDao;
            case 14:
                LumaDB lumaDB15 = (LumaDB) provider.get();
                assetCache.getClass();
                Intrinsics.checkNotNullParameter(lumaDB15, "appDatabase");
                SavedExportStateDao savedExportStateDao = lumaDB15.getSavedExportStateDao();
                ListFactory.checkNotNull(savedExportStateDao);
                return savedExportStateDao;
            // Index 15 returns TitlesShapesDao from getShapeDao().
            case 15:
                LumaDB lumaDB16 = (LumaDB) provider.get();
                assetCache.getClass();
                Intrinsics.checkNotNullParameter(lumaDB16, "appDatabase");
                TitlesShapesDao shapeDao = lumaDB16.getShapeDao();
                ListFactory.checkNotNull(shapeDao);
                return shapeDao;
            case 16:
                LumaDB lumaDB17 = (LumaDB) provider.get();
                assetCache.getClass();
                Intrinsics.checkNotNullParameter(lumaDB17, "appDatabase");
                StoryblocksInfoDao storyblocksInfoDao = lumaDB17.getStoryblocksInfoDao();
                ListFactory.checkNotNull(storyblocksInfoDao);
                return storyblocksInfoDao;
            // Indexes 17 and 18 differ: 17 is the title DAO and 18 the title styles DAO from
            // getTitleStyleDao().
            case 17:
                LumaDB lumaDB18 = (LumaDB) provider.get();
                assetCache.getClass();
                Intrinsics.checkNotNullParameter(lumaDB18, "appDatabase");
                TitleDao titleDao = lumaDB18.getTitleDao();
                ListFactory.checkNotNull(titleDao);
                return titleDao;
            case 18:
                LumaDB lumaDB19 = (LumaDB) provider.get();
                assetCache.getClass();
                Intrinsics.checkNotNullParameter(lumaDB19, "appDatabase");
                TitleStylesDao titleStyleDao = lumaDB19.getTitleStyleDao();
                ListFactory.checkNotNull(titleStyleDao);
                return titleStyleDao;
            case 19:
                LumaDB lumaDB20 = (LumaDB) provider.get();
                assetCache.getClass();
                Intrinsics.checkNotNullParameter(lumaDB20, "appDatabase");
                TransitionInfoDao transitionInfoDao = lumaDB20.getTransitionInfoDao();
                ListFactory.checkNotNull(transitionInfoDao);
                return transitionInfoDao;
            // Indexes 20, 21 and the default cover the user-saved audio, VeldaDex and video filter
            // presets; the non-user audio and VeldaDex preset DAOs are at 0 and 5.
            case 20:
                LumaDB lumaDB21 = (LumaDB) provider.get();
                assetCache.getClass();
                Intrinsics.checkNotNullParameter(lumaDB21, "appDatabase");
                UserAudioFiltersPresetsDao userAudioFiltersPresetsDao = lumaDB21.getUserAudioFiltersPresetsDao();
                ListFactory.checkNotNull(userAudioFiltersPresetsDao);
                return userAudioFiltersPresetsDao;
            case 21:
                LumaDB lumaDB22 = (LumaDB) provider.get();
                assetCache.getClass();
                Intrinsics.checkNotNullParameter(lumaDB22, "appDatabase");
                UserVeldaDexFiltersPresetsDao userVeldaDexFiltersPresetsDao = lumaDB22.getUserVeldaDexFiltersPresetsDao();
                ListFactory.checkNotNull(userVeldaDexFiltersPresetsDao);
                return userVeldaDexFiltersPresetsDao;
            // Reached by 22 and by any other value outside 0 to 21, so an out-of-range index
            // returns this DAO instead of throwing.
            default:
                LumaDB lumaDB23 = (LumaDB) provider.get();
                assetCache.getClass();
                Intrinsics.checkNotNullParameter(lumaDB23, "appDatabase");
                UserVideoFiltersPresetsDao userVideoFiltersPresetsDao = lumaDB23.getUserVideoFiltersPresetsDao();
                ListFactory.checkNotNull(userVideoFiltersPresetsDao);
                return userVideoFiltersPresetsDao;
        }
    }
}

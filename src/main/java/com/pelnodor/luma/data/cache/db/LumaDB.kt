/*
 * Declares the app's Room database type, which exposes one abstract accessor per DAO so that every
 * cached table is reached through a single database instance. The DAOs cover media sources and
 * libraries, projects and their relations, transitions, exports and saved export state, titles
 * with their styles, images and shapes, LUTs, imported and device files, proxies, layout sizes,
 * and filter presets. The class and all its accessors are abstract, so a concrete subclass
 * supplies the DAO implementations.
 */
package com.pelnodor.luma.data.cache.db

import androidx.room.RoomDatabase

import com.pelnodor.luma.data.cache.dao.AudioFilterPresetsDao
import com.pelnodor.luma.data.cache.dao.CachedLutDao
import com.pelnodor.luma.data.cache.dao.CompletedExportsDao
import com.pelnodor.luma.data.cache.dao.DeviceFilesDao
import com.pelnodor.luma.data.cache.dao.ExportDestinationDao
import com.pelnodor.luma.data.cache.dao.VeldaDexPresetsDao
import com.pelnodor.luma.data.cache.dao.ImportSourceDao
import com.pelnodor.luma.data.cache.dao.LayoutSchemeSizeDao
import com.pelnodor.luma.data.cache.dao.LumaProjectDao
import com.pelnodor.luma.data.cache.dao.MediaLibraryDao
import com.pelnodor.luma.data.cache.dao.MediaSourceDao
import com.pelnodor.luma.data.cache.dao.ProxyRenderedDao
import com.pelnodor.luma.data.cache.dao.RelationProjectDao
import com.pelnodor.luma.data.cache.dao.SavedExportStateDao
import com.pelnodor.luma.data.cache.dao.StoryblocksInfoDao
import com.pelnodor.luma.data.cache.dao.TitleDao
import com.pelnodor.luma.data.cache.dao.TitleStylesDao
import com.pelnodor.luma.data.cache.dao.TitlesImagesDao
import com.pelnodor.luma.data.cache.dao.TitlesShapesDao
import com.pelnodor.luma.data.cache.dao.TransitionInfoDao
import com.pelnodor.luma.data.cache.dao.UserAudioFiltersPresetsDao
import com.pelnodor.luma.data.cache.dao.UserVeldaDexFiltersPresetsDao
import com.pelnodor.luma.data.cache.dao.UserVideoFiltersPresetsDao

/**
 * Callers hold one built instance of this RoomDatabase subclass and fetch DAOs from it through the
 * properties below.
 */
abstract class LumaDB : RoomDatabase() {
    abstract val mediaSourceDao: MediaSourceDao
    abstract val mediaLibraryDao: MediaLibraryDao
    abstract val relationProjectDao: RelationProjectDao
    abstract val lumaProjectDao: LumaProjectDao
    abstract val transitionInfoDao: TransitionInfoDao
    abstract val completedExportsDao: CompletedExportsDao
    abstract val titleDao: TitleDao
    abstract val titleStyleDao: TitleStylesDao
    abstract val imagesDao: TitlesImagesDao
    abstract val shapeDao: TitlesShapesDao
    abstract val lutDao: CachedLutDao
    abstract val importMediaSourceDao:ImportSourceDao

    /**
     * This group covers export destinations and saved export state, device and proxy files, layout
     * sizes and preset tables.
     */
    abstract val savedExportStateDao: SavedExportStateDao
    abstract val deviceFilesDao: DeviceFilesDao
    abstract val proxyRenderedDao: ProxyRenderedDao
    abstract val storyblocksInfoDao: StoryblocksInfoDao
    abstract val exportMovieDestinationDao: ExportDestinationDao
    abstract val layoutSchemeSizeDao: LayoutSchemeSizeDao
    /**
     * The audioFilterPresets and veldaDexPresets DAOs are separate from the user-owned preset DAOs
     * below, so each kind of preset is read and written through its own accessor.
     */
    abstract val audioFilterPresets: AudioFilterPresetsDao
    abstract val veldaDexPresets: VeldaDexPresetsDao
    abstract val userVideoFiltersPresetsDao: UserVideoFiltersPresetsDao
    abstract val userVeldaDexFiltersPresetsDao: UserVeldaDexFiltersPresetsDao
    abstract val userAudioFiltersPresetsDao: UserAudioFiltersPresetsDao
}

/*
 * Tells Room how to create, seed, open, validate and empty this SQLite schema, and hands out one
 * data-access object per DAO type. createOpenHelper wraps an anonymous RoomOpenHelper.Delegate.
 * RoomOpenHelper calls that delegate in a fixed order: createAllTables then onCreate for a new
 * file, onPreMigrate, migrations, onValidateSchema and onPostMigrate on upgrade, and onOpen on
 * every open. The same thirty table names appear in clearAllTables, createInvalidationTracker,
 * createAllTables, dropAllTables and onValidateSchema, so adding or renaming a table means editing
 * all five along with the identity hash. The DAO getters create their implementations lazily with
 * double-checked locking on this object and pass this database to each one.
 */
package com.pelnodor.luma.data.cache.db;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;



import app.di.AssetCache;
import app.di.AssetSeeder;
import app.di.DatabaseCallback;

import com.pelnodor.luma.data.cache.dao.AudioFilterPresetsDao;
import com.pelnodor.luma.data.cache.dao.AudioFilterPresetsDao_Impl;
import com.pelnodor.luma.data.cache.dao.CachedLutDao;
import com.pelnodor.luma.data.cache.dao.CachedLutDao_Impl;
import com.pelnodor.luma.data.cache.dao.CompletedExportsDao;
import com.pelnodor.luma.data.cache.dao.CompletedExportsDao_Impl;
import com.pelnodor.luma.data.cache.dao.DeviceFilesDao;
import com.pelnodor.luma.data.cache.dao.DeviceFilesDao_Impl;
import com.pelnodor.luma.data.cache.dao.ExportDestinationDao;
import com.pelnodor.luma.data.cache.dao.ExportDestinationDao_Impl;
import com.pelnodor.luma.data.cache.dao.VeldaDexPresetsDao;
import com.pelnodor.luma.data.cache.dao.VeldaDexPresetsDao_Impl;
import com.pelnodor.luma.data.cache.dao.ImportSourceDao;
import com.pelnodor.luma.data.cache.dao.ImportSourceDao_Impl;
import com.pelnodor.luma.data.cache.dao.LayoutSchemeSizeDao;
import com.pelnodor.luma.data.cache.dao.LayoutSchemeSizeDao_Impl;
import com.pelnodor.luma.data.cache.dao.LumaProjectDao;
import com.pelnodor.luma.data.cache.dao.LumaProjectDao_Impl;
import com.pelnodor.luma.data.cache.dao.MediaLibraryDao;
import com.pelnodor.luma.data.cache.dao.MediaLibraryDao_Impl;
import com.pelnodor.luma.data.cache.dao.MediaSourceDao;
import com.pelnodor.luma.data.cache.dao.MediaSourceDao_Impl;
import com.pelnodor.luma.data.cache.dao.ProxyRenderedDao;
import com.pelnodor.luma.data.cache.dao.ProxyRenderedDao_Impl;
import com.pelnodor.luma.data.cache.dao.RelationProjectDao;
import com.pelnodor.luma.data.cache.dao.RelationProjectDao_Impl;
import com.pelnodor.luma.data.cache.dao.SavedExportStateDao;
import com.pelnodor.luma.data.cache.dao.SavedExportStateDao_Impl;
import com.pelnodor.luma.data.cache.dao.StoryblocksInfoDao;
import com.pelnodor.luma.data.cache.dao.StoryblocksInfoDao_Impl;
import com.pelnodor.luma.data.cache.dao.TitleDao;
import com.pelnodor.luma.data.cache.dao.TitleDao_Impl;
import com.pelnodor.luma.data.cache.dao.TitleStylesDao;
import com.pelnodor.luma.data.cache.dao.TitleStylesDao_Impl;
import com.pelnodor.luma.data.cache.dao.TitlesImagesDao;
import com.pelnodor.luma.data.cache.dao.TitlesImagesDao_Impl;
import com.pelnodor.luma.data.cache.dao.TitlesShapesDao;
import com.pelnodor.luma.data.cache.dao.TitlesShapesDao_Impl;
import com.pelnodor.luma.data.cache.dao.TransitionInfoDao;
import com.pelnodor.luma.data.cache.dao.TransitionInfoDao_Impl;
import com.pelnodor.luma.data.cache.dao.UserAudioFiltersPresetsDao;
import com.pelnodor.luma.data.cache.dao.UserAudioFiltersPresetsDao_Impl;
import com.pelnodor.luma.data.cache.dao.UserVeldaDexFiltersPresetsDao;
import com.pelnodor.luma.data.cache.dao.UserVeldaDexFiltersPresetsDao_Impl;
import com.pelnodor.luma.data.cache.dao.UserVideoFiltersPresetsDao;
import com.pelnodor.luma.data.cache.dao.UserVideoFiltersPresetsDao_Impl;
import com.pelnodor.luma.data.cache.model.CachedExportDestination;
import com.pelnodor.luma.data.cache.model.CachedImportSource;
import com.pelnodor.luma.data.cache.model.CachedMediaSource;
import com.pelnodor.luma.data.cache.model.title.CachedTitleImage;
import com.pelnodor.luma.data.cache.model.title.CachedTitleShape;
import com.pelnodor.luma.data.cache.model.title.CachedTitleStyle;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.room.util.TableInfo;

public final class LumaDB_Impl extends LumaDB {
  /**
   * Holds the AudioFilterPresetsDao that getAudioFilterPresets creates. Like every DAO field
   * below, it stays null until its getter first runs. Being volatile lets the unlocked first check
   * in the getter see an instance that another thread wrote inside the synchronized block.
   */
  private volatile AudioFilterPresetsDao _audioFilterPresetsDao;

  /**
   * Filled by getVeldaDexPresets. The schema check maps the frame_fit_preset table to the
   * CachedVeldaDexPreset entity, so field, entity and table names do not line up.
   */
  private volatile VeldaDexPresetsDao _veldaDexPresetsDao;

  /**
   * Filled by getImportMediaSourceDao, whose name does not follow this field's name; the interface
   * key in getRequiredTypeConverters is ImportSourceDao.
   */
  private volatile ImportSourceDao _importSourceDao;

  /**
   * Filled by getMediaSourceDao; its table media_source is keyed on id alone.
   */
  private volatile MediaSourceDao _mediaSourceDao;

  private volatile MediaLibraryDao _mediaLibraryDao;

  /**
   * Filled by getExportMovieDestinationDao, another getter whose name differs from its field.
   */
  private volatile ExportDestinationDao _exportDestinationDao;

  private volatile TransitionInfoDao _transitionInfoDao;

  private volatile TitleDao _titleDao;

  /**
   * Filled by getShapeDao.
   */
  private volatile TitlesShapesDao _titlesShapesDao;

  /**
   * Filled by getImagesDao.
   */
  private volatile TitlesImagesDao _titlesImagesDao;

  /**
   * Filled by getTitleStyleDao.
   */
  private volatile TitleStylesDao _titleStylesDao;

  private volatile StoryblocksInfoDao _storyblocksInfoDao;

  private volatile CompletedExportsDao _completedExportsDao;

  private volatile SavedExportStateDao _savedExportStateDao;

  private volatile DeviceFilesDao _deviceFilesDao;

  private volatile UserVideoFiltersPresetsDao _userVideoFiltersPresetsDao;

  private volatile UserAudioFiltersPresetsDao _userAudioFiltersPresetsDao;

  private volatile UserVeldaDexFiltersPresetsDao _userVeldaDexFiltersPresetsDao;

  /**
   * Filled by getLumaProjectDao; its table is the parent of tracks and markers through foreign
   * keys.
   */
  private volatile LumaProjectDao _lumaProjectDao;

  private volatile RelationProjectDao _relationProjectDao;

  private volatile ProxyRenderedDao _proxyRenderedDao;

  /**
   * Filled by getLutDao; the table checked for its entity is lut_table.
   */
  private volatile CachedLutDao _cachedLutDao;

  private volatile LayoutSchemeSizeDao _layoutSchemeSizeDao;

  /**
   * Removes every row from every table while keeping the schema, then shrinks the file. All the
   * deletes run in one transaction, so either every table ends up empty or, when a statement
   * fails, none change. The checkpoint and VACUUM in the finally block run in both cases.
   */
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries; thirty deletes, a
    // full checkpoint and VACUUM can take long on a large file.
    super.assertNotMainThread();
    // Fetched before the try so the finally block can reach the same connection for the checkpoint
    // and VACUUM, even when a delete throws.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Begun through the RoomDatabase rather than on _db directly, so Room's own transaction
      // handling, including syncing the invalidation tracker, applies to this batch.
      super.beginTransaction();
      // Postpones foreign key constraint checks until commit, so no statement fails over a child
      // row that briefly points at a removed parent, whatever the order of deletes. Cascading
      // delete actions still fire at once: with foreign_keys on from onOpen, deleting luma_project
      // already empties cached_luma_track and cached_marker before their own DELETE runs.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Tables are emptied in the order createAllTables declares them. A table added to the schema
      // but not listed here would keep its rows after a clear. DELETE does not reset AUTOINCREMENT
      // counters, so new ids keep counting up from their old values.
      _db.execSQL("DELETE FROM `audio_filter_preset`");
      _db.execSQL("DELETE FROM `frame_fit_preset`");
      _db.execSQL("DELETE FROM `import_source`");
      _db.execSQL("DELETE FROM `media_source`");
      _db.execSQL("DELETE FROM `media_library`");
      _db.execSQL("DELETE FROM `export_destination`");
      _db.execSQL("DELETE FROM `cached_transition_info`");
      _db.execSQL("DELETE FROM `titles`");
      _db.execSQL("DELETE FROM `title_styles`");
      _db.execSQL("DELETE FROM `title_shapes`");
      _db.execSQL("DELETE FROM `title_images`");
      _db.execSQL("DELETE FROM `cached_valsara`");
      _db.execSQL("DELETE FROM `completed_export`");
      _db.execSQL("DELETE FROM `export_states`");
      _db.execSQL("DELETE FROM `cached_device_file`");
      _db.execSQL("DELETE FROM `user_video_filters_preset`");
      _db.execSQL("DELETE FROM `user_audio_filters_preset`");
      _db.execSQL("DELETE FROM `user_veldadex_filters_preset`");
      _db.execSQL("DELETE FROM `lut_table`");
      // Deleting projects cascades down the chain: tracks, then their media assets, then effects,
      // effect maps, oscillograms, asset markers and audio track items. Most of the deletes that
      // follow therefore find nothing left.
      _db.execSQL("DELETE FROM `luma_project`");
      _db.execSQL("DELETE FROM `cached_luma_track`");
      _db.execSQL("DELETE FROM `cached_media_asset`");
      _db.execSQL("DELETE FROM `cached_media_asset_effect`");
      _db.execSQL("DELETE FROM `cached_audio_track_effect_map`");
      // proxy_rendered_video has no foreign key, so it is emptied only by this statement.
      _db.execSQL("DELETE FROM `proxy_rendered_video`");
      _db.execSQL("DELETE FROM `audio_oscillogram`");
      _db.execSQL("DELETE FROM `layout_scheme_size_table`");
      _db.execSQL("DELETE FROM `cached_marker`");
      _db.execSQL("DELETE FROM `cached_asset_marker`");
      _db.execSQL("DELETE FROM `audio_track_item`");
      // Reached only when every DELETE succeeded. If any statement throws, this is skipped and
      // endTransaction rolls the whole batch back.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back depending on whether setTransactionSuccessful ran. Because it sits
      // in finally, the transaction is never left open when a delete throws.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller already had an outer transaction
      // open, endTransaction above closed only this nested level, so the check skips VACUUM
      // instead of throwing from the finally block.
      if (!_db.inTransaction()) {
        // Rebuilds the database file so the pages freed by the deletes go back to the filesystem
        // instead of staying as free space inside the file.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Creates the tracker that records which tables have changed, so queries observed through the
   * DAOs can run again after writes.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no tables kept under a shadow name and declares
    // no views, so each observed name stands only for itself.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match the CREATE TABLE list exactly. A table left out here would get no
    // change tracking, and observed queries reading it would not refresh after writes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "audio_filter_preset","frame_fit_preset","import_source","media_source","media_library","export_destination","cached_transition_info","titles","title_styles","title_shapes","title_images","cached_valsara","completed_export","export_states","cached_device_file","user_video_filters_preset","user_audio_filters_preset","user_veldadex_filters_preset","lut_table","luma_project","cached_luma_track","cached_media_asset","cached_media_asset_effect","cached_audio_track_effect_map","proxy_rendered_video","audio_oscillogram","layout_scheme_size_table","cached_marker","cached_asset_marker","audio_track_item");
  }

  /**
   * Builds the helper that decides, on first access, whether the file needs creating, migrating or
   * only opening. The helper comes from the factory in the configuration, and all schema-specific
   * steps live in the anonymous delegate it wraps.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // 18 is the schema version handed to SQLite's open logic: a file at a lower version is
    // migrated and a new file is created. The two identical hash strings after the delegate are
    // the identity and legacy hashes. On each open RoomOpenHelper compares them with the row
    // written into room_master_table and refuses the file when neither matches.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(18) {
      // Lays down the whole schema on an empty file, and again after dropAllTables during a
      // destructive rebuild. Each statement uses IF NOT EXISTS, so tables already present are left
      // as they are and only missing ones are added.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // AUTOINCREMENT ids only grow and are never handed out again after a row is deleted.
        // Tables such as media_source instead take ids supplied by the caller.
        db.execSQL("CREATE TABLE IF NOT EXISTS `audio_filter_preset` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `audioFilter` TEXT NOT NULL)");
        // The preset column is named veldaDex while the table is frame_fit_preset;
        // onValidateSchema expects exactly these names.
        db.execSQL("CREATE TABLE IF NOT EXISTS `frame_fit_preset` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `veldaDex` TEXT NOT NULL)");
        // Keyed on the pair (id, import_type), so one id may appear once for each import type. The
        // CONFLICT_REPLACE seeding in onCreate relies on this key to overwrite default rows rather
        // than duplicate them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `import_source` (`id` INTEGER NOT NULL, `import_type` INTEGER NOT NULL, `position` INTEGER NOT NULL, `is_in_use` INTEGER NOT NULL, PRIMARY KEY(`id`, `import_type`))");
        // Keyed on id alone. Position and the two flags are plain integers with no check
        // constraint, so any range rule is up to the callers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `media_source` (`id` INTEGER NOT NULL, `sourcePosition` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `isInUse` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by the text uriStr, so there is at most one row per exact URI string; two
        // spellings of the same location count as different rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `media_library` (`uriStr` TEXT NOT NULL, `mediaStoreId` INTEGER NOT NULL, `galleryMedia` TEXT NOT NULL, `userMediaLocation` TEXT NOT NULL, `colorTag` TEXT NOT NULL, `notes` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`uriStr`))");
        // Same layout as import_source, with the composite key (id, export_type).
        db.execSQL("CREATE TABLE IF NOT EXISTS `export_destination` (`id` INTEGER NOT NULL, `export_type` INTEGER NOT NULL, `position` INTEGER NOT NULL, `is_in_use` INTEGER NOT NULL, PRIMARY KEY(`id`, `export_type`))");
        // transitionId is a separate required integer beside the autoincrement id and is not
        // unique, so the same transitionId may be stored more than once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cached_transition_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `transitionId` INTEGER NOT NULL, `name` TEXT NOT NULL, `notes` TEXT NOT NULL, `transitionType` INTEGER NOT NULL)");
        // fileUri is the only column here that may be NULL. None of the columns has a DEFAULT, so
        // every other column must be supplied on insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `titles` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `layers` TEXT NOT NULL, `custom` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `notes` TEXT NOT NULL, `colorTag` TEXT NOT NULL, `fileUri` TEXT)");
        // Style attributes are flattened to one column each. Colours, opacities, width, distance
        // and blur are INTEGER, while shadow_degrees and the scale columns are REAL. fileUri may
        // be NULL, and the default styles in onCreate leave it so.
        db.execSQL("CREATE TABLE IF NOT EXISTS `title_styles` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `custom` INTEGER NOT NULL, `fileUri` TEXT, `face_color` INTEGER NOT NULL, `face_opacity` INTEGER NOT NULL, `edge_color` INTEGER NOT NULL, `edge_opacity` INTEGER NOT NULL, `edge_width` INTEGER NOT NULL, `shadow_color` INTEGER NOT NULL, `shadow_opacity` INTEGER NOT NULL, `shadow_degrees` REAL NOT NULL, `shadow_distance` INTEGER NOT NULL, `shadow_blur` INTEGER NOT NULL, `scale_rotation` REAL NOT NULL, `scale_percent` REAL NOT NULL, `scale_percent_x` REAL NOT NULL, `scale_percent_y` REAL NOT NULL)");
        // The id comes from the caller rather than from SQLite; onCreate takes it from each entry
        // of CachedTitleShape's default structure.
        db.execSQL("CREATE TABLE IF NOT EXISTS `title_shapes` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Same layout as title_shapes plus a required custom flag; the default rows come from
        // CachedTitleImage's default structure.
        db.execSQL("CREATE TABLE IF NOT EXISTS `title_images` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `custom` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed on a valsaraId supplied by the caller. collectionId, startPositionMs,
        // endPositionMs and markerList may be NULL; all other columns are required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cached_valsara` (`valsaraId` INTEGER NOT NULL, `title` TEXT NOT NULL, `originalName` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `notes` TEXT NOT NULL, `colorTag` TEXT NOT NULL, `contentType` TEXT NOT NULL, `collectionId` INTEGER, `thumbUrl` TEXT NOT NULL, `valsaraFileType` TEXT NOT NULL, `startPositionMs` INTEGER, `endPositionMs` INTEGER, `markerList` TEXT, `isUsedEarlier` INTEGER NOT NULL, PRIMARY KEY(`valsaraId`))");
        // projectId is a plain integer with no foreign key, so deleting a project leaves its
        // completed_export rows in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `completed_export` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `projectId` INTEGER NOT NULL, `date` INTEGER NOT NULL, `exportSettings` TEXT NOT NULL, `exportImportPath` TEXT NOT NULL)");
        // Keyed on (destinationId, exportTypeId), so there is one saved currentFolderId for each
        // pair of destination and export type.
        db.execSQL("CREATE TABLE IF NOT EXISTS `export_states` (`destinationId` INTEGER NOT NULL, `exportTypeId` INTEGER NOT NULL, `currentFolderId` TEXT NOT NULL, PRIMARY KEY(`destinationId`, `exportTypeId`))");
        // Ids are autoincremented, and fileUri has no unique constraint, so the same file can be
        // stored more than once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cached_device_file` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileUri` TEXT NOT NULL, `fileType` TEXT NOT NULL, `rootFolderPath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `colorTag` TEXT NOT NULL, `notes` TEXT NOT NULL, `startPositionMs` INTEGER, `endPositionMs` INTEGER, `galleryMedia` TEXT NOT NULL)");
        // The three user preset tables share one layout: a caller-given id, a name and two
        // required TEXT columns. Only the column names differ between video, audio and veldaDex.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_video_filters_preset` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `videoFilterList` TEXT NOT NULL, `videoKeyframesScheme` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_audio_filters_preset` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `audioFilterList` TEXT NOT NULL, `audioKeyframesScheme` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_veldadex_filters_preset` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `veldaDexFilterList` TEXT NOT NULL, `veldaDexKeyframesScheme` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // size is INTEGER and blend is REAL; the schema enforces no range on either.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lut_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lutType` TEXT NOT NULL, `filename` TEXT NOT NULL, `uri` TEXT NOT NULL, `size` INTEGER NOT NULL, `blend` REAL NOT NULL)");
        // project_id is the parent key for cached_luma_track and cached_marker. Every project
        // column is required except userMediaFolderUri.
        db.execSQL("CREATE TABLE IF NOT EXISTS `luma_project` (`project_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `project_name` TEXT NOT NULL, `notes` TEXT NOT NULL, `colorTag` TEXT NOT NULL, `frameRateType` TEXT NOT NULL, `aspectRatioType` TEXT NOT NULL, `colorSpaceType` TEXT NOT NULL, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `backgroundColor` INTEGER NOT NULL, `createdInVersion` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `scaleFactor` REAL NOT NULL, `playHeadPosition` REAL NOT NULL, `duckStartTime` REAL NOT NULL, `duckStartDuration` REAL NOT NULL, `duckEndTime` REAL NOT NULL, `duckEndDuration` REAL NOT NULL, `duckVolume` REAL NOT NULL, `duckThreshold` REAL NOT NULL, `filmstripGrabbingState` TEXT NOT NULL, `userMediaFolderUri` TEXT, `isMuted` INTEGER NOT NULL, `volumeDb` REAL NOT NULL)");
        // Each track belongs to one project. ON DELETE CASCADE removes a project's tracks along
        // with it. ON UPDATE NO ACTION means that, while foreign keys are on, changing a
        // project_id that tracks still reference is rejected.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cached_luma_track` (`luma_track_id` INTEGER NOT NULL, `owner_project_id` INTEGER NOT NULL, `level` INTEGER NOT NULL, `name` TEXT NOT NULL, `canLink` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `isMuted` INTEGER NOT NULL, `volume` REAL NOT NULL, PRIMARY KEY(`luma_track_id`), FOREIGN KEY(`owner_project_id`) REFERENCES `luma_project`(`project_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the child column so cascades from luma_project and per-project lookups avoid
        // scanning the whole table. onValidateSchema expects the index under exactly this name.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_cached_luma_track_owner_project_id` ON `cached_luma_track` (`owner_project_id`)");
        // The widest table, one row per media asset on a track. Both actions on
        // owner_luma_track_id are CASCADE: deleting a track removes its assets, and changing a
        // luma_track_id rewrites owner_luma_track_id in its assets. Column names must stay letter
        // for letter as written, because the schema check compares them by name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cached_media_asset` (`media_asset_id` INTEGER NOT NULL, `asset_type` INTEGER NOT NULL, `owner_luma_track_id` INTEGER NOT NULL, `color_tag` TEXT NOT NULL, `notes` TEXT NOT NULL, `name` TEXT NOT NULL, `scale` REAL NOT NULL, `duration` INTEGER NOT NULL, `orig_duration` INTEGER NOT NULL, `start_position` INTEGER NOT NULL, `offset` INTEGER NOT NULL, `trim_position` INTEGER NOT NULL, `is_selected` INTEGER NOT NULL, `can_linked` INTEGER NOT NULL, `link_to_asset_id` INTEGER, `link_to_frame_position` INTEGER NOT NULL, `has_audio` INTEGER NOT NULL, `project_frame_rate` REAL, `asset_id` TEXT, `video_bitrate` INTEGER NOT NULL, `video_rotation` REAL NOT NULL, `audio_bitrate` INTEGER NOT NULL, `audio_sample_rate` INTEGER NOT NULL, `channelCount` INTEGER NOT NULL, `pcm_encoding` INTEGER NOT NULL, `is_ffmpeg_audio_prohibited` INTEGER NOT NULL, `audio_extractor_type` TEXT NOT NULL, `video_extractor_type` TEXT NOT NULL, `asset_height` INTEGER NOT NULL, `asset_width` INTEGER NOT NULL, `src` TEXT NOT NULL, `creation_date_time` INTEGER NOT NULL, `file_path` TEXT NOT NULL, `is_reserved_toggle_state` INTEGER NOT NULL, `toggled_src` TEXT NOT NULL, `toggled_file_path` TEXT NOT NULL, `toggled_asset_height` INTEGER NOT NULL, `toggled_asset_width` INTEGER NOT NULL, `toggled_video_rotation` REAL NOT NULL, `toggled_color_standard` INTEGER NOT NULL, `toggled_color_transfer` INTEGER NOT NULL, `toggled_key_frame_interval` REAL, `toggled_audio_codec` TEXT NOT NULL, `toggled_channel_count` INTEGER NOT NULL, `ratio` REAL NOT NULL, `frame_rate` REAL NOT NULL, `key_frame_interval` REAL, `orig_resolution_src` TEXT NOT NULL, `orig_resolution_file_path` TEXT NOT NULL, `orig_resolution_width` INTEGER NOT NULL, `orig_resolution_height` INTEGER NOT NULL, `orig_video_rotation` REAL NOT NULL, `orig_color_standard` INTEGER NOT NULL, `orig_color_tarnsfer` INTEGER NOT NULL, `orig_key_frame_interval` REAL, `is_proxy_required` INTEGER NOT NULL, `is_unsupported_video` INTEGER NOT NULL, `video_codec` TEXT NOT NULL, `audio_codec` TEXT NOT NULL, `color_standard` INTEGER NOT NULL, `color_transfer` INTEGER NOT NULL, `file_size` INTEGER NOT NULL, `title_model` TEXT, `transition_effect_id` INTEGER, `remote_video_file` TEXT, `remote_auido_file` TEXT, `device_file` TEXT, `is_exist_file` INTEGER NOT NULL, `clip_a_attrs_clip_id` INTEGER, `clip_a_attrs_duration` INTEGER, `clip_b_attrs_clip_id` INTEGER, `clip_b_attrs_duration` INTEGER, PRIMARY KEY(`media_asset_id`), FOREIGN KEY(`owner_luma_track_id`) REFERENCES `cached_luma_track`(`luma_track_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Same index pattern on the owning track column, named as onValidateSchema expects.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_cached_media_asset_owner_luma_track_id` ON `cached_media_asset` (`owner_luma_track_id`)");
        // Effects hang off assets with CASCADE on both update and delete. mediaAssetEffectId has
        // no AUTOINCREMENT, so the caller supplies it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cached_media_asset_effect` (`mediaAssetEffectId` INTEGER NOT NULL, `owner_media_asset_id` INTEGER NOT NULL, `effect` TEXT NOT NULL, PRIMARY KEY(`mediaAssetEffectId`), FOREIGN KEY(`owner_media_asset_id`) REFERENCES `cached_media_asset`(`media_asset_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_cached_media_asset_effect_owner_media_asset_id` ON `cached_media_asset_effect` (`owner_media_asset_id`)");
        // Uses the same column name, mediaAssetEffectId, as cached_media_asset_effect, but here it
        // is AUTOINCREMENT; despite the shared name, the two tables keep separate id sequences.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cached_audio_track_effect_map` (`mediaAssetEffectId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `owner_media_asset_id` INTEGER NOT NULL, `audioTrackEffectMap` TEXT NOT NULL, FOREIGN KEY(`owner_media_asset_id`) REFERENCES `cached_media_asset`(`media_asset_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_cached_audio_track_effect_map_owner_media_asset_id` ON `cached_audio_track_effect_map` (`owner_media_asset_id`)");
        // Keyed on the origin URI string, so each source has at most one proxy row, and a second
        // insert for the same origin conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `proxy_rendered_video` (`originUriString` TEXT NOT NULL, `proxyFileUriString` TEXT NOT NULL, `proxyMediaUriString` TEXT NOT NULL, PRIMARY KEY(`originUriString`))");
        // Oscillogram rows are deleted with their asset. ON UPDATE NO ACTION blocks changing an
        // asset's media_asset_id while rows here reference it, whereas the two effect tables
        // cascade such updates.
        db.execSQL("CREATE TABLE IF NOT EXISTS `audio_oscillogram` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `asset_id` INTEGER NOT NULL, `points` TEXT NOT NULL, `offset` INTEGER NOT NULL, `trim_position` INTEGER NOT NULL, `is_exact` INTEGER NOT NULL, `is_toggled` INTEGER NOT NULL, FOREIGN KEY(`asset_id`) REFERENCES `cached_media_asset`(`media_asset_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_audio_oscillogram_asset_id` ON `audio_oscillogram` (`asset_id`)");
        // The id is supplied by the caller; fractionX and fractionY are REAL with no range check.
        db.execSQL("CREATE TABLE IF NOT EXISTS `layout_scheme_size_table` (`id` INTEGER NOT NULL, `fractionX` REAL NOT NULL, `fractionY` REAL NOT NULL, PRIMARY KEY(`id`))");
        // Project markers: autoincrement ids, deleted together with their project through the
        // cascade.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cached_marker` (`marker_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `owner_project_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `dateCreated` INTEGER NOT NULL, `dateModified` INTEGER NOT NULL, `colorTag` TEXT NOT NULL, `position` INTEGER NOT NULL, FOREIGN KEY(`owner_project_id`) REFERENCES `luma_project`(`project_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_cached_marker_owner_project_id` ON `cached_marker` (`owner_project_id`)");
        // Asset markers: deleted together with their media asset, and like audio_oscillogram they
        // block updates of the parent key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cached_asset_marker` (`asset_marker_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `owner_media_asset_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `dateCreated` INTEGER NOT NULL, `dateModified` INTEGER NOT NULL, `colorTag` TEXT NOT NULL, `position` INTEGER NOT NULL, FOREIGN KEY(`owner_media_asset_id`) REFERENCES `cached_media_asset`(`media_asset_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_cached_asset_marker_owner_media_asset_id` ON `cached_asset_marker` (`owner_media_asset_id`)");
        // One row per audio track of an asset, with an autoincrement id. No constraint stops two
        // rows from sharing the same asset_id and track_index.
        db.execSQL("CREATE TABLE IF NOT EXISTS `audio_track_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `asset_id` INTEGER NOT NULL, `track_index` INTEGER NOT NULL, `audio_codec` TEXT NOT NULL, `channel_count` INTEGER NOT NULL, `sample_rate` INTEGER NOT NULL, `language` TEXT NOT NULL, `pcm_encoding` INTEGER NOT NULL, `audio_extractor_type` TEXT NOT NULL, `is_ffmpeg_audio_prohibited` INTEGER NOT NULL, `is_toggled` INTEGER NOT NULL, FOREIGN KEY(`asset_id`) REFERENCES `cached_media_asset`(`media_asset_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_audio_track_item_asset_id` ON `audio_track_item` (`asset_id`)");
        // Room's bookkeeping table. It holds the single identity-hash row that RoomOpenHelper
        // checks on every open to confirm that the file matches this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row with id 42, even when this runs again after a
        // destructive rebuild. The stored hash must equal both hash arguments given to
        // RoomOpenHelper in createOpenHelper, or opening fails.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '382eb160763d50866e6f362d3a937a4e')");
      }

      // Used when RoomOpenHelper rebuilds the file destructively: every schema table is dropped,
      // and createAllTables then recreates them empty. room_master_table is not dropped here;
      // createAllTables overwrites its row.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // IF EXISTS lets the drop succeed on files that never had some of these tables, such as a
        // file written with an older schema.
        db.execSQL("DROP TABLE IF EXISTS `audio_filter_preset`");
        db.execSQL("DROP TABLE IF EXISTS `frame_fit_preset`");
        db.execSQL("DROP TABLE IF EXISTS `import_source`");
        db.execSQL("DROP TABLE IF EXISTS `media_source`");
        db.execSQL("DROP TABLE IF EXISTS `media_library`");
        db.execSQL("DROP TABLE IF EXISTS `export_destination`");
        db.execSQL("DROP TABLE IF EXISTS `cached_transition_info`");
        db.execSQL("DROP TABLE IF EXISTS `titles`");
        db.execSQL("DROP TABLE IF EXISTS `title_styles`");
        db.execSQL("DROP TABLE IF EXISTS `title_shapes`");
        db.execSQL("DROP TABLE IF EXISTS `title_images`");
        db.execSQL("DROP TABLE IF EXISTS `cached_valsara`");
        db.execSQL("DROP TABLE IF EXISTS `completed_export`");
        db.execSQL("DROP TABLE IF EXISTS `export_states`");
        db.execSQL("DROP TABLE IF EXISTS `cached_device_file`");
        db.execSQL("DROP TABLE IF EXISTS `user_video_filters_preset`");
        db.execSQL("DROP TABLE IF EXISTS `user_audio_filters_preset`");
        db.execSQL("DROP TABLE IF EXISTS `user_veldadex_filters_preset`");
        db.execSQL("DROP TABLE IF EXISTS `lut_table`");
        // Dropping luma_project here removes every project together with all its tracks, assets
        // and markers; a destructive rebuild keeps no user data.
        db.execSQL("DROP TABLE IF EXISTS `luma_project`");
        db.execSQL("DROP TABLE IF EXISTS `cached_luma_track`");
        db.execSQL("DROP TABLE IF EXISTS `cached_media_asset`");
        db.execSQL("DROP TABLE IF EXISTS `cached_media_asset_effect`");
        db.execSQL("DROP TABLE IF EXISTS `cached_audio_track_effect_map`");
        db.execSQL("DROP TABLE IF EXISTS `proxy_rendered_video`");
        db.execSQL("DROP TABLE IF EXISTS `audio_oscillogram`");
        db.execSQL("DROP TABLE IF EXISTS `layout_scheme_size_table`");
        db.execSQL("DROP TABLE IF EXISTS `cached_marker`");
        db.execSQL("DROP TABLE IF EXISTS `cached_asset_marker`");
        db.execSQL("DROP TABLE IF EXISTS `audio_track_item`");
        // mCallbacks holds the callbacks passed to the database builder and is null when none were
        // added, so the loop is skipped entirely in that case.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Registered callbacks have no work to do on destructive migration
            mCallbacks.get(_i).getClass();
          }
        }
      }

      // Seeds default rows right after createAllTables on a new file. The seeding runs once for
      // each registered callback, and nothing is seeded when there is none. Every insert written
      // in this method uses CONFLICT_REPLACE on a key given by the caller, so a second callback
      // overwrites those rows instead of adding copies.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each registered callback is cast to DatabaseCallback; a callback of any other type
            // throws ClassCastException and aborts creation. Its context and converters feed the
            // asset loading below.
            final DatabaseCallback _callback = (DatabaseCallback) mCallbacks.get(_i);
            final Context _context = _callback.context;
            // The default import sources come from the DAO companion's default structure; only the
            // four columns of import_source are written.
            for (CachedImportSource source : ImportSourceDao.Companion.getDefaultStructure()) {
              final ContentValues values = new ContentValues();
              // ContentValues keys must match the column names exactly; a misspelled key makes the
              // insert fail because no such column exists.
              values.put("id", source.getId());
              values.put("position", source.getPosition());
              values.put("is_in_use", source.isInUse());
              values.put("import_type", source.getImportType());
              // CONFLICT_REPLACE deletes any row with the same (id, import_type) before inserting,
              // so repeated seeding leaves one row per key.
              db.insert("import_source", SQLiteDatabase.CONFLICT_REPLACE, values);
            }
            // Export destinations are seeded the same way and keyed on (id, export_type), so
            // repeats overwrite rather than duplicate.
            for (CachedExportDestination destination : ExportDestinationDao.Companion.getDefaultStructure()) {
              final ContentValues values = new ContentValues();
              values.put("id", destination.getId());
              values.put("position", destination.getPosition());
              values.put("is_in_use", destination.isInUse());
              values.put("export_type", destination.getExportType());
              db.insert("export_destination", SQLiteDatabase.CONFLICT_REPLACE, values);
            }
            // media_source spells its columns sourcePosition, isInUse and isSelected, unlike the
            // snake_case names of the two tables above, so each set of keys follows its own
            // table's spelling.
            for (CachedMediaSource source : MediaSourceDao.Companion.getDefaultStructure()) {
              final ContentValues values = new ContentValues();
              values.put("id", source.getId());
              values.put("sourcePosition", source.getSourcePosition());
              values.put("isInUse", source.isInUse());
              values.put("isSelected", source.isSelected());
              db.insert("media_source", SQLiteDatabase.CONFLICT_REPLACE, values);
            }
            // Each shape structure is unpacked by position: first the id, then the display name,
            // then the asset name whose contents become the path column.
            for (CachedTitleShape.Companion.ShapeStructure structure : CachedTitleShape.Companion.getDefaultStructure()) {
              final int shapeId = structure.component1();
              final String shapeName = structure.component2();
              final String shapeAsset = structure.component3();
              final ContentValues values = new ContentValues();
              values.put("id", shapeId);
              values.put("name", shapeName);
              final HashMap shapeCache = AssetCache.cache;
              // The stored path is whatever AssetSeeder.loadShapePath reads for that asset name
              // through the callback's context. path is NOT NULL with no default, so a null result
              // would make this insert fail.
              values.put("path", AssetSeeder.loadShapePath(_context, shapeAsset));
              db.insert("title_shapes", SQLiteDatabase.CONFLICT_REPLACE, values);
            }
            final HashMap shapeCache = AssetCache.cache;
            // Hands the database being created, the context and the callback's title,
            // project-colour and shape-path converters to AssetSeeder.insertDefaults. It runs
            // after title_shapes is seeded and before the styles and images below.
            AssetSeeder.insertDefaults(_context, db, _callback.titleConverter, _callback.projectColorConverter,
                _callback.shapePathConverter);
            // Default title styles: each nested attribute group is spread across its own columns.
            // fileUri is never put, so it stays NULL in these rows.
            for (CachedTitleStyle style : CachedTitleStyle.Companion.getDefaultStructure()) {
              final ContentValues values = new ContentValues();
              values.put("id", style.getId());
              values.put("name", style.getName());
              values.put("custom", style.isCustom());
              // Face and edge colour, opacity and width all go to INTEGER columns.
              values.put("face_color", style.getFaceAttributes().getColor());
              values.put("face_opacity", style.getFaceAttributes().getOpacity());
              values.put("edge_color", style.getEdgeAttributes().getColor());
              values.put("edge_opacity", style.getEdgeAttributes().getOpacity());
              values.put("edge_width", style.getEdgeAttributes().getWidth());
              // The shadow group fills five columns: colour, blur, opacity and distance are
              // INTEGER, and the angle is REAL.
              values.put("shadow_color", style.getShadowAttributes().getColor());
              values.put("shadow_blur", style.getShadowAttributes().getBlur());
              values.put("shadow_opacity", style.getShadowAttributes().getOpacity());
              // The angle goes to shadow_degrees, which expects degrees as a REAL value.
              values.put("shadow_degrees", style.getShadowAttributes().getAngleDegress());
              values.put("shadow_distance", style.getShadowAttributes().getDistance());
              // The scale percentages and the rotation all go to REAL columns: scale_percent,
              // scale_percent_x, scale_percent_y and scale_rotation.
              values.put("scale_percent", style.getScaleAttributes().getScalePercent());
              values.put("scale_percent_x", style.getScaleAttributes().getScaleXPercent());
              values.put("scale_percent_y", style.getScaleAttributes().getScaleYPercent());
              values.put("scale_rotation", style.getScaleAttributes().getRotationDegress());
              db.insert("title_styles", SQLiteDatabase.CONFLICT_REPLACE, values);
            }
            // Default title images take their path directly from the structure, unlike shapes,
            // whose path is read from assets.
            for (CachedTitleImage image : CachedTitleImage.Companion.getDefaultStructure()) {
              final ContentValues values = new ContentValues();
              values.put("id", image.getId());
              values.put("name", image.getName());
              values.put("path", image.getPath());
              values.put("custom", image.isCustom());
              db.insert("title_images", SQLiteDatabase.CONFLICT_REPLACE, values);
            }
          }
        }
      }

      // Runs on every open, after creation or migration. It leaves the connection ready for the
      // rest of Room: the database reference is stored, foreign keys are enforced and invalidation
      // tracking is started.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Stored on the RoomDatabase so its open-state check and later work use this connection.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Registered callbacks have no work to do on open
            mCallbacks.get(_i).getClass();
          }
        }
      }

      // Runs before any migration step. It drops every trigger whose name starts with
      // room_fts_content_sync_, so migrations that reshape tables do not run with those triggers
      // still attached.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // A Kotlin list builder collects the trigger names read from sqlite_master.
        final List<String> _triggerNames = kotlin.collections.CollectionsKt.createListBuilder();
        // sqlite_master lists every schema object; filtering on type 'trigger' returns only
        // trigger names, in column 0.
        final Cursor _cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (_cursor.moveToNext()) {
            _triggerNames.add(_cursor.getString(0));
          }
        } catch (Throwable _suppressed) {
          try {
            throw _suppressed;
          } finally {
            CloseableKt.closeFinally(_cursor, _suppressed);
          }
        }
        // On the normal path the cursor is closed once all the names have been read.
        CloseableKt.closeFinally(_cursor, null);
        // The built list is not kept; the loop below walks the builder list, which already holds
        // every name read.
        CollectionsKt.build(_triggerNames);
        final Iterator _iterator = _triggerNames.iterator();
        while (_iterator.hasNext()) {
          final String _triggerName = (String) _iterator.next();
          // Matching is case-sensitive because ignoreCase is false, so only names that start
          // exactly with this prefix are dropped and all other triggers stay.
          if (kotlin.text.StringsKt.startsWith(_triggerName, "room_fts_content_sync_", false)) {
            // IF EXISTS keeps the statement harmless if the trigger is already gone.
            db.execSQL("DROP TRIGGER IF EXISTS " + _triggerName);
          }
        }
      }

      // Nothing is needed after the migrations; by the time this runs, onValidateSchema has
      // already passed.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // After a migration, checks that each table in the file has exactly the columns, foreign
      // keys and indexes this schema expects. Tables are checked in declaration order, and the
      // first mismatch is returned with an expected-versus-found description. RoomOpenHelper turns
      // a false result into an exception, so a migration that misses a column fails at open rather
      // than later inside a query.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsAudioFilterPreset = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are the name, the type affinity, the NOT NULL flag, the position in the
        // primary key (0 when outside it), the default value and the origin. Here id is key column
        // 1 and audioFilter is 0, because the key has only one column.
        _columnsAudioFilterPreset.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAudioFilterPreset.put("audioFilter", new TableInfo.Column("audioFilter", "TEXT", true, 0, null, 1));
        // Empty sets mean the table must have no foreign keys and no indexes; an index present in
        // the file but not listed here counts as a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAudioFilterPreset = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAudioFilterPreset = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAudioFilterPreset = new TableInfo("audio_filter_preset", _columnsAudioFilterPreset, _foreignKeysAudioFilterPreset, _indicesAudioFilterPreset);
        final TableInfo _existingAudioFilterPreset = TableInfo.read(db, "audio_filter_preset");
        // equals compares the table name, columns, foreign keys and indexes. The first table that
        // differs ends the method, so later tables are not checked.
        if (!_infoAudioFilterPreset.equals(_existingAudioFilterPreset)) {
          // The message pairs the table name with its entity class, then prints the expected and
          // the found description one under the other.
          return new RoomOpenHelper.ValidationResult(false, "audio_filter_preset(com.pelnodor.luma.data.cache.model.CachedAudioFilterPreset).\n"
                  + " Expected:\n" + _infoAudioFilterPreset + "\n" + " Found:\n" + _existingAudioFilterPreset);
        }
        // frame_fit_preset is checked against the CachedVeldaDexPreset entity: both columns are
        // required, and id alone is the key.
        final HashMap<String, TableInfo.Column> _columnsVeldaDexPreset = new HashMap<String, TableInfo.Column>(2);
        _columnsVeldaDexPreset.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsVeldaDexPreset.put("veldaDex", new TableInfo.Column("veldaDex", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVeldaDexPreset = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVeldaDexPreset = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVeldaDexPreset = new TableInfo("frame_fit_preset", _columnsVeldaDexPreset, _foreignKeysVeldaDexPreset, _indicesVeldaDexPreset);
        final TableInfo _existingVeldaDexPreset = TableInfo.read(db, "frame_fit_preset");
        if (!_infoVeldaDexPreset.equals(_existingVeldaDexPreset)) {
          return new RoomOpenHelper.ValidationResult(false, "frame_fit_preset(com.pelnodor.luma.data.cache.model.CachedVeldaDexPreset).\n"
                  + " Expected:\n" + _infoVeldaDexPreset + "\n" + " Found:\n" + _existingVeldaDexPreset);
        }
        // Key positions 1 and 2 encode the composite key: id first, import_type second, matching
        // PRIMARY KEY(id, import_type) in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsImportSource = new HashMap<String, TableInfo.Column>(4);
        _columnsImportSource.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsImportSource.put("import_type", new TableInfo.Column("import_type", "INTEGER", true, 2, null, 1));
        _columnsImportSource.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        _columnsImportSource.put("is_in_use", new TableInfo.Column("is_in_use", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImportSource = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImportSource = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImportSource = new TableInfo("import_source", _columnsImportSource, _foreignKeysImportSource, _indicesImportSource);
        final TableInfo _existingImportSource = TableInfo.read(db, "import_source");
        if (!_infoImportSource.equals(_existingImportSource)) {
          return new RoomOpenHelper.ValidationResult(false, "import_source(com.pelnodor.luma.data.cache.model.CachedImportSource).\n"
                  + " Expected:\n" + _infoImportSource + "\n" + " Found:\n" + _existingImportSource);
        }
        // media_source is keyed on id alone; its two flags and its position are required integers.
        final HashMap<String, TableInfo.Column> _columnsMediaSource = new HashMap<String, TableInfo.Column>(4);
        _columnsMediaSource.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMediaSource.put("sourcePosition", new TableInfo.Column("sourcePosition", "INTEGER", true, 0, null, 1));
        _columnsMediaSource.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
        _columnsMediaSource.put("isInUse", new TableInfo.Column("isInUse", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMediaSource = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMediaSource = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMediaSource = new TableInfo("media_source", _columnsMediaSource, _foreignKeysMediaSource, _indicesMediaSource);
        final TableInfo _existingMediaSource = TableInfo.read(db, "media_source");
        if (!_infoMediaSource.equals(_existingMediaSource)) {
          return new RoomOpenHelper.ValidationResult(false, "media_source(com.pelnodor.luma.data.cache.model.CachedMediaSource).\n"
                  + " Expected:\n" + _infoMediaSource + "\n" + " Found:\n" + _existingMediaSource);
        }
        // media_library is keyed on the TEXT column uriStr; mediaStoreId is required but not part
        // of the key.
        final HashMap<String, TableInfo.Column> _columnsMediaLibrary = new HashMap<String, TableInfo.Column>(7);
        _columnsMediaLibrary.put("uriStr", new TableInfo.Column("uriStr", "TEXT", true, 1, null, 1));
        _columnsMediaLibrary.put("mediaStoreId", new TableInfo.Column("mediaStoreId", "INTEGER", true, 0, null, 1));
        _columnsMediaLibrary.put("galleryMedia", new TableInfo.Column("galleryMedia", "TEXT", true, 0, null, 1));
        _columnsMediaLibrary.put("userMediaLocation", new TableInfo.Column("userMediaLocation", "TEXT", true, 0, null, 1));
        _columnsMediaLibrary.put("colorTag", new TableInfo.Column("colorTag", "TEXT", true, 0, null, 1));
        _columnsMediaLibrary.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, 1));
        _columnsMediaLibrary.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMediaLibrary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMediaLibrary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMediaLibrary = new TableInfo("media_library", _columnsMediaLibrary, _foreignKeysMediaLibrary, _indicesMediaLibrary);
        final TableInfo _existingMediaLibrary = TableInfo.read(db, "media_library");
        if (!_infoMediaLibrary.equals(_existingMediaLibrary)) {
          return new RoomOpenHelper.ValidationResult(false, "media_library(com.pelnodor.luma.data.cache.model.CachedMediaLibrary).\n"
                  + " Expected:\n" + _infoMediaLibrary + "\n" + " Found:\n" + _existingMediaLibrary);
        }
        // Same composite pattern as import_source, with export_type as key column 2.
        final HashMap<String, TableInfo.Column> _columnsExportDestination = new HashMap<String, TableInfo.Column>(4);
        _columnsExportDestination.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsExportDestination.put("export_type", new TableInfo.Column("export_type", "INTEGER", true, 2, null, 1));
        _columnsExportDestination.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        _columnsExportDestination.put("is_in_use", new TableInfo.Column("is_in_use", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExportDestination = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExportDestination = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExportDestination = new TableInfo("export_destination", _columnsExportDestination, _foreignKeysExportDestination, _indicesExportDestination);
        final TableInfo _existingExportDestination = TableInfo.read(db, "export_destination");
        if (!_infoExportDestination.equals(_existingExportDestination)) {
          return new RoomOpenHelper.ValidationResult(false, "export_destination(com.pelnodor.luma.data.cache.model.CachedExportDestination).\n"
                  + " Expected:\n" + _infoExportDestination + "\n" + " Found:\n" + _existingExportDestination);
        }
        // cached_transition_info has five required columns, with the autoincrement id as the only
        // key column.
        final HashMap<String, TableInfo.Column> _columnsCachedTransitionInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsCachedTransitionInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCachedTransitionInfo.put("transitionId", new TableInfo.Column("transitionId", "INTEGER", true, 0, null, 1));
        _columnsCachedTransitionInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCachedTransitionInfo.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, 1));
        _columnsCachedTransitionInfo.put("transitionType", new TableInfo.Column("transitionType", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCachedTransitionInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCachedTransitionInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCachedTransitionInfo = new TableInfo("cached_transition_info", _columnsCachedTransitionInfo, _foreignKeysCachedTransitionInfo, _indicesCachedTransitionInfo);
        final TableInfo _existingCachedTransitionInfo = TableInfo.read(db, "cached_transition_info");
        if (!_infoCachedTransitionInfo.equals(_existingCachedTransitionInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "cached_transition_info(com.pelnodor.luma.data.cache.model.CachedTransitionInfo).\n"
                  + " Expected:\n" + _infoCachedTransitionInfo + "\n" + " Found:\n" + _existingCachedTransitionInfo);
        }
        // In titles, fileUri is expected to be nullable (false in the NOT NULL slot); every other
        // column must be NOT NULL in the file.
        final HashMap<String, TableInfo.Column> _columnsTitles = new HashMap<String, TableInfo.Column>(8);
        _columnsTitles.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTitles.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsTitles.put("layers", new TableInfo.Column("layers", "TEXT", true, 0, null, 1));
        _columnsTitles.put("custom", new TableInfo.Column("custom", "INTEGER", true, 0, null, 1));
        _columnsTitles.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, 1));
        _columnsTitles.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, 1));
        _columnsTitles.put("colorTag", new TableInfo.Column("colorTag", "TEXT", true, 0, null, 1));
        _columnsTitles.put("fileUri", new TableInfo.Column("fileUri", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTitles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTitles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTitles = new TableInfo("titles", _columnsTitles, _foreignKeysTitles, _indicesTitles);
        final TableInfo _existingTitles = TableInfo.read(db, "titles");
        if (!_infoTitles.equals(_existingTitles)) {
          return new RoomOpenHelper.ValidationResult(false, "titles(com.pelnodor.luma.data.cache.model.title.CachedTitle).\n"
                  + " Expected:\n" + _infoTitles + "\n" + " Found:\n" + _existingTitles);
        }
        // Expected title_styles layout: 18 columns, with fileUri the only nullable one, and REAL
        // affinity for shadow_degrees and the four scale columns.
        final HashMap<String, TableInfo.Column> _columnsTitleStyles = new HashMap<String, TableInfo.Column>(18);
        _columnsTitleStyles.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTitleStyles.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsTitleStyles.put("custom", new TableInfo.Column("custom", "INTEGER", true, 0, null, 1));
        _columnsTitleStyles.put("fileUri", new TableInfo.Column("fileUri", "TEXT", false, 0, null, 1));
        _columnsTitleStyles.put("face_color", new TableInfo.Column("face_color", "INTEGER", true, 0, null, 1));
        _columnsTitleStyles.put("face_opacity", new TableInfo.Column("face_opacity", "INTEGER", true, 0, null, 1));
        _columnsTitleStyles.put("edge_color", new TableInfo.Column("edge_color", "INTEGER", true, 0, null, 1));
        _columnsTitleStyles.put("edge_opacity", new TableInfo.Column("edge_opacity", "INTEGER", true, 0, null, 1));
        _columnsTitleStyles.put("edge_width", new TableInfo.Column("edge_width", "INTEGER", true, 0, null, 1));
        _columnsTitleStyles.put("shadow_color", new TableInfo.Column("shadow_color", "INTEGER", true, 0, null, 1));
        _columnsTitleStyles.put("shadow_opacity", new TableInfo.Column("shadow_opacity", "INTEGER", true, 0, null, 1));
        _columnsTitleStyles.put("shadow_degrees", new TableInfo.Column("shadow_degrees", "REAL", true, 0, null, 1));
        _columnsTitleStyles.put("shadow_distance", new TableInfo.Column("shadow_distance", "INTEGER", true, 0, null, 1));
        _columnsTitleStyles.put("shadow_blur", new TableInfo.Column("shadow_blur", "INTEGER", true, 0, null, 1));
        _columnsTitleStyles.put("scale_rotation", new TableInfo.Column("scale_rotation", "REAL", true, 0, null, 1));
        _columnsTitleStyles.put("scale_percent", new TableInfo.Column("scale_percent", "REAL", true, 0, null, 1));
        _columnsTitleStyles.put("scale_percent_x", new TableInfo.Column("scale_percent_x", "REAL", true, 0, null, 1));
        _columnsTitleStyles.put("scale_percent_y", new TableInfo.Column("scale_percent_y", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTitleStyles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTitleStyles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTitleStyles = new TableInfo("title_styles", _columnsTitleStyles, _foreignKeysTitleStyles, _indicesTitleStyles);
        final TableInfo _existingTitleStyles = TableInfo.read(db, "title_styles");
        if (!_infoTitleStyles.equals(_existingTitleStyles)) {
          return new RoomOpenHelper.ValidationResult(false, "title_styles(com.pelnodor.luma.data.cache.model.title.CachedTitleStyle).\n"
                  + " Expected:\n" + _infoTitleStyles + "\n" + " Found:\n" + _existingTitleStyles);
        }
        // title_shapes uses the caller-given id as its key, and name and path are both required.
        final HashMap<String, TableInfo.Column> _columnsTitleShapes = new HashMap<String, TableInfo.Column>(3);
        _columnsTitleShapes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTitleShapes.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsTitleShapes.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTitleShapes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTitleShapes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTitleShapes = new TableInfo("title_shapes", _columnsTitleShapes, _foreignKeysTitleShapes, _indicesTitleShapes);
        final TableInfo _existingTitleShapes = TableInfo.read(db, "title_shapes");
        if (!_infoTitleShapes.equals(_existingTitleShapes)) {
          return new RoomOpenHelper.ValidationResult(false, "title_shapes(com.pelnodor.luma.data.cache.model.title.CachedTitleShape).\n"
                  + " Expected:\n" + _infoTitleShapes + "\n" + " Found:\n" + _existingTitleShapes);
        }
        // title_images adds the required custom flag to the title_shapes layout.
        final HashMap<String, TableInfo.Column> _columnsTitleImages = new HashMap<String, TableInfo.Column>(4);
        _columnsTitleImages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTitleImages.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsTitleImages.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
        _columnsTitleImages.put("custom", new TableInfo.Column("custom", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTitleImages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTitleImages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTitleImages = new TableInfo("title_images", _columnsTitleImages, _foreignKeysTitleImages, _indicesTitleImages);
        final TableInfo _existingTitleImages = TableInfo.read(db, "title_images");
        if (!_infoTitleImages.equals(_existingTitleImages)) {
          return new RoomOpenHelper.ValidationResult(false, "title_images(com.pelnodor.luma.data.cache.model.title.CachedTitleImage).\n"
                  + " Expected:\n" + _infoTitleImages + "\n" + " Found:\n" + _existingTitleImages);
        }
        // cached_valsara is keyed on valsaraId; collectionId, startPositionMs, endPositionMs and
        // markerList are its nullable columns.
        final HashMap<String, TableInfo.Column> _columnsCachedValsara = new HashMap<String, TableInfo.Column>(14);
        _columnsCachedValsara.put("valsaraId", new TableInfo.Column("valsaraId", "INTEGER", true, 1, null, 1));
        _columnsCachedValsara.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsCachedValsara.put("originalName", new TableInfo.Column("originalName", "TEXT", true, 0, null, 1));
        _columnsCachedValsara.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
        _columnsCachedValsara.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, 1));
        _columnsCachedValsara.put("colorTag", new TableInfo.Column("colorTag", "TEXT", true, 0, null, 1));
        _columnsCachedValsara.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, 1));
        _columnsCachedValsara.put("collectionId", new TableInfo.Column("collectionId", "INTEGER", false, 0, null, 1));
        _columnsCachedValsara.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", true, 0, null, 1));
        _columnsCachedValsara.put("valsaraFileType", new TableInfo.Column("valsaraFileType", "TEXT", true, 0, null, 1));
        _columnsCachedValsara.put("startPositionMs", new TableInfo.Column("startPositionMs", "INTEGER", false, 0, null, 1));
        _columnsCachedValsara.put("endPositionMs", new TableInfo.Column("endPositionMs", "INTEGER", false, 0, null, 1));
        _columnsCachedValsara.put("markerList", new TableInfo.Column("markerList", "TEXT", false, 0, null, 1));
        _columnsCachedValsara.put("isUsedEarlier", new TableInfo.Column("isUsedEarlier", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCachedValsara = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCachedValsara = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCachedValsara = new TableInfo("cached_valsara", _columnsCachedValsara, _foreignKeysCachedValsara, _indicesCachedValsara);
        final TableInfo _existingCachedValsara = TableInfo.read(db, "cached_valsara");
        if (!_infoCachedValsara.equals(_existingCachedValsara)) {
          return new RoomOpenHelper.ValidationResult(false, "cached_valsara(com.pelnodor.luma.data.cache.model.CachedStoryblocksEntity).\n"
                  + " Expected:\n" + _infoCachedValsara + "\n" + " Found:\n" + _existingCachedValsara);
        }
        // completed_export is checked with no foreign keys, matching the plain projectId column in
        // createAllTables.
        final HashMap<String, TableInfo.Column> _columnsCompletedExport = new HashMap<String, TableInfo.Column>(5);
        _columnsCompletedExport.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCompletedExport.put("projectId", new TableInfo.Column("projectId", "INTEGER", true, 0, null, 1));
        _columnsCompletedExport.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsCompletedExport.put("exportSettings", new TableInfo.Column("exportSettings", "TEXT", true, 0, null, 1));
        _columnsCompletedExport.put("exportImportPath", new TableInfo.Column("exportImportPath", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompletedExport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompletedExport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompletedExport = new TableInfo("completed_export", _columnsCompletedExport, _foreignKeysCompletedExport, _indicesCompletedExport);
        final TableInfo _existingCompletedExport = TableInfo.read(db, "completed_export");
        if (!_infoCompletedExport.equals(_existingCompletedExport)) {
          return new RoomOpenHelper.ValidationResult(false, "completed_export(com.pelnodor.luma.data.cache.model.CompletedExportEntity).\n"
                  + " Expected:\n" + _infoCompletedExport + "\n" + " Found:\n" + _existingCompletedExport);
        }
        // export_states has the composite key destinationId then exportTypeId, and currentFolderId
        // is a required TEXT column.
        final HashMap<String, TableInfo.Column> _columnsExportStates = new HashMap<String, TableInfo.Column>(3);
        _columnsExportStates.put("destinationId", new TableInfo.Column("destinationId", "INTEGER", true, 1, null, 1));
        _columnsExportStates.put("exportTypeId", new TableInfo.Column("exportTypeId", "INTEGER", true, 2, null, 1));
        _columnsExportStates.put("currentFolderId", new TableInfo.Column("currentFolderId", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExportStates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExportStates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExportStates = new TableInfo("export_states", _columnsExportStates, _foreignKeysExportStates, _indicesExportStates);
        final TableInfo _existingExportStates = TableInfo.read(db, "export_states");
        if (!_infoExportStates.equals(_existingExportStates)) {
          return new RoomOpenHelper.ValidationResult(false, "export_states(com.pelnodor.luma.data.cache.model.CachedSavedExportState).\n"
                  + " Expected:\n" + _infoExportStates + "\n" + " Found:\n" + _existingExportStates);
        }
        // In cached_device_file, the start and end positions are the only nullable columns.
        final HashMap<String, TableInfo.Column> _columnsCachedDeviceFile = new HashMap<String, TableInfo.Column>(10);
        _columnsCachedDeviceFile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCachedDeviceFile.put("fileUri", new TableInfo.Column("fileUri", "TEXT", true, 0, null, 1));
        _columnsCachedDeviceFile.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 0, null, 1));
        _columnsCachedDeviceFile.put("rootFolderPath", new TableInfo.Column("rootFolderPath", "TEXT", true, 0, null, 1));
        _columnsCachedDeviceFile.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, 1));
        _columnsCachedDeviceFile.put("colorTag", new TableInfo.Column("colorTag", "TEXT", true, 0, null, 1));
        _columnsCachedDeviceFile.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, 1));
        _columnsCachedDeviceFile.put("startPositionMs", new TableInfo.Column("startPositionMs", "INTEGER", false, 0, null, 1));
        _columnsCachedDeviceFile.put("endPositionMs", new TableInfo.Column("endPositionMs", "INTEGER", false, 0, null, 1));
        _columnsCachedDeviceFile.put("galleryMedia", new TableInfo.Column("galleryMedia", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCachedDeviceFile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCachedDeviceFile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCachedDeviceFile = new TableInfo("cached_device_file", _columnsCachedDeviceFile, _foreignKeysCachedDeviceFile, _indicesCachedDeviceFile);
        final TableInfo _existingCachedDeviceFile = TableInfo.read(db, "cached_device_file");
        if (!_infoCachedDeviceFile.equals(_existingCachedDeviceFile)) {
          return new RoomOpenHelper.ValidationResult(false, "cached_device_file(com.pelnodor.luma.data.cache.model.CachedDeviceFileEntity).\n"
                  + " Expected:\n" + _infoCachedDeviceFile + "\n" + " Found:\n" + _existingCachedDeviceFile);
        }
        // The three user filter preset tables are checked with the same four-column pattern and
        // differ only in the names of their two TEXT columns.
        final HashMap<String, TableInfo.Column> _columnsUserVideoFiltersPreset = new HashMap<String, TableInfo.Column>(4);
        _columnsUserVideoFiltersPreset.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUserVideoFiltersPreset.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsUserVideoFiltersPreset.put("videoFilterList", new TableInfo.Column("videoFilterList", "TEXT", true, 0, null, 1));
        _columnsUserVideoFiltersPreset.put("videoKeyframesScheme", new TableInfo.Column("videoKeyframesScheme", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserVideoFiltersPreset = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserVideoFiltersPreset = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserVideoFiltersPreset = new TableInfo("user_video_filters_preset", _columnsUserVideoFiltersPreset, _foreignKeysUserVideoFiltersPreset, _indicesUserVideoFiltersPreset);
        final TableInfo _existingUserVideoFiltersPreset = TableInfo.read(db, "user_video_filters_preset");
        if (!_infoUserVideoFiltersPreset.equals(_existingUserVideoFiltersPreset)) {
          return new RoomOpenHelper.ValidationResult(false, "user_video_filters_preset(com.pelnodor.luma.data.cache.model.CachedUserVideoFilter).\n"
                  + " Expected:\n" + _infoUserVideoFiltersPreset + "\n" + " Found:\n" + _existingUserVideoFiltersPreset);
        }
        final HashMap<String, TableInfo.Column> _columnsUserAudioFiltersPreset = new HashMap<String, TableInfo.Column>(4);
        _columnsUserAudioFiltersPreset.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUserAudioFiltersPreset.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsUserAudioFiltersPreset.put("audioFilterList", new TableInfo.Column("audioFilterList", "TEXT", true, 0, null, 1));
        _columnsUserAudioFiltersPreset.put("audioKeyframesScheme", new TableInfo.Column("audioKeyframesScheme", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserAudioFiltersPreset = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserAudioFiltersPreset = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserAudioFiltersPreset = new TableInfo("user_audio_filters_preset", _columnsUserAudioFiltersPreset, _foreignKeysUserAudioFiltersPreset, _indicesUserAudioFiltersPreset);
        final TableInfo _existingUserAudioFiltersPreset = TableInfo.read(db, "user_audio_filters_preset");
        if (!_infoUserAudioFiltersPreset.equals(_existingUserAudioFiltersPreset)) {
          return new RoomOpenHelper.ValidationResult(false, "user_audio_filters_preset(com.pelnodor.luma.data.cache.model.CachedUserAudioFilter).\n"
                  + " Expected:\n" + _infoUserAudioFiltersPreset + "\n" + " Found:\n" + _existingUserAudioFiltersPreset);
        }
        final HashMap<String, TableInfo.Column> _columnsUserVeldadexFiltersPreset = new HashMap<String, TableInfo.Column>(4);
        _columnsUserVeldadexFiltersPreset.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUserVeldadexFiltersPreset.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsUserVeldadexFiltersPreset.put("veldaDexFilterList", new TableInfo.Column("veldaDexFilterList", "TEXT", true, 0, null, 1));
        _columnsUserVeldadexFiltersPreset.put("veldaDexKeyframesScheme", new TableInfo.Column("veldaDexKeyframesScheme", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserVeldadexFiltersPreset = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserVeldadexFiltersPreset = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserVeldadexFiltersPreset = new TableInfo("user_veldadex_filters_preset", _columnsUserVeldadexFiltersPreset, _foreignKeysUserVeldadexFiltersPreset, _indicesUserVeldadexFiltersPreset);
        final TableInfo _existingUserVeldadexFiltersPreset = TableInfo.read(db, "user_veldadex_filters_preset");
        if (!_infoUserVeldadexFiltersPreset.equals(_existingUserVeldadexFiltersPreset)) {
          return new RoomOpenHelper.ValidationResult(false, "user_veldadex_filters_preset(com.pelnodor.luma.data.cache.model.CachedUserVeldaDexFilter).\n"
                  + " Expected:\n" + _infoUserVeldadexFiltersPreset + "\n" + " Found:\n" + _existingUserVeldadexFiltersPreset);
        }
        // In lut_table, blend is REAL and size is INTEGER, and every column is required.
        final HashMap<String, TableInfo.Column> _columnsLutTable = new HashMap<String, TableInfo.Column>(6);
        _columnsLutTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLutTable.put("lutType", new TableInfo.Column("lutType", "TEXT", true, 0, null, 1));
        _columnsLutTable.put("filename", new TableInfo.Column("filename", "TEXT", true, 0, null, 1));
        _columnsLutTable.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, 1));
        _columnsLutTable.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
        _columnsLutTable.put("blend", new TableInfo.Column("blend", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLutTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLutTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLutTable = new TableInfo("lut_table", _columnsLutTable, _foreignKeysLutTable, _indicesLutTable);
        final TableInfo _existingLutTable = TableInfo.read(db, "lut_table");
        if (!_infoLutTable.equals(_existingLutTable)) {
          return new RoomOpenHelper.ValidationResult(false, "lut_table(com.pelnodor.luma.data.cache.model.CachedLutEntity).\n"
                  + " Expected:\n" + _infoLutTable + "\n" + " Found:\n" + _existingLutTable);
        }
        // luma_project has 25 columns, with only userMediaFolderUri nullable. It has no foreign
        // keys of its own, since it is the parent of tracks and markers.
        final HashMap<String, TableInfo.Column> _columnsLumaProject = new HashMap<String, TableInfo.Column>(25);
        _columnsLumaProject.put("project_id", new TableInfo.Column("project_id", "INTEGER", true, 1, null, 1));
        _columnsLumaProject.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
        _columnsLumaProject.put("project_name", new TableInfo.Column("project_name", "TEXT", true, 0, null, 1));
        _columnsLumaProject.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, 1));
        _columnsLumaProject.put("colorTag", new TableInfo.Column("colorTag", "TEXT", true, 0, null, 1));
        _columnsLumaProject.put("frameRateType", new TableInfo.Column("frameRateType", "TEXT", true, 0, null, 1));
        _columnsLumaProject.put("aspectRatioType", new TableInfo.Column("aspectRatioType", "TEXT", true, 0, null, 1));
        _columnsLumaProject.put("colorSpaceType", new TableInfo.Column("colorSpaceType", "TEXT", true, 0, null, 1));
        _columnsLumaProject.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
        _columnsLumaProject.put("modified", new TableInfo.Column("modified", "INTEGER", true, 0, null, 1));
        _columnsLumaProject.put("backgroundColor", new TableInfo.Column("backgroundColor", "INTEGER", true, 0, null, 1));
        _columnsLumaProject.put("createdInVersion", new TableInfo.Column("createdInVersion", "TEXT", true, 0, null, 1));
        _columnsLumaProject.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
        _columnsLumaProject.put("scaleFactor", new TableInfo.Column("scaleFactor", "REAL", true, 0, null, 1));
        _columnsLumaProject.put("playHeadPosition", new TableInfo.Column("playHeadPosition", "REAL", true, 0, null, 1));
        _columnsLumaProject.put("duckStartTime", new TableInfo.Column("duckStartTime", "REAL", true, 0, null, 1));
        _columnsLumaProject.put("duckStartDuration", new TableInfo.Column("duckStartDuration", "REAL", true, 0, null, 1));
        _columnsLumaProject.put("duckEndTime", new TableInfo.Column("duckEndTime", "REAL", true, 0, null, 1));
        _columnsLumaProject.put("duckEndDuration", new TableInfo.Column("duckEndDuration", "REAL", true, 0, null, 1));
        _columnsLumaProject.put("duckVolume", new TableInfo.Column("duckVolume", "REAL", true, 0, null, 1));
        _columnsLumaProject.put("duckThreshold", new TableInfo.Column("duckThreshold", "REAL", true, 0, null, 1));
        _columnsLumaProject.put("filmstripGrabbingState", new TableInfo.Column("filmstripGrabbingState", "TEXT", true, 0, null, 1));
        _columnsLumaProject.put("userMediaFolderUri", new TableInfo.Column("userMediaFolderUri", "TEXT", false, 0, null, 1));
        _columnsLumaProject.put("isMuted", new TableInfo.Column("isMuted", "INTEGER", true, 0, null, 1));
        _columnsLumaProject.put("volumeDb", new TableInfo.Column("volumeDb", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLumaProject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLumaProject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLumaProject = new TableInfo("luma_project", _columnsLumaProject, _foreignKeysLumaProject, _indicesLumaProject);
        final TableInfo _existingLumaProject = TableInfo.read(db, "luma_project");
        if (!_infoLumaProject.equals(_existingLumaProject)) {
          return new RoomOpenHelper.ValidationResult(false, "luma_project(com.pelnodor.luma.data.cache.model.project.CachedLumaProject).\n"
                  + " Expected:\n" + _infoLumaProject + "\n" + " Found:\n" + _existingLumaProject);
        }
        // cached_luma_track is the first table in this check that also has a foreign key and an
        // index to compare.
        final HashMap<String, TableInfo.Column> _columnsCachedLumaTrack = new HashMap<String, TableInfo.Column>(9);
        _columnsCachedLumaTrack.put("luma_track_id", new TableInfo.Column("luma_track_id", "INTEGER", true, 1, null, 1));
        _columnsCachedLumaTrack.put("owner_project_id", new TableInfo.Column("owner_project_id", "INTEGER", true, 0, null, 1));
        _columnsCachedLumaTrack.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
        _columnsCachedLumaTrack.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCachedLumaTrack.put("canLink", new TableInfo.Column("canLink", "INTEGER", true, 0, null, 1));
        _columnsCachedLumaTrack.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, 1));
        _columnsCachedLumaTrack.put("isHidden", new TableInfo.Column("isHidden", "INTEGER", true, 0, null, 1));
        _columnsCachedLumaTrack.put("isMuted", new TableInfo.Column("isMuted", "INTEGER", true, 0, null, 1));
        _columnsCachedLumaTrack.put("volume", new TableInfo.Column("volume", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCachedLumaTrack = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the child columns and the parent columns. So CASCADE then NO ACTION here matches
        // ON UPDATE NO ACTION ON DELETE CASCADE in the SQL, despite the reversed order.
        _foreignKeysCachedLumaTrack.add(new TableInfo.ForeignKey("luma_project", "CASCADE", "NO ACTION", Arrays.asList("owner_project_id"), Arrays.asList("project_id")));
        final HashSet<TableInfo.Index> _indicesCachedLumaTrack = new HashSet<TableInfo.Index>(1);
        // Index arguments are the name, the unique flag, the columns and the sort orders; the file
        // must hold a non-unique ascending index with exactly this name.
        _indicesCachedLumaTrack.add(new TableInfo.Index("index_cached_luma_track_owner_project_id", false, Arrays.asList("owner_project_id"), Arrays.asList("ASC")));
        final TableInfo _infoCachedLumaTrack = new TableInfo("cached_luma_track", _columnsCachedLumaTrack, _foreignKeysCachedLumaTrack, _indicesCachedLumaTrack);
        final TableInfo _existingCachedLumaTrack = TableInfo.read(db, "cached_luma_track");
        if (!_infoCachedLumaTrack.equals(_existingCachedLumaTrack)) {
          return new RoomOpenHelper.ValidationResult(false, "cached_luma_track(com.pelnodor.luma.data.cache.model.project.CachedLumaTrack).\n"
                  + " Expected:\n" + _infoCachedLumaTrack + "\n" + " Found:\n" + _existingCachedLumaTrack);
        }
        // cached_media_asset: the number given to the map only sets its initial capacity; what is
        // checked is the set of columns put below.
        final HashMap<String, TableInfo.Column> _columnsCachedMediaAsset = new HashMap<String, TableInfo.Column>(72);
        _columnsCachedMediaAsset.put("media_asset_id", new TableInfo.Column("media_asset_id", "INTEGER", true, 1, null, 1));
        _columnsCachedMediaAsset.put("asset_type", new TableInfo.Column("asset_type", "INTEGER", true, 0, null, 1));
        _columnsCachedMediaAsset.put("owner_luma_track_id", new TableInfo.Column("owner_luma_track_id", "INTEGER", true, 0, null, 1));
        _columnsCachedMediaAsset.put("color_tag", new TableInfo.Column("color_tag", "TEXT", true, 0, null, 1));
        _columnsCachedMediaAsset.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, 1));
        _columnsCachedMediaAsset.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCachedMediaAsset.put("scale", new TableInfo.Column("scale", "REAL", true, 0, null, 1));
        _columnsCachedMediaAsset.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsCachedMediaAsset.put("orig_duration", new TableInfo.Column("orig_duration", "INTEGER", true, 0, null, 1));
        _columnsCachedMediaAsset.put("start_position", new TableInfo.Column("start_position", "INTEGER", true, 0, null, 1));
        _columnsCachedMediaAsset.put("offset", new TableInfo.Column("offset", "INTEGER", true, 0, null, 1));
        _columnsCachedMediaAsset.put("trim_position", new TableInfo.Column("trim_position", "INTEGER", true, 0, null, 1));
        _columnsCachedMediaAsset.put("is_selected", new TableInfo.Column("is_selected", "INTEGER", true, 0, null, 1));
        _columnsCachedMediaAsset.put("can_linked", new TableInfo.Column("can_linked", "INTEGER", true, 0, null, 1));
        // link_to_asset_id may be NULL while link_to_frame_position is required, so an unlinked
        // asset still stores a frame position.
        _columnsCachedMediaAsset.put("link_to_asset_id", new TableInfo.Column("link_to_asset_id", "INTEGER", false, 0, null, 1));
        _columnsCachedMediaAsset.put("link_to_frame_position", new TableInfo.Column("link_to_frame_position", "INTEGER", true, 0, null, 1));
        _columnsCachedMediaAsset.put("has_audio", new TableInfo.Column("has_audio", "INTEGER", true, 0, null, 1));
        _columnsCachedMediaAsset.put("project_frame_rate", new TableInfo.Column("project_frame_rate", "REAL", false, 0, null, 1));
        _columnsCachedMediaAsset.put("asset_id", new TableInfo.Column("asset_id", "TEXT", false, 0, null, 1));
        _columnsCachedMediaAsset.put("video_bitrate", new TableInfo.Column("video_bitrate", "INTEGER", true, 0, null, 1));
        _columnsCachedMediaAsset.put("video_rotation", new TableInfo.Column("video_rotation", "REAL", true, 0, null, 1));
        _columnsCachedMediaAsset.put("audio_bitrate", new TableInfo.Column("audio_bitrate", "INTEGER", true, 0, null, 1));
        _columnsCachedMediaAsset.put("audio_sample_rate", new TableInfo.Column("audio_sample_rate", "INTEGER", true, 0, null, 1));
        _columnsCachedMediaAsset.put("channelCount", new TableInfo.Column("channelCount", "INTEGER", true, 0, null, 1));
        _columnsCachedMediaAsset.put("pcm_encoding", new TableInfo.Column("pcm_encoding", "INTEGER", true, 0, null, 1));
        _columnsCachedMediaAsset.put("is_ffmpeg_audio_prohibited", new TableInfo.Column("is_ffmpeg_audio_prohibited", "INTEGER", true, 0, null, 1));
        _columnsCachedMediaAsset.put("audio_extractor_type", new TableInfo.Column("audio_extractor_type", "TEXT", true, 0, null, 1));
        _columnsCachedMediaAsset.put("video_extractor_type", new TableInfo.Column("video_extractor_type", "TEXT", true, 0, null, 1));
        _columnsCachedMediaAsset.put("asset_height", new TableInfo.Column("asset_height", "INTEGER", true, 0, null, 1));
        _columnsCachedMediaAsset.put("asset_width", new TableInfo.Column("asset_width", "INTEGER", true, 0, null, 1));
        _columnsCachedMediaAsset.put("src", new TableInfo.Column("src", "TEXT", true, 0, null, 1));
        _columnsCachedMediaAsset.put("creation_date_time", new TableInfo.Column("creation_date_time", "INTEGER", true, 0, null, 1));
        _columnsCachedMediaAsset.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 0, null, 1));
        _columnsCachedMediaAsset.put("is_reserved_toggle_state", new TableInfo.Column("is_reserved_toggle_state", "INTEGER", true, 0, null, 1));
        _columnsCachedMediaAsset.put("toggled_src", new TableInfo.Column("toggled_src", "TEXT", true, 0, null, 1));
        _columnsCachedMediaAsset.put("toggled_file_path", new TableInfo.Column("toggled_file_path", "TEXT", true, 0, null, 1));
        _columnsCachedMediaAsset.put("toggled_asset_height", new TableInfo.Column("toggled_asset_height", "INTEGER", true, 0, null, 1));
        _columnsCachedMediaAsset.put("toggled_asset_width", new TableInfo.Column("toggled_asset_width", "INTEGER", true, 0, null, 1));
        _columnsCachedMediaAsset.put("toggled_video_rotation", new TableInfo.Column("toggled_video_rotation", "REAL", true, 0, null, 1));
        _columnsCachedMediaAsset.put("toggled_color_standard", new TableInfo.Column("toggled_color_standard", "INTEGER", true, 0, null, 1));
        _columnsCachedMediaAsset.put("toggled_color_transfer", new TableInfo.Column("toggled_color_transfer", "INTEGER", true, 0, null, 1));
        // Nullable, like key_frame_interval and orig_key_frame_interval further down; the other
        // toggled_ columns are required.
        _columnsCachedMediaAsset.put("toggled_key_frame_interval", new TableInfo.Column("toggled_key_frame_interval", "REAL", false, 0, null, 1));
        _columnsCachedMediaAsset.put("toggled_audio_codec", new TableInfo.Column("toggled_audio_codec", "TEXT", true, 0, null, 1));
        _columnsCachedMediaAsset.put("toggled_channel_count", new TableInfo.Column("toggled_channel_count", "INTEGER", true, 0, null, 1));
        _columnsCachedMediaAsset.put("ratio", new TableInfo.Column("ratio", "REAL", true, 0, null, 1));
        _columnsCachedMediaAsset.put("frame_rate", new TableInfo.Column("frame_rate", "REAL", true, 0, null, 1));
        _columnsCachedMediaAsset.put("key_frame_interval", new TableInfo.Column("key_frame_interval", "REAL", false, 0, null, 1));
        _columnsCachedMediaAsset.put("orig_resolution_src", new TableInfo.Column("orig_resolution_src", "TEXT", true, 0, null, 1));
        _columnsCachedMediaAsset.put("orig_resolution_file_path", new TableInfo.Column("orig_resolution_file_path", "TEXT", true, 0, null, 1));
        _columnsCachedMediaAsset.put("orig_resolution_width", new TableInfo.Column("orig_resolution_width", "INTEGER", true, 0, null, 1));
        _columnsCachedMediaAsset.put("orig_resolution_height", new TableInfo.Column("orig_resolution_height", "INTEGER", true, 0, null, 1));
        _columnsCachedMediaAsset.put("orig_video_rotation", new TableInfo.Column("orig_video_rotation", "REAL", true, 0, null, 1));
        _columnsCachedMediaAsset.put("orig_color_standard", new TableInfo.Column("orig_color_standard", "INTEGER", true, 0, null, 1));
        _columnsCachedMediaAsset.put("orig_color_tarnsfer", new TableInfo.Column("orig_color_tarnsfer", "INTEGER", true, 0, null, 1));
        _columnsCachedMediaAsset.put("orig_key_frame_interval", new TableInfo.Column("orig_key_frame_interval", "REAL", false, 0, null, 1));
        _columnsCachedMediaAsset.put("is_proxy_required", new TableInfo.Column("is_proxy_required", "INTEGER", true, 0, null, 1));
        _columnsCachedMediaAsset.put("is_unsupported_video", new TableInfo.Column("is_unsupported_video", "INTEGER", true, 0, null, 1));
        _columnsCachedMediaAsset.put("video_codec", new TableInfo.Column("video_codec", "TEXT", true, 0, null, 1));
        _columnsCachedMediaAsset.put("audio_codec", new TableInfo.Column("audio_codec", "TEXT", true, 0, null, 1));
        _columnsCachedMediaAsset.put("color_standard", new TableInfo.Column("color_standard", "INTEGER", true, 0, null, 1));
        _columnsCachedMediaAsset.put("color_transfer", new TableInfo.Column("color_transfer", "INTEGER", true, 0, null, 1));
        _columnsCachedMediaAsset.put("file_size", new TableInfo.Column("file_size", "INTEGER", true, 0, null, 1));
        // From title_model onward, the optional payload columns are nullable; is_exist_file is the
        // one required column among them.
        _columnsCachedMediaAsset.put("title_model", new TableInfo.Column("title_model", "TEXT", false, 0, null, 1));
        _columnsCachedMediaAsset.put("transition_effect_id", new TableInfo.Column("transition_effect_id", "INTEGER", false, 0, null, 1));
        _columnsCachedMediaAsset.put("remote_video_file", new TableInfo.Column("remote_video_file", "TEXT", false, 0, null, 1));
        _columnsCachedMediaAsset.put("remote_auido_file", new TableInfo.Column("remote_auido_file", "TEXT", false, 0, null, 1));
        _columnsCachedMediaAsset.put("device_file", new TableInfo.Column("device_file", "TEXT", false, 0, null, 1));
        _columnsCachedMediaAsset.put("is_exist_file", new TableInfo.Column("is_exist_file", "INTEGER", true, 0, null, 1));
        // All four clip_a and clip_b columns are nullable.
        _columnsCachedMediaAsset.put("clip_a_attrs_clip_id", new TableInfo.Column("clip_a_attrs_clip_id", "INTEGER", false, 0, null, 1));
        _columnsCachedMediaAsset.put("clip_a_attrs_duration", new TableInfo.Column("clip_a_attrs_duration", "INTEGER", false, 0, null, 1));
        _columnsCachedMediaAsset.put("clip_b_attrs_clip_id", new TableInfo.Column("clip_b_attrs_clip_id", "INTEGER", false, 0, null, 1));
        _columnsCachedMediaAsset.put("clip_b_attrs_duration", new TableInfo.Column("clip_b_attrs_duration", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCachedMediaAsset = new HashSet<TableInfo.ForeignKey>(1);
        // Both actions are CASCADE, matching the track foreign key in createAllTables.
        _foreignKeysCachedMediaAsset.add(new TableInfo.ForeignKey("cached_luma_track", "CASCADE", "CASCADE", Arrays.asList("owner_luma_track_id"), Arrays.asList("luma_track_id")));
        final HashSet<TableInfo.Index> _indicesCachedMediaAsset = new HashSet<TableInfo.Index>(1);
        _indicesCachedMediaAsset.add(new TableInfo.Index("index_cached_media_asset_owner_luma_track_id", false, Arrays.asList("owner_luma_track_id"), Arrays.asList("ASC")));
        final TableInfo _infoCachedMediaAsset = new TableInfo("cached_media_asset", _columnsCachedMediaAsset, _foreignKeysCachedMediaAsset, _indicesCachedMediaAsset);
        final TableInfo _existingCachedMediaAsset = TableInfo.read(db, "cached_media_asset");
        if (!_infoCachedMediaAsset.equals(_existingCachedMediaAsset)) {
          return new RoomOpenHelper.ValidationResult(false, "cached_media_asset(com.pelnodor.luma.data.cache.model.project.CachedMediaAsset).\n"
                  + " Expected:\n" + _infoCachedMediaAsset + "\n" + " Found:\n" + _existingCachedMediaAsset);
        }
        // cached_media_asset_effect is checked with CASCADE on delete and on update toward
        // cached_media_asset.
        final HashMap<String, TableInfo.Column> _columnsCachedMediaAssetEffect = new HashMap<String, TableInfo.Column>(3);
        _columnsCachedMediaAssetEffect.put("mediaAssetEffectId", new TableInfo.Column("mediaAssetEffectId", "INTEGER", true, 1, null, 1));
        _columnsCachedMediaAssetEffect.put("owner_media_asset_id", new TableInfo.Column("owner_media_asset_id", "INTEGER", true, 0, null, 1));
        _columnsCachedMediaAssetEffect.put("effect", new TableInfo.Column("effect", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCachedMediaAssetEffect = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCachedMediaAssetEffect.add(new TableInfo.ForeignKey("cached_media_asset", "CASCADE", "CASCADE", Arrays.asList("owner_media_asset_id"), Arrays.asList("media_asset_id")));
        final HashSet<TableInfo.Index> _indicesCachedMediaAssetEffect = new HashSet<TableInfo.Index>(1);
        _indicesCachedMediaAssetEffect.add(new TableInfo.Index("index_cached_media_asset_effect_owner_media_asset_id", false, Arrays.asList("owner_media_asset_id"), Arrays.asList("ASC")));
        final TableInfo _infoCachedMediaAssetEffect = new TableInfo("cached_media_asset_effect", _columnsCachedMediaAssetEffect, _foreignKeysCachedMediaAssetEffect, _indicesCachedMediaAssetEffect);
        final TableInfo _existingCachedMediaAssetEffect = TableInfo.read(db, "cached_media_asset_effect");
        if (!_infoCachedMediaAssetEffect.equals(_existingCachedMediaAssetEffect)) {
          return new RoomOpenHelper.ValidationResult(false, "cached_media_asset_effect(com.pelnodor.luma.data.cache.model.project.CachedMediaAssetEffect).\n"
                  + " Expected:\n" + _infoCachedMediaAssetEffect + "\n" + " Found:\n" + _existingCachedMediaAssetEffect);
        }
        // cached_audio_track_effect_map is checked like the effect table above; only the name of
        // its TEXT column differs.
        final HashMap<String, TableInfo.Column> _columnsCachedAudioTrackEffectMap = new HashMap<String, TableInfo.Column>(3);
        _columnsCachedAudioTrackEffectMap.put("mediaAssetEffectId", new TableInfo.Column("mediaAssetEffectId", "INTEGER", true, 1, null, 1));
        _columnsCachedAudioTrackEffectMap.put("owner_media_asset_id", new TableInfo.Column("owner_media_asset_id", "INTEGER", true, 0, null, 1));
        _columnsCachedAudioTrackEffectMap.put("audioTrackEffectMap", new TableInfo.Column("audioTrackEffectMap", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCachedAudioTrackEffectMap = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCachedAudioTrackEffectMap.add(new TableInfo.ForeignKey("cached_media_asset", "CASCADE", "CASCADE", Arrays.asList("owner_media_asset_id"), Arrays.asList("media_asset_id")));
        final HashSet<TableInfo.Index> _indicesCachedAudioTrackEffectMap = new HashSet<TableInfo.Index>(1);
        _indicesCachedAudioTrackEffectMap.add(new TableInfo.Index("index_cached_audio_track_effect_map_owner_media_asset_id", false, Arrays.asList("owner_media_asset_id"), Arrays.asList("ASC")));
        final TableInfo _infoCachedAudioTrackEffectMap = new TableInfo("cached_audio_track_effect_map", _columnsCachedAudioTrackEffectMap, _foreignKeysCachedAudioTrackEffectMap, _indicesCachedAudioTrackEffectMap);
        final TableInfo _existingCachedAudioTrackEffectMap = TableInfo.read(db, "cached_audio_track_effect_map");
        if (!_infoCachedAudioTrackEffectMap.equals(_existingCachedAudioTrackEffectMap)) {
          return new RoomOpenHelper.ValidationResult(false, "cached_audio_track_effect_map(com.pelnodor.luma.data.cache.model.project.CachedAudioTrackEffectMap).\n"
                  + " Expected:\n" + _infoCachedAudioTrackEffectMap + "\n" + " Found:\n" + _existingCachedAudioTrackEffectMap);
        }
        // proxy_rendered_video: all three URI strings are required, and the origin URI is the key.
        final HashMap<String, TableInfo.Column> _columnsProxyRenderedVideo = new HashMap<String, TableInfo.Column>(3);
        _columnsProxyRenderedVideo.put("originUriString", new TableInfo.Column("originUriString", "TEXT", true, 1, null, 1));
        _columnsProxyRenderedVideo.put("proxyFileUriString", new TableInfo.Column("proxyFileUriString", "TEXT", true, 0, null, 1));
        _columnsProxyRenderedVideo.put("proxyMediaUriString", new TableInfo.Column("proxyMediaUriString", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProxyRenderedVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProxyRenderedVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProxyRenderedVideo = new TableInfo("proxy_rendered_video", _columnsProxyRenderedVideo, _foreignKeysProxyRenderedVideo, _indicesProxyRenderedVideo);
        final TableInfo _existingProxyRenderedVideo = TableInfo.read(db, "proxy_rendered_video");
        if (!_infoProxyRenderedVideo.equals(_existingProxyRenderedVideo)) {
          return new RoomOpenHelper.ValidationResult(false, "proxy_rendered_video(com.pelnodor.luma.data.cache.model.CachedProxyRenderedVideo).\n"
                  + " Expected:\n" + _infoProxyRenderedVideo + "\n" + " Found:\n" + _existingProxyRenderedVideo);
        }
        // In audio_oscillogram the child column is asset_id, and its foreign key uses NO ACTION on
        // update.
        final HashMap<String, TableInfo.Column> _columnsAudioOscillogram = new HashMap<String, TableInfo.Column>(7);
        _columnsAudioOscillogram.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAudioOscillogram.put("asset_id", new TableInfo.Column("asset_id", "INTEGER", true, 0, null, 1));
        _columnsAudioOscillogram.put("points", new TableInfo.Column("points", "TEXT", true, 0, null, 1));
        _columnsAudioOscillogram.put("offset", new TableInfo.Column("offset", "INTEGER", true, 0, null, 1));
        _columnsAudioOscillogram.put("trim_position", new TableInfo.Column("trim_position", "INTEGER", true, 0, null, 1));
        _columnsAudioOscillogram.put("is_exact", new TableInfo.Column("is_exact", "INTEGER", true, 0, null, 1));
        _columnsAudioOscillogram.put("is_toggled", new TableInfo.Column("is_toggled", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAudioOscillogram = new HashSet<TableInfo.ForeignKey>(1);
        // CASCADE on delete and NO ACTION on update, matching createAllTables.
        _foreignKeysAudioOscillogram.add(new TableInfo.ForeignKey("cached_media_asset", "CASCADE", "NO ACTION", Arrays.asList("asset_id"), Arrays.asList("media_asset_id")));
        final HashSet<TableInfo.Index> _indicesAudioOscillogram = new HashSet<TableInfo.Index>(1);
        _indicesAudioOscillogram.add(new TableInfo.Index("index_audio_oscillogram_asset_id", false, Arrays.asList("asset_id"), Arrays.asList("ASC")));
        final TableInfo _infoAudioOscillogram = new TableInfo("audio_oscillogram", _columnsAudioOscillogram, _foreignKeysAudioOscillogram, _indicesAudioOscillogram);
        final TableInfo _existingAudioOscillogram = TableInfo.read(db, "audio_oscillogram");
        if (!_infoAudioOscillogram.equals(_existingAudioOscillogram)) {
          return new RoomOpenHelper.ValidationResult(false, "audio_oscillogram(com.pelnodor.luma.data.cache.model.project.CachedAudioOscillogram).\n"
                  + " Expected:\n" + _infoAudioOscillogram + "\n" + " Found:\n" + _existingAudioOscillogram);
        }
        // layout_scheme_size_table holds two REAL fractions and an id supplied by the caller.
        final HashMap<String, TableInfo.Column> _columnsLayoutSchemeSizeTable = new HashMap<String, TableInfo.Column>(3);
        _columnsLayoutSchemeSizeTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLayoutSchemeSizeTable.put("fractionX", new TableInfo.Column("fractionX", "REAL", true, 0, null, 1));
        _columnsLayoutSchemeSizeTable.put("fractionY", new TableInfo.Column("fractionY", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLayoutSchemeSizeTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLayoutSchemeSizeTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLayoutSchemeSizeTable = new TableInfo("layout_scheme_size_table", _columnsLayoutSchemeSizeTable, _foreignKeysLayoutSchemeSizeTable, _indicesLayoutSchemeSizeTable);
        final TableInfo _existingLayoutSchemeSizeTable = TableInfo.read(db, "layout_scheme_size_table");
        if (!_infoLayoutSchemeSizeTable.equals(_existingLayoutSchemeSizeTable)) {
          return new RoomOpenHelper.ValidationResult(false, "layout_scheme_size_table(com.pelnodor.luma.data.cache.model.CachedLayoutSchemeSize).\n"
                  + " Expected:\n" + _infoLayoutSchemeSizeTable + "\n" + " Found:\n" + _existingLayoutSchemeSizeTable);
        }
        // cached_marker is the second child of luma_project and is checked with the same foreign
        // key and index pattern as the tracks.
        final HashMap<String, TableInfo.Column> _columnsCachedMarker = new HashMap<String, TableInfo.Column>(7);
        _columnsCachedMarker.put("marker_id", new TableInfo.Column("marker_id", "INTEGER", true, 1, null, 1));
        _columnsCachedMarker.put("owner_project_id", new TableInfo.Column("owner_project_id", "INTEGER", true, 0, null, 1));
        _columnsCachedMarker.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCachedMarker.put("dateCreated", new TableInfo.Column("dateCreated", "INTEGER", true, 0, null, 1));
        _columnsCachedMarker.put("dateModified", new TableInfo.Column("dateModified", "INTEGER", true, 0, null, 1));
        _columnsCachedMarker.put("colorTag", new TableInfo.Column("colorTag", "TEXT", true, 0, null, 1));
        _columnsCachedMarker.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCachedMarker = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCachedMarker.add(new TableInfo.ForeignKey("luma_project", "CASCADE", "NO ACTION", Arrays.asList("owner_project_id"), Arrays.asList("project_id")));
        final HashSet<TableInfo.Index> _indicesCachedMarker = new HashSet<TableInfo.Index>(1);
        _indicesCachedMarker.add(new TableInfo.Index("index_cached_marker_owner_project_id", false, Arrays.asList("owner_project_id"), Arrays.asList("ASC")));
        final TableInfo _infoCachedMarker = new TableInfo("cached_marker", _columnsCachedMarker, _foreignKeysCachedMarker, _indicesCachedMarker);
        final TableInfo _existingCachedMarker = TableInfo.read(db, "cached_marker");
        if (!_infoCachedMarker.equals(_existingCachedMarker)) {
          return new RoomOpenHelper.ValidationResult(false, "cached_marker(com.pelnodor.luma.data.cache.model.project.CachedMarker).\n"
                  + " Expected:\n" + _infoCachedMarker + "\n" + " Found:\n" + _existingCachedMarker);
        }
        // cached_asset_marker is a child of cached_media_asset through owner_media_asset_id.
        final HashMap<String, TableInfo.Column> _columnsCachedAssetMarker = new HashMap<String, TableInfo.Column>(7);
        _columnsCachedAssetMarker.put("asset_marker_id", new TableInfo.Column("asset_marker_id", "INTEGER", true, 1, null, 1));
        _columnsCachedAssetMarker.put("owner_media_asset_id", new TableInfo.Column("owner_media_asset_id", "INTEGER", true, 0, null, 1));
        _columnsCachedAssetMarker.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCachedAssetMarker.put("dateCreated", new TableInfo.Column("dateCreated", "INTEGER", true, 0, null, 1));
        _columnsCachedAssetMarker.put("dateModified", new TableInfo.Column("dateModified", "INTEGER", true, 0, null, 1));
        _columnsCachedAssetMarker.put("colorTag", new TableInfo.Column("colorTag", "TEXT", true, 0, null, 1));
        _columnsCachedAssetMarker.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCachedAssetMarker = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCachedAssetMarker.add(new TableInfo.ForeignKey("cached_media_asset", "CASCADE", "NO ACTION", Arrays.asList("owner_media_asset_id"), Arrays.asList("media_asset_id")));
        final HashSet<TableInfo.Index> _indicesCachedAssetMarker = new HashSet<TableInfo.Index>(1);
        _indicesCachedAssetMarker.add(new TableInfo.Index("index_cached_asset_marker_owner_media_asset_id", false, Arrays.asList("owner_media_asset_id"), Arrays.asList("ASC")));
        final TableInfo _infoCachedAssetMarker = new TableInfo("cached_asset_marker", _columnsCachedAssetMarker, _foreignKeysCachedAssetMarker, _indicesCachedAssetMarker);
        final TableInfo _existingCachedAssetMarker = TableInfo.read(db, "cached_asset_marker");
        if (!_infoCachedAssetMarker.equals(_existingCachedAssetMarker)) {
          return new RoomOpenHelper.ValidationResult(false, "cached_asset_marker(com.pelnodor.luma.data.cache.model.project.CachedAssetMarker).\n"
                  + " Expected:\n" + _infoCachedAssetMarker + "\n" + " Found:\n" + _existingCachedAssetMarker);
        }
        // audio_track_item has 11 required columns and is a child of cached_media_asset through
        // asset_id.
        final HashMap<String, TableInfo.Column> _columnsAudioTrackItem = new HashMap<String, TableInfo.Column>(11);
        _columnsAudioTrackItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAudioTrackItem.put("asset_id", new TableInfo.Column("asset_id", "INTEGER", true, 0, null, 1));
        _columnsAudioTrackItem.put("track_index", new TableInfo.Column("track_index", "INTEGER", true, 0, null, 1));
        _columnsAudioTrackItem.put("audio_codec", new TableInfo.Column("audio_codec", "TEXT", true, 0, null, 1));
        _columnsAudioTrackItem.put("channel_count", new TableInfo.Column("channel_count", "INTEGER", true, 0, null, 1));
        _columnsAudioTrackItem.put("sample_rate", new TableInfo.Column("sample_rate", "INTEGER", true, 0, null, 1));
        _columnsAudioTrackItem.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, 1));
        _columnsAudioTrackItem.put("pcm_encoding", new TableInfo.Column("pcm_encoding", "INTEGER", true, 0, null, 1));
        _columnsAudioTrackItem.put("audio_extractor_type", new TableInfo.Column("audio_extractor_type", "TEXT", true, 0, null, 1));
        _columnsAudioTrackItem.put("is_ffmpeg_audio_prohibited", new TableInfo.Column("is_ffmpeg_audio_prohibited", "INTEGER", true, 0, null, 1));
        _columnsAudioTrackItem.put("is_toggled", new TableInfo.Column("is_toggled", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAudioTrackItem = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAudioTrackItem.add(new TableInfo.ForeignKey("cached_media_asset", "CASCADE", "NO ACTION", Arrays.asList("asset_id"), Arrays.asList("media_asset_id")));
        final HashSet<TableInfo.Index> _indicesAudioTrackItem = new HashSet<TableInfo.Index>(1);
        _indicesAudioTrackItem.add(new TableInfo.Index("index_audio_track_item_asset_id", false, Arrays.asList("asset_id"), Arrays.asList("ASC")));
        final TableInfo _infoAudioTrackItem = new TableInfo("audio_track_item", _columnsAudioTrackItem, _foreignKeysAudioTrackItem, _indicesAudioTrackItem);
        final TableInfo _existingAudioTrackItem = TableInfo.read(db, "audio_track_item");
        if (!_infoAudioTrackItem.equals(_existingAudioTrackItem)) {
          return new RoomOpenHelper.ValidationResult(false, "audio_track_item(com.pelnodor.luma.data.cache.model.project.CachedAudioTrackItem).\n"
                  + " Expected:\n" + _infoAudioTrackItem + "\n" + " Found:\n" + _existingAudioTrackItem);
        }
        // Reached only when every table matched; the message is null because there is nothing to
        // report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "382eb160763d50866e6f362d3a937a4e", "382eb160763d50866e6f362d3a937a4e");
    // The context and the file name come from the configuration made by the database builder; a
    // null name gives an in-memory database.
    final Context _context = config.context;
    final String _name = config.name;
    // The factory in the configuration creates the actual SQLite helper. The RoomOpenHelper is
    // passed in as its callback, so SQLite's create, upgrade and open events reach the delegate
    // above.
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build());
  }

  /**
   * No automatic migrations are declared, so every version step must come from migrations given to
   * the builder or from a destructive rebuild.
   */
  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
      final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * Empty because no automatic migration needs a spec class.
   */
  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports as required; Room
   * checks these against the converters supplied to the builder.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keys are the DAO interfaces, not the _Impl classes; each implementation supplies its own
    // list through a static call.
    _typeConvertersMap.put(AudioFilterPresetsDao.class, AudioFilterPresetsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VeldaDexPresetsDao.class, VeldaDexPresetsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ImportSourceDao.class, ImportSourceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MediaSourceDao.class, MediaSourceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MediaLibraryDao.class, MediaLibraryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExportDestinationDao.class, ExportDestinationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TransitionInfoDao.class, TransitionInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TitleDao.class, TitleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TitlesShapesDao.class, TitlesShapesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TitlesImagesDao.class, TitlesImagesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TitleStylesDao.class, TitleStylesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoryblocksInfoDao.class, StoryblocksInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CompletedExportsDao.class, CompletedExportsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceFilesDao.class, DeviceFilesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SavedExportStateDao.class, SavedExportStateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserVideoFiltersPresetsDao.class, UserVideoFiltersPresetsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserAudioFiltersPresetsDao.class, UserAudioFiltersPresetsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserVeldaDexFiltersPresetsDao.class, UserVeldaDexFiltersPresetsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LumaProjectDao.class, LumaProjectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelationProjectDao.class, RelationProjectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProxyRenderedDao.class, ProxyRenderedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CachedLutDao.class, CachedLutDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LayoutSchemeSizeDao.class, LayoutSchemeSizeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns one shared AudioFilterPresetsDao_Impl per database. The fast path reads the volatile
   * field without locking. Only the first callers enter the synchronized block, where the repeated
   * null check ensures that two threads racing past the first check still create a single
   * instance.
   */
  @Override
  public AudioFilterPresetsDao getAudioFilterPresets() {
    if (_audioFilterPresetsDao != null) {
      return _audioFilterPresetsDao;
    } else {
      // Locks on this database object, the same monitor that every DAO getter here uses, so the
      // first creation of any DAO briefly blocks the first creation of the others.
      synchronized(this) {
        if(_audioFilterPresetsDao == null) {
          // The implementation receives this database, so its queries go through the same open
          // helper and invalidation tracker.
          _audioFilterPresetsDao = new AudioFilterPresetsDao_Impl(this);
        }
        // Returned while still holding the lock, so the caller gets the instance written by this
        // thread or an earlier one.
        return _audioFilterPresetsDao;
      }
    }
  }

  /**
   * Same double-checked pattern, caching VeldaDexPresetsDao_Impl in its own field.
   */
  @Override
  public VeldaDexPresetsDao getVeldaDexPresets() {
    if (_veldaDexPresetsDao != null) {
      return _veldaDexPresetsDao;
    } else {
      synchronized(this) {
        if(_veldaDexPresetsDao == null) {
          _veldaDexPresetsDao = new VeldaDexPresetsDao_Impl(this);
        }
        return _veldaDexPresetsDao;
      }
    }
  }

  /**
   * Despite the ImportMedia in its name, this getter fills and returns _importSourceDao, an
   * ImportSourceDao_Impl.
   */
  @Override
  public ImportSourceDao getImportMediaSourceDao() {
    if (_importSourceDao != null) {
      return _importSourceDao;
    } else {
      synchronized(this) {
        if(_importSourceDao == null) {
          _importSourceDao = new ImportSourceDao_Impl(this);
        }
        return _importSourceDao;
      }
    }
  }

  /**
   * Creates MediaSourceDao_Impl lazily under the shared lock and then caches it.
   */
  @Override
  public MediaSourceDao getMediaSourceDao() {
    if (_mediaSourceDao != null) {
      return _mediaSourceDao;
    } else {
      synchronized(this) {
        if(_mediaSourceDao == null) {
          _mediaSourceDao = new MediaSourceDao_Impl(this);
        }
        return _mediaSourceDao;
      }
    }
  }

  /**
   * Same lazy, locked creation for MediaLibraryDao_Impl.
   */
  @Override
  public MediaLibraryDao getMediaLibraryDao() {
    if (_mediaLibraryDao != null) {
      return _mediaLibraryDao;
    } else {
      synchronized(this) {
        if(_mediaLibraryDao == null) {
          _mediaLibraryDao = new MediaLibraryDao_Impl(this);
        }
        return _mediaLibraryDao;
      }
    }
  }

  /**
   * Returns the ExportDestinationDao despite the Movie in the getter's name.
   */
  @Override
  public ExportDestinationDao getExportMovieDestinationDao() {
    if (_exportDestinationDao != null) {
      return _exportDestinationDao;
    } else {
      synchronized(this) {
        if(_exportDestinationDao == null) {
          _exportDestinationDao = new ExportDestinationDao_Impl(this);
        }
        return _exportDestinationDao;
      }
    }
  }

  /**
   * Same pattern, caching TransitionInfoDao_Impl.
   */
  @Override
  public TransitionInfoDao getTransitionInfoDao() {
    if (_transitionInfoDao != null) {
      return _transitionInfoDao;
    } else {
      synchronized(this) {
        if(_transitionInfoDao == null) {
          _transitionInfoDao = new TransitionInfoDao_Impl(this);
        }
        return _transitionInfoDao;
      }
    }
  }

  /**
   * Same pattern for TitleDao_Impl.
   */
  @Override
  public TitleDao getTitleDao() {
    if (_titleDao != null) {
      return _titleDao;
    } else {
      synchronized(this) {
        if(_titleDao == null) {
          _titleDao = new TitleDao_Impl(this);
        }
        return _titleDao;
      }
    }
  }

  /**
   * getShapeDao fills _titlesShapesDao with a TitlesShapesDao_Impl.
   */
  @Override
  public TitlesShapesDao getShapeDao() {
    if (_titlesShapesDao != null) {
      return _titlesShapesDao;
    } else {
      synchronized(this) {
        if(_titlesShapesDao == null) {
          _titlesShapesDao = new TitlesShapesDao_Impl(this);
        }
        return _titlesShapesDao;
      }
    }
  }

  /**
   * getImagesDao fills _titlesImagesDao with a TitlesImagesDao_Impl.
   */
  @Override
  public TitlesImagesDao getImagesDao() {
    if (_titlesImagesDao != null) {
      return _titlesImagesDao;
    } else {
      synchronized(this) {
        if(_titlesImagesDao == null) {
          _titlesImagesDao = new TitlesImagesDao_Impl(this);
        }
        return _titlesImagesDao;
      }
    }
  }

  /**
   * getTitleStyleDao fills _titleStylesDao; note the singular Style in the getter's name and the
   * plural in the type's.
   */
  @Override
  public TitleStylesDao getTitleStyleDao() {
    if (_titleStylesDao != null) {
      return _titleStylesDao;
    } else {
      synchronized(this) {
        if(_titleStylesDao == null) {
          _titleStylesDao = new TitleStylesDao_Impl(this);
        }
        return _titleStylesDao;
      }
    }
  }

  @Override
  public StoryblocksInfoDao getStoryblocksInfoDao() {
    if (_storyblocksInfoDao != null) {
      return _storyblocksInfoDao;
    } else {
      synchronized(this) {
        if(_storyblocksInfoDao == null) {
          _storyblocksInfoDao = new StoryblocksInfoDao_Impl(this);
        }
        return _storyblocksInfoDao;
      }
    }
  }

  /**
   * Same pattern, caching CompletedExportsDao_Impl.
   */
  @Override
  public CompletedExportsDao getCompletedExportsDao() {
    if (_completedExportsDao != null) {
      return _completedExportsDao;
    } else {
      synchronized(this) {
        if(_completedExportsDao == null) {
          _completedExportsDao = new CompletedExportsDao_Impl(this);
        }
        return _completedExportsDao;
      }
    }
  }

  /**
   * Same pattern, caching SavedExportStateDao_Impl.
   */
  @Override
  public SavedExportStateDao getSavedExportStateDao() {
    if (_savedExportStateDao != null) {
      return _savedExportStateDao;
    } else {
      synchronized(this) {
        if(_savedExportStateDao == null) {
          _savedExportStateDao = new SavedExportStateDao_Impl(this);
        }
        return _savedExportStateDao;
      }
    }
  }

  /**
   * Same pattern, caching DeviceFilesDao_Impl.
   */
  @Override
  public DeviceFilesDao getDeviceFilesDao() {
    if (_deviceFilesDao != null) {
      return _deviceFilesDao;
    } else {
      synchronized(this) {
        if(_deviceFilesDao == null) {
          _deviceFilesDao = new DeviceFilesDao_Impl(this);
        }
        return _deviceFilesDao;
      }
    }
  }

  /**
   * Same pattern for the video preset DAO.
   */
  @Override
  public UserVideoFiltersPresetsDao getUserVideoFiltersPresetsDao() {
    if (_userVideoFiltersPresetsDao != null) {
      return _userVideoFiltersPresetsDao;
    } else {
      synchronized(this) {
        if(_userVideoFiltersPresetsDao == null) {
          _userVideoFiltersPresetsDao = new UserVideoFiltersPresetsDao_Impl(this);
        }
        return _userVideoFiltersPresetsDao;
      }
    }
  }

  /**
   * Same pattern for the audio preset DAO.
   */
  @Override
  public UserAudioFiltersPresetsDao getUserAudioFiltersPresetsDao() {
    if (_userAudioFiltersPresetsDao != null) {
      return _userAudioFiltersPresetsDao;
    } else {
      synchronized(this) {
        if(_userAudioFiltersPresetsDao == null) {
          _userAudioFiltersPresetsDao = new UserAudioFiltersPresetsDao_Impl(this);
        }
        return _userAudioFiltersPresetsDao;
      }
    }
  }

  /**
   * Same pattern for the veldaDex preset DAO.
   */
  @Override
  public UserVeldaDexFiltersPresetsDao getUserVeldaDexFiltersPresetsDao() {
    if (_userVeldaDexFiltersPresetsDao != null) {
      return _userVeldaDexFiltersPresetsDao;
    } else {
      synchronized(this) {
        if(_userVeldaDexFiltersPresetsDao == null) {
          _userVeldaDexFiltersPresetsDao = new UserVeldaDexFiltersPresetsDao_Impl(this);
        }
        return _userVeldaDexFiltersPresetsDao;
      }
    }
  }

  /**
   * Same pattern, caching the project DAO.
   */
  @Override
  public LumaProjectDao getLumaProjectDao() {
    if (_lumaProjectDao != null) {
      return _lumaProjectDao;
    } else {
      synchronized(this) {
        if(_lumaProjectDao == null) {
          _lumaProjectDao = new LumaProjectDao_Impl(this);
        }
        return _lumaProjectDao;
      }
    }
  }

  /**
   * Same pattern, caching RelationProjectDao_Impl.
   */
  @Override
  public RelationProjectDao getRelationProjectDao() {
    if (_relationProjectDao != null) {
      return _relationProjectDao;
    } else {
      synchronized(this) {
        if(_relationProjectDao == null) {
          _relationProjectDao = new RelationProjectDao_Impl(this);
        }
        return _relationProjectDao;
      }
    }
  }

  /**
   * Same pattern, caching ProxyRenderedDao_Impl.
   */
  @Override
  public ProxyRenderedDao getProxyRenderedDao() {
    if (_proxyRenderedDao != null) {
      return _proxyRenderedDao;
    } else {
      synchronized(this) {
        if(_proxyRenderedDao == null) {
          _proxyRenderedDao = new ProxyRenderedDao_Impl(this);
        }
        return _proxyRenderedDao;
      }
    }
  }

  /**
   * getLutDao fills _cachedLutDao with a CachedLutDao_Impl.
   */
  @Override
  public CachedLutDao getLutDao() {
    if (_cachedLutDao != null) {
      return _cachedLutDao;
    } else {
      synchronized(this) {
        if(_cachedLutDao == null) {
          _cachedLutDao = new CachedLutDao_Impl(this);
        }
        return _cachedLutDao;
      }
    }
  }

  /**
   * Same pattern, caching LayoutSchemeSizeDao_Impl.
   */
  @Override
  public LayoutSchemeSizeDao getLayoutSchemeSizeDao() {
    if (_layoutSchemeSizeDao != null) {
      return _layoutSchemeSizeDao;
    } else {
      synchronized(this) {
        if(_layoutSchemeSizeDao == null) {
          _layoutSchemeSizeDao = new LayoutSchemeSizeDao_Impl(this);
        }
        return _layoutSchemeSizeDao;
      }
    }
  }
}

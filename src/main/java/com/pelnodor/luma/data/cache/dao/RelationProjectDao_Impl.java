package com.pelnodor.luma.data.cache.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.pelnodor.luma.data.cache.converter.AspectRatioTypeConverter;
import com.pelnodor.luma.data.cache.converter.AudioTrackEffectMapConverter;
import com.pelnodor.luma.data.cache.converter.ColorSpaceTypeConverter;
import com.pelnodor.luma.data.cache.converter.DateConverter;
import com.pelnodor.luma.data.cache.converter.DomainExtractorTypeConverter;
import com.pelnodor.luma.data.cache.converter.EffectRoomConverters;
import com.pelnodor.luma.data.cache.converter.FilesConverter;
import com.pelnodor.luma.data.cache.converter.FilmstripGrabbingStateConverter;
import com.pelnodor.luma.data.cache.converter.FloatListConverter;
import com.pelnodor.luma.data.cache.converter.FrameRateTypeConverter;
import com.pelnodor.luma.data.cache.converter.ProjectColorConverter;
import com.pelnodor.luma.data.cache.converter.TitleConverter;
import com.pelnodor.luma.data.cache.model.project.CachedLumaProject;
import com.pelnodor.luma.data.cache.model.project.LumaProjectWithTracks;
import java.util.concurrent.Callable;
import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.pelnodor.luma.data.cache.model.project.CachedAssetMarker;
import com.pelnodor.luma.data.cache.model.project.CachedAudioOscillogram;
import com.pelnodor.luma.data.cache.model.project.CachedAudioTrackEffectMap;
import com.pelnodor.luma.data.cache.model.project.CachedAudioTrackItem;
import com.pelnodor.luma.data.cache.model.project.CachedClipAttrs;
import com.pelnodor.luma.data.cache.model.project.CachedLumaTrack;
import com.pelnodor.luma.data.cache.model.project.CachedMarker;
import com.pelnodor.luma.data.cache.model.project.CachedMediaAsset;
import com.pelnodor.luma.data.cache.model.project.CachedMediaAssetEffect;
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState;
import app.filters.animation.CommonUtils;
import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import com.pelnodor.luma.data.cache.model.project.LumaTracksWithAssets;
import com.pelnodor.luma.domain.entity.DomainExtractorType;
import com.pelnodor.luma.domain.entity.Effect;
import com.pelnodor.luma.domain.entity.project.color.ColorTag;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.pelnodor.luma.domain.entity.gallery.DeviceFile;
import com.pelnodor.luma.domain.entity.remote.RemoteAudioFile;
import com.pelnodor.luma.domain.entity.remote.RemoteVideoFile;
import com.pelnodor.luma.domain.entity.title.TitleModel;
import androidx.collection.LongSparseArray;
import androidx.collection.LongSparseArray;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import com.pelnodor.luma.data.cache.model.project.LumaAssetWithRelations;
import java.util.Collections;
import androidx.sqlite.db.SupportSQLiteStatement;
import android.os.CancellationSignal;
import com.google.android.gms.internal.measurement.g6_2;
import com.pelnodor.luma.domain.entity.helpsettings.CleanupReverseAssetValues;
import com.bumptech.glide.d_2;
import com.pelnodor.luma.domain.entity.AspectRatioType;
import com.pelnodor.luma.domain.entity.ColorSpaceType;
import com.pelnodor.luma.domain.entity.FilmstripGrabbingState;
import com.pelnodor.luma.domain.entity.FrameRateType;
import java.util.Date;
import androidx.room.RoomSQLiteQuery;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Room-generated implementation of RelationProjectDao. Each converter is held once per DAO
 * instance and shared by every statement, and each adapter or shared statement is bound to the
 * same database.
 */
public final class RelationProjectDao_Impl implements RelationProjectDao {
  private final ProjectColorConverter __projectColorConverter = new ProjectColorConverter();

  private final FrameRateTypeConverter __frameRateTypeConverter = new FrameRateTypeConverter();

  private final AspectRatioTypeConverter __aspectRatioTypeConverter = new AspectRatioTypeConverter();

  private final ColorSpaceTypeConverter __colorSpaceTypeConverter = new ColorSpaceTypeConverter();

  private final DateConverter __dateConverter = new DateConverter();

  private final FilmstripGrabbingStateConverter __filmstripGrabbingStateConverter = new FilmstripGrabbingStateConverter();

  private final DomainExtractorTypeConverter __domainExtractorTypeConverter = new DomainExtractorTypeConverter();

  private final TitleConverter __titleConverter = new TitleConverter();

  private final FilesConverter __filesConverter = new FilesConverter();

  private final EffectRoomConverters __effectRoomConverters = new EffectRoomConverters();

  private final AudioTrackEffectMapConverter __audioTrackEffectMapConverter = new AudioTrackEffectMapConverter();

  private final FloatListConverter __floatListConverter = new FloatListConverter();

  private final RoomDatabase __db;

  /**
   * Insertion and deletion/update adapters each cover one entity type; adapters not used in this
   * file still belong to the same database.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCachedLumaProject;

  private final EntityInsertionAdapter __insertionAdapterOfCachedMarker;

  private final EntityInsertionAdapter __insertionAdapterOfCachedAssetMarker;

  private final EntityInsertionAdapter __insertionAdapterOfCachedLumaTrack;

  private final EntityInsertionAdapter __insertionAdapterOfCachedMediaAsset;

  private final EntityInsertionAdapter __insertionAdapterOfCachedMediaAssetEffect;

  private final EntityInsertionAdapter __insertionAdapterOfCachedAudioTrackEffectMap;

  private final EntityInsertionAdapter __insertionAdapterOfCachedAudioOscillogram;

  private final EntityInsertionAdapter __insertionAdapterOfCachedAudioTrackItem;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCachedLumaProject;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCachedMarker;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCachedAssetMarker;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCachedMediaAsset;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCachedLumaProject;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMarker;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProjectMarkers;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAssetMarker;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAssetMarkers;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProjectTracks;

  @Override
  public Object delete(final CachedLumaProject cachedLumaProject,
      final Continuation<? super Unit> continuation) {
    // The callable is handed off with the continuation, so the caller suspends and the delete runs
    // there rather than on the caller's thread; the callable returns Unit.INSTANCE to resume it.
    return com.bumptech.glide.d_2.z(__db, (Callable<Unit>) () -> {
      // The delete runs inside an explicit transaction so the row removal is applied as a single
      // unit or not at all.
      __db.beginTransaction();
      try {
        __deletionAdapterOfCachedLumaProject.handle(cachedLumaProject);
        // Marks the transaction as committed; if handle() throws, this line is skipped and
        // endTransaction() rolls the delete back.
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        // Runs on both success and failure so the transaction begun above is always closed and the
        // database is not left holding it open.
        __db.endTransaction();
      }
    }, continuation);
  }

  @Override
  public Object delete(final LumaProjectWithTracks item,
      final Continuation<? super Unit> continuation) {
    // The overload taking the relation object passes this DAO to the interface's default
    // implementation, which decides which rows to remove; nothing here opens a transaction for it.
    return RelationProjectDao.DefaultImpls.delete(this, item, continuation);
  }

  // Creates the insert, delete and update adapters and the prepared statements for the project cache tables.
  public RelationProjectDao_Impl(@NonNull final RoomDatabase __db) {
    // All adapters and statements below share this database, so their writes go through the same
    // connection and transactions.
    this.__db = __db;
    this.__insertionAdapterOfCachedLumaProject = new EntityInsertionAdapter<CachedLumaProject>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, CachedLumaProject value) {
        statement.bindLong(1, value.getId());
        if (value.getUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUuid());
        }
        if (value.getProjectName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getProjectName());
        }
        if (value.getNotes() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getNotes());
        }
        // The converter turns the color tag into text; if it returns null, the column is written
        // as NULL rather than failing.
        final String _tmp = RelationProjectDao_Impl.getProjectColorConverter(RelationProjectDao_Impl.this).fromProjectColor(value.getColorTag());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        final String _tmp_1 = RelationProjectDao_Impl.getFrameRateTypeConverter(RelationProjectDao_Impl.this).fromFrameRateType(value.getFrameRateType());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        final String _tmp_2 = RelationProjectDao_Impl.getAspectRatioTypeConverter(RelationProjectDao_Impl.this).fromAspectRatioType(value.getAspectRatioType());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_2);
        }
        final String _tmp_3 = RelationProjectDao_Impl.getColorSpaceTypeConverter(RelationProjectDao_Impl.this).fromColorSpaceType(value.getColorSpaceType());
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_3);
        }
        // The date converter result is bound as a long with no null check, so it must return a
        // number for every project.
        statement.bindLong(9, RelationProjectDao_Impl.getDateConverter(RelationProjectDao_Impl.this).fromDate(value.getCreated()));
        statement.bindLong(10, RelationProjectDao_Impl.getDateConverter(RelationProjectDao_Impl.this).fromDate(value.getModified()));
        statement.bindLong(11, value.getBackgroundColor());
        if (value.getCreatedInVersion() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getCreatedInVersion());
        }
        // Selection is kept as 1 or 0.
        final int _tmp_4 = value.isSelected() ? 1 : 0;
        statement.bindLong(13, _tmp_4);
        statement.bindDouble(14, value.getScaleFactor());
        statement.bindDouble(15, value.getPlayHeadPosition());
        statement.bindDouble(16, value.getDuckStartTime());
        statement.bindDouble(17, value.getDuckStartDuration());
        statement.bindDouble(18, value.getDuckEndTime());
        statement.bindDouble(19, value.getDuckEndDuration());
        statement.bindDouble(20, value.getDuckVolume());
        statement.bindDouble(21, value.getDuckThreshold());
        final String _tmp_5 = RelationProjectDao_Impl.getFilmstripGrabbingStateConverter(RelationProjectDao_Impl.this).fromFilmstripGrabbingStateType(value.getFilmstripGrabbingState());
        if (_tmp_5 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_5);
        }
        if (value.getUserMediaFolderUri() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getUserMediaFolderUri());
        }
        // The volume state is stored in two flat columns. When it is null, both columns are
        // written as NULL together, so reading back must treat them as one unit.
        final AllTracksVolumeState _tmpAllTracksVolumeState = value.getAllTracksVolumeState();
        if (_tmpAllTracksVolumeState != null) {
          final int _tmp_6 = _tmpAllTracksVolumeState.isMuted() ? 1 : 0;
          // The muted flag is written as 1 or 0, since SQLite has no boolean type.
          statement.bindLong(24, _tmp_6);
          statement.bindDouble(25, _tmpAllTracksVolumeState.getVolumeDb());
        } else {
          statement.bindNull(24);
          statement.bindNull(25);
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // Every bind index above must match this column list position by position: 25 columns, 25
        // placeholders. A project id of 0 becomes NULL through nullif, so SQLite assigns a new row
        // id instead of storing 0. INSERT OR REPLACE deletes any row that clashes on a unique key
        // and writes the new one in its place.
        return "INSERT OR REPLACE INTO `luma_project` (`project_id`,`uuid`,`project_name`,`notes`,`colorTag`,`frameRateType`,`aspectRatioType`,`colorSpaceType`,`created`,`modified`,`backgroundColor`,`createdInVersion`,`isSelected`,`scaleFactor`,`playHeadPosition`,`duckStartTime`,`duckStartDuration`,`duckEndTime`,`duckEndDuration`,`duckVolume`,`duckThreshold`,`filmstripGrabbingState`,`userMediaFolderUri`,`isMuted`,`volumeDb`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfCachedMarker = new EntityInsertionAdapter<CachedMarker>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, CachedMarker value) {
        statement.bindLong(1, value.getMarkerId());
        statement.bindLong(2, value.getOwnerProjectId());
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        statement.bindLong(4, value.getDateCreated());
        statement.bindLong(5, value.getDateModified());
        final String _tmp = RelationProjectDao_Impl.getProjectColorConverter(RelationProjectDao_Impl.this).fromProjectColor(value.getColorTag());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        statement.bindLong(7, value.getPosition());
      }

      @Override
      @NonNull
      public String createQuery() {
        // A marker id of 0 is turned into NULL so a fresh marker gets an assigned key; a nonzero
        // id overwrites that marker.
        return "INSERT OR REPLACE INTO `cached_marker` (`marker_id`,`owner_project_id`,`name`,`dateCreated`,`dateModified`,`colorTag`,`position`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfCachedAssetMarker = new EntityInsertionAdapter<CachedAssetMarker>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, CachedAssetMarker value) {
        statement.bindLong(1, value.getMarkerId());
        statement.bindLong(2, value.getOwnerMediaAssetId());
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        statement.bindLong(4, value.getDateCreated());
        statement.bindLong(5, value.getDateModified());
        final String _tmp = RelationProjectDao_Impl.getProjectColorConverter(RelationProjectDao_Impl.this).fromProjectColor(value.getColorTag());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        statement.bindLong(7, value.getPosition());
      }

      @Override
      @NonNull
      public String createQuery() {
        // Same key rule as project markers: 0 gets a new key, and any other value replaces the row
        // with that key.
        return "INSERT OR REPLACE INTO `cached_asset_marker` (`asset_marker_id`,`owner_media_asset_id`,`name`,`dateCreated`,`dateModified`,`colorTag`,`position`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfCachedLumaTrack = new EntityInsertionAdapter<CachedLumaTrack>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, CachedLumaTrack value) {
        statement.bindLong(1, value.getLumaTrackId());
        statement.bindLong(2, value.getOwnerProjectId());
        statement.bindLong(3, value.getLevel());
        if (value.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getName());
        }
        // The four track flags are each written as 1 or 0, in the column order canLink, isLocked,
        // isHidden, isMuted.
        final int _tmp = value.getCanLink() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = value.isLocked() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        final int _tmp_2 = value.isHidden() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        final int _tmp_3 = value.isMuted() ? 1 : 0;
        statement.bindLong(8, _tmp_3);
        statement.bindDouble(9, value.getVolume());
      }

      @Override
      @NonNull
      public String createQuery() {
        // The track id is bound as given, with no nullif, so every track must carry its own
        // nonzero id. Two tracks sharing an id replace each other through OR REPLACE.
        return "INSERT OR REPLACE INTO `cached_luma_track` (`luma_track_id`,`owner_project_id`,`level`,`name`,`canLink`,`isLocked`,`isHidden`,`isMuted`,`volume`) VALUES (?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfCachedMediaAsset = new EntityInsertionAdapter<CachedMediaAsset>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, CachedMediaAsset value) {
        statement.bindLong(1, value.getMediaAssetId());
        statement.bindLong(2, value.getAssetType());
        statement.bindLong(3, value.getOwnerLumaTrackId());
        if (value.getColorTagName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getColorTagName());
        }
        if (value.getNotes() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getNotes());
        }
        if (value.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getName());
        }
        statement.bindDouble(7, value.getScale());
        statement.bindLong(8, value.getDuration());
        statement.bindLong(9, value.getOrigDuration());
        statement.bindLong(10, value.getStartPosition());
        statement.bindLong(11, value.getOffset());
        statement.bindLong(12, value.getTrimPosition());
        final int _tmp = value.isSelected() ? 1 : 0;
        statement.bindLong(13, _tmp);
        final int _tmp_1 = value.getCanLinked() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        // The link target is a nullable boxed number; null means no linked asset and is stored as
        // NULL.
        if (value.getLinkToAssetId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, value.getLinkToAssetId());
        }
        statement.bindLong(16, value.getLinkToFramePosition());
        final int _tmp_2 = value.getHasAudio() ? 1 : 0;
        statement.bindLong(17, _tmp_2);
        // A missing project frame rate is kept as NULL, not as 0.
        if (value.getProjectFrameRate() == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, value.getProjectFrameRate());
        }
        if (value.getAssetId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getAssetId());
        }
        statement.bindLong(20, value.getVideoBitrate());
        statement.bindDouble(21, value.getVideoRotation());
        statement.bindLong(22, value.getAudioBitrate());
        statement.bindLong(23, value.getAudioSampleRate());
        statement.bindLong(24, value.getChannelCount());
        statement.bindLong(25, value.getPcmEncoding());
        final int _tmp_3 = value.isFfmpegAudioProhibited() ? 1 : 0;
        statement.bindLong(26, _tmp_3);
        // Audio and video extractor types go through the same converter; each may come back null
        // and is then written as NULL.
        final String _tmp_4 = RelationProjectDao_Impl.getDomainExtractorTypeConverter(RelationProjectDao_Impl.this).fromExtractorType(value.getAudioExtractorType());
        if (_tmp_4 == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, _tmp_4);
        }
        final String _tmp_5 = RelationProjectDao_Impl.getDomainExtractorTypeConverter(RelationProjectDao_Impl.this).fromExtractorType(value.getVideoExtractorType());
        if (_tmp_5 == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmp_5);
        }
        statement.bindLong(29, value.getAssetHeight());
        statement.bindLong(30, value.getAssetWidth());
        if (value.getSrc() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, value.getSrc());
        }
        statement.bindLong(32, value.getCreationDateTime());
        if (value.getFilePath() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, value.getFilePath());
        }
        final int _tmp_6 = value.isReversedToggleState() ? 1 : 0;
        statement.bindLong(34, _tmp_6);
        if (value.getToggledSrc() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, value.getToggledSrc());
        }
        if (value.getToggledFilePath() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, value.getToggledFilePath());
        }
        statement.bindLong(37, value.getToggledAssetHeight());
        statement.bindLong(38, value.getToggledAssetWidth());
        statement.bindDouble(39, value.getToggledVideoRotation());
        statement.bindLong(40, value.getToggledColorStandard());
        statement.bindLong(41, value.getToggledColorTransfer());
        if (value.getToggledKeyFrameInterval() == null) {
          statement.bindNull(42);
        } else {
          statement.bindDouble(42, value.getToggledKeyFrameInterval());
        }
        if (value.getToggledAudioCodec() == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, value.getToggledAudioCodec());
        }
        statement.bindLong(44, value.getToggledChannelCount());
        statement.bindDouble(45, value.getRatio());
        statement.bindDouble(46, value.getFrameRate());
        if (value.getKeyFrameInterval() == null) {
          statement.bindNull(47);
        } else {
          statement.bindDouble(47, value.getKeyFrameInterval());
        }
        if (value.getOrigResolutionSrc() == null) {
          statement.bindNull(48);
        } else {
          statement.bindString(48, value.getOrigResolutionSrc());
        }
        if (value.getOrigResolutionFilePath() == null) {
          statement.bindNull(49);
        } else {
          statement.bindString(49, value.getOrigResolutionFilePath());
        }
        statement.bindLong(50, value.getOrigResolutionWidth());
        statement.bindLong(51, value.getOrigResolutionHeight());
        statement.bindDouble(52, value.getOrigVideoRotation());
        statement.bindLong(53, value.getOrigColorStandard());
        statement.bindLong(54, value.getOrigColorTransfer());
        if (value.getOrigKeyFrameInterval() == null) {
          statement.bindNull(55);
        } else {
          statement.bindDouble(55, value.getOrigKeyFrameInterval());
        }
        final int _tmp_7 = value.isProxyRequired() ? 1 : 0;
        statement.bindLong(56, _tmp_7);
        final int _tmp_8 = value.isUnsupportedVideo() ? 1 : 0;
        statement.bindLong(57, _tmp_8);
        if (value.getVideoCodec() == null) {
          statement.bindNull(58);
        } else {
          statement.bindString(58, value.getVideoCodec());
        }
        if (value.getAudioCodec() == null) {
          statement.bindNull(59);
        } else {
          statement.bindString(59, value.getAudioCodec());
        }
        statement.bindLong(60, value.getColorStandard());
        statement.bindLong(61, value.getColorTransfer());
        statement.bindLong(62, value.getFileSize());
        // The title model is stored as the text the converter returns; null is written as NULL.
        final String _tmp_9 = RelationProjectDao_Impl.getTitleConverter(RelationProjectDao_Impl.this).toDb(value.getTitleModel());
        if (_tmp_9 == null) {
          statement.bindNull(63);
        } else {
          statement.bindString(63, _tmp_9);
        }
        if (value.getTransitionEffectId() == null) {
          statement.bindNull(64);
        } else {
          statement.bindLong(64, value.getTransitionEffectId());
        }
        // Remote video, remote audio and device file each use their own converter method, and a
        // null result gives a NULL column.
        final String _tmp_10 = RelationProjectDao_Impl.getFilesConverter(RelationProjectDao_Impl.this).videoToString(value.getRemoteVideoFile());
        if (_tmp_10 == null) {
          statement.bindNull(65);
        } else {
          statement.bindString(65, _tmp_10);
        }
        final String _tmp_11 = RelationProjectDao_Impl.getFilesConverter(RelationProjectDao_Impl.this).audioToString(value.getRemoteAudioFile());
        if (_tmp_11 == null) {
          statement.bindNull(66);
        } else {
          statement.bindString(66, _tmp_11);
        }
        final String _tmp_12 = RelationProjectDao_Impl.getFilesConverter(RelationProjectDao_Impl.this).fileToString(value.getDeviceFile());
        if (_tmp_12 == null) {
          statement.bindNull(67);
        } else {
          statement.bindString(67, _tmp_12);
        }
        final int _tmp_13 = value.isExistFile() ? 1 : 0;
        statement.bindLong(68, _tmp_13);
        // Clip A attributes are flattened into two columns; a null attribute object writes NULL to
        // both, never to one alone.
        final CachedClipAttrs _tmpClipAAttrs = value.getClipAAttrs();
        if (_tmpClipAAttrs != null) {
          statement.bindLong(69, _tmpClipAAttrs.getClipId());
          statement.bindLong(70, _tmpClipAAttrs.getDuration());
        } else {
          statement.bindNull(69);
          statement.bindNull(70);
        }
        // Clip B follows the same rule as clip A, using indexes 71 and 72.
        final CachedClipAttrs _tmpClipBAttrs = value.getClipBAttrs();
        if (_tmpClipBAttrs != null) {
          statement.bindLong(71, _tmpClipBAttrs.getClipId());
          statement.bindLong(72, _tmpClipBAttrs.getDuration());
        } else {
          statement.bindNull(71);
          statement.bindNull(72);
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // Unlike the project, marker and oscillogram inserts, this has no nullif on the id, so an
        // id of 0 is stored as the value 0 rather than getting a new key. A second asset with id 0
        // would then replace the first. The 72 placeholders line up with bind indexes 1 to 72 in
        // the bind method above.
        return "INSERT OR REPLACE INTO `cached_media_asset` (`media_asset_id`,`asset_type`,`owner_luma_track_id`,`color_tag`,`notes`,`name`,`scale`,`duration`,`orig_duration`,`start_position`,`offset`,`trim_position`,`is_selected`,`can_linked`,`link_to_asset_id`,`link_to_frame_position`,`has_audio`,`project_frame_rate`,`asset_id`,`video_bitrate`,`video_rotation`,`audio_bitrate`,`audio_sample_rate`,`channelCount`,`pcm_encoding`,`is_ffmpeg_audio_prohibited`,`audio_extractor_type`,`video_extractor_type`,`asset_height`,`asset_width`,`src`,`creation_date_time`,`file_path`,`is_reserved_toggle_state`,`toggled_src`,`toggled_file_path`,`toggled_asset_height`,`toggled_asset_width`,`toggled_video_rotation`,`toggled_color_standard`,`toggled_color_transfer`,`toggled_key_frame_interval`,`toggled_audio_codec`,`toggled_channel_count`,`ratio`,`frame_rate`,`key_frame_interval`,`orig_resolution_src`,`orig_resolution_file_path`,`orig_resolution_width`,`orig_resolution_height`,`orig_video_rotation`,`orig_color_standard`,`orig_color_tarnsfer`,`orig_key_frame_interval`,`is_proxy_required`,`is_unsupported_video`,`video_codec`,`audio_codec`,`color_standard`,`color_transfer`,`file_size`,`title_model`,`transition_effect_id`,`remote_video_file`,`remote_auido_file`,`device_file`,`is_exist_file`,`clip_a_attrs_clip_id`,`clip_a_attrs_duration`,`clip_b_attrs_clip_id`,`clip_b_attrs_duration`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfCachedMediaAssetEffect = new EntityInsertionAdapter<CachedMediaAssetEffect>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, CachedMediaAssetEffect value) {
        statement.bindLong(1, value.getMediaAssetEffectId());
        statement.bindLong(2, value.getOwnerMediaAssetId());
        // The effect is stored as the converter's text; a null result becomes NULL.
        final String _tmp = RelationProjectDao_Impl.getEffectRoomConverters(RelationProjectDao_Impl.this).fromEffect(value.getEffect());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // The effect id is bound without nullif, so the caller must supply it. An existing row
        // with the same id is replaced, not duplicated.
        return "INSERT OR REPLACE INTO `cached_media_asset_effect` (`mediaAssetEffectId`,`owner_media_asset_id`,`effect`) VALUES (?,?,?)";
      }
    };
    this.__insertionAdapterOfCachedAudioTrackEffectMap = new EntityInsertionAdapter<CachedAudioTrackEffectMap>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, CachedAudioTrackEffectMap value) {
        statement.bindLong(1, value.getMediaAssetEffectId());
        statement.bindLong(2, value.getOwnerMediaAssetId());
        // The map is saved as one text value from the converter; null becomes NULL.
        final String _tmp = RelationProjectDao_Impl.getAudioTrackEffectMapConverter(RelationProjectDao_Impl.this).fromMap(value.getAudioTrackEffectMap());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // A map id of 0 becomes NULL, so SQLite assigns the key for new rows; nonzero ids replace
        // the matching row.
        return "INSERT OR REPLACE INTO `cached_audio_track_effect_map` (`mediaAssetEffectId`,`owner_media_asset_id`,`audioTrackEffectMap`) VALUES (nullif(?, 0),?,?)";
      }
    };
    this.__insertionAdapterOfCachedAudioOscillogram = new EntityInsertionAdapter<CachedAudioOscillogram>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, CachedAudioOscillogram value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getAssetId());
        // The point list is written as one text value; a null result leaves the column NULL.
        final String _tmp = RelationProjectDao_Impl.getFloatListConverter(RelationProjectDao_Impl.this).toDB(value.getPoints());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        statement.bindLong(4, value.getOffset());
        statement.bindLong(5, value.getTrimPosition());
        final int _tmp_1 = value.isExactGrabbing() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        final int _tmp_2 = value.isToggled() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
      }

      @Override
      @NonNull
      public String createQuery() {
        // A zero id makes SQLite pick the key; a nonzero id replaces the stored oscillogram with
        // that id.
        return "INSERT OR REPLACE INTO `audio_oscillogram` (`id`,`asset_id`,`points`,`offset`,`trim_position`,`is_exact`,`is_toggled`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfCachedAudioTrackItem = new EntityInsertionAdapter<CachedAudioTrackItem>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, CachedAudioTrackItem value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getAssetId());
        statement.bindLong(3, value.getTrackIndex());
        if (value.getAudioCodec() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getAudioCodec());
        }
        statement.bindLong(5, value.getChannelCount());
        statement.bindLong(6, value.getSampleRateHz());
        if (value.getLanguage() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getLanguage());
        }
        statement.bindLong(8, value.getPcmEncoding());
        // The extractor type uses the same converter as the media asset columns, so both tables
        // hold values in one format.
        final String _tmp = RelationProjectDao_Impl.getDomainExtractorTypeConverter(RelationProjectDao_Impl.this).fromExtractorType(value.getAudioExtractorType());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp);
        }
        final int _tmp_1 = value.isFfmpegAudioProhibited() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        final int _tmp_2 = value.isToggled() ? 1 : 0;
        statement.bindLong(11, _tmp_2);
      }

      @Override
      @NonNull
      public String createQuery() {
        // As with the oscillogram, id 0 means insert as new, and any other id overwrites.
        return "INSERT OR REPLACE INTO `audio_track_item` (`id`,`asset_id`,`track_index`,`audio_codec`,`channel_count`,`sample_rate`,`language`,`pcm_encoding`,`audio_extractor_type`,`is_ffmpeg_audio_prohibited`,`is_toggled`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfCachedLumaProject = new EntityDeletionOrUpdateAdapter<CachedLumaProject>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, CachedLumaProject value) {
        statement.bindLong(1, value.getId());
      }

      @Override
      @NonNull
      public String createQuery() {
        // Only the id is bound, so a project value with any other field values still deletes the
        // row whose id matches. An id with no row deletes nothing.
        return "DELETE FROM `luma_project` WHERE `project_id` = ?";
      }
    };
    this.__updateAdapterOfCachedMarker = new EntityDeletionOrUpdateAdapter<CachedMarker>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, CachedMarker value) {
        statement.bindLong(1, value.getMarkerId());
        statement.bindLong(2, value.getOwnerProjectId());
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        statement.bindLong(4, value.getDateCreated());
        statement.bindLong(5, value.getDateModified());
        final String _tmp = RelationProjectDao_Impl.getProjectColorConverter(RelationProjectDao_Impl.this).fromProjectColor(value.getColorTag());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        statement.bindLong(7, value.getPosition());
        // The WHERE id comes from the same getter as the SET id, so this update can never move a
        // marker to a new key.
        statement.bindLong(8, value.getMarkerId());
      }

      @Override
      @NonNull
      public String createQuery() {
        // UPDATE OR ABORT fails the statement on a constraint clash and rolls back only its own
        // change. A marker whose id matches no row updates nothing and raises no error.
        return "UPDATE OR ABORT `cached_marker` SET `marker_id` = ?,`owner_project_id` = ?,`name` = ?,`dateCreated` = ?,`dateModified` = ?,`colorTag` = ?,`position` = ? WHERE `marker_id` = ?";
      }
    };
    this.__updateAdapterOfCachedAssetMarker = new EntityDeletionOrUpdateAdapter<CachedAssetMarker>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, CachedAssetMarker value) {
        statement.bindLong(1, value.getMarkerId());
        statement.bindLong(2, value.getOwnerMediaAssetId());
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        statement.bindLong(4, value.getDateCreated());
        statement.bindLong(5, value.getDateModified());
        final String _tmp = RelationProjectDao_Impl.getProjectColorConverter(RelationProjectDao_Impl.this).fromProjectColor(value.getColorTag());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        statement.bindLong(7, value.getPosition());
        // The key is bound twice, in the SET list and in the WHERE clause, from one getter, so the
        // key column keeps its value.
        statement.bindLong(8, value.getMarkerId());
      }

      @Override
      @NonNull
      public String createQuery() {
        // The SET list holds 7 values and the WHERE holds one more, for 8 placeholders bound as
        // indexes 1 to 8.
        return "UPDATE OR ABORT `cached_asset_marker` SET `asset_marker_id` = ?,`owner_media_asset_id` = ?,`name` = ?,`dateCreated` = ?,`dateModified` = ?,`colorTag` = ?,`position` = ? WHERE `asset_marker_id` = ?";
      }
    };
    this.__updateAdapterOfCachedMediaAsset = new EntityDeletionOrUpdateAdapter<CachedMediaAsset>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, CachedMediaAsset value) {
        statement.bindLong(1, value.getMediaAssetId());
        statement.bindLong(2, value.getAssetType());
        statement.bindLong(3, value.getOwnerLumaTrackId());
        if (value.getColorTagName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getColorTagName());
        }
        if (value.getNotes() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getNotes());
        }
        if (value.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getName());
        }
        statement.bindDouble(7, value.getScale());
        statement.bindLong(8, value.getDuration());
        statement.bindLong(9, value.getOrigDuration());
        statement.bindLong(10, value.getStartPosition());
        statement.bindLong(11, value.getOffset());
        statement.bindLong(12, value.getTrimPosition());
        final int _tmp = value.isSelected() ? 1 : 0;
        statement.bindLong(13, _tmp);
        final int _tmp_1 = value.getCanLinked() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        if (value.getLinkToAssetId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, value.getLinkToAssetId());
        }
        statement.bindLong(16, value.getLinkToFramePosition());
        final int _tmp_2 = value.getHasAudio() ? 1 : 0;
        statement.bindLong(17, _tmp_2);
        if (value.getProjectFrameRate() == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, value.getProjectFrameRate());
        }
        if (value.getAssetId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getAssetId());
        }
        statement.bindLong(20, value.getVideoBitrate());
        statement.bindDouble(21, value.getVideoRotation());
        statement.bindLong(22, value.getAudioBitrate());
        statement.bindLong(23, value.getAudioSampleRate());
        statement.bindLong(24, value.getChannelCount());
        statement.bindLong(25, value.getPcmEncoding());
        final int _tmp_3 = value.isFfmpegAudioProhibited() ? 1 : 0;
        statement.bindLong(26, _tmp_3);
        final String _tmp_4 = RelationProjectDao_Impl.getDomainExtractorTypeConverter(RelationProjectDao_Impl.this).fromExtractorType(value.getAudioExtractorType());
        if (_tmp_4 == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, _tmp_4);
        }
        final String _tmp_5 = RelationProjectDao_Impl.getDomainExtractorTypeConverter(RelationProjectDao_Impl.this).fromExtractorType(value.getVideoExtractorType());
        if (_tmp_5 == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmp_5);
        }
        statement.bindLong(29, value.getAssetHeight());
        statement.bindLong(30, value.getAssetWidth());
        if (value.getSrc() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, value.getSrc());
        }
        statement.bindLong(32, value.getCreationDateTime());
        if (value.getFilePath() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, value.getFilePath());
        }
        final int _tmp_6 = value.isReversedToggleState() ? 1 : 0;
        statement.bindLong(34, _tmp_6);
        if (value.getToggledSrc() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, value.getToggledSrc());
        }
        if (value.getToggledFilePath() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, value.getToggledFilePath());
        }
        statement.bindLong(37, value.getToggledAssetHeight());
        statement.bindLong(38, value.getToggledAssetWidth());
        statement.bindDouble(39, value.getToggledVideoRotation());
        statement.bindLong(40, value.getToggledColorStandard());
        statement.bindLong(41, value.getToggledColorTransfer());
        if (value.getToggledKeyFrameInterval() == null) {
          statement.bindNull(42);
        } else {
          statement.bindDouble(42, value.getToggledKeyFrameInterval());
        }
        if (value.getToggledAudioCodec() == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, value.getToggledAudioCodec());
        }
        statement.bindLong(44, value.getToggledChannelCount());
        statement.bindDouble(45, value.getRatio());
        statement.bindDouble(46, value.getFrameRate());
        if (value.getKeyFrameInterval() == null) {
          statement.bindNull(47);
        } else {
          statement.bindDouble(47, value.getKeyFrameInterval());
        }
        if (value.getOrigResolutionSrc() == null) {
          statement.bindNull(48);
        } else {
          statement.bindString(48, value.getOrigResolutionSrc());
        }
        if (value.getOrigResolutionFilePath() == null) {
          statement.bindNull(49);
        } else {
          statement.bindString(49, value.getOrigResolutionFilePath());
        }
        statement.bindLong(50, value.getOrigResolutionWidth());
        statement.bindLong(51, value.getOrigResolutionHeight());
        statement.bindDouble(52, value.getOrigVideoRotation());
        statement.bindLong(53, value.getOrigColorStandard());
        statement.bindLong(54, value.getOrigColorTransfer());
        if (value.getOrigKeyFrameInterval() == null) {
          statement.bindNull(55);
        } else {
          statement.bindDouble(55, value.getOrigKeyFrameInterval());
        }
        final int _tmp_7 = value.isProxyRequired() ? 1 : 0;
        statement.bindLong(56, _tmp_7);
        final int _tmp_8 = value.isUnsupportedVideo() ? 1 : 0;
        statement.bindLong(57, _tmp_8);
        if (value.getVideoCodec() == null) {
          statement.bindNull(58);
        } else {
          statement.bindString(58, value.getVideoCodec());
        }
        if (value.getAudioCodec() == null) {
          statement.bindNull(59);
        } else {
          statement.bindString(59, value.getAudioCodec());
        }
        statement.bindLong(60, value.getColorStandard());
        statement.bindLong(61, value.getColorTransfer());
        statement.bindLong(62, value.getFileSize());
        final String _tmp_9 = RelationProjectDao_Impl.getTitleConverter(RelationProjectDao_Impl.this).toDb(value.getTitleModel());
        if (_tmp_9 == null) {
          statement.bindNull(63);
        } else {
          statement.bindString(63, _tmp_9);
        }
        if (value.getTransitionEffectId() == null) {
          statement.bindNull(64);
        } else {
          statement.bindLong(64, value.getTransitionEffectId());
        }
        final String _tmp_10 = RelationProjectDao_Impl.getFilesConverter(RelationProjectDao_Impl.this).videoToString(value.getRemoteVideoFile());
        if (_tmp_10 == null) {
          statement.bindNull(65);
        } else {
          statement.bindString(65, _tmp_10);
        }
        final String _tmp_11 = RelationProjectDao_Impl.getFilesConverter(RelationProjectDao_Impl.this).audioToString(value.getRemoteAudioFile());
        if (_tmp_11 == null) {
          statement.bindNull(66);
        } else {
          statement.bindString(66, _tmp_11);
        }
        final String _tmp_12 = RelationProjectDao_Impl.getFilesConverter(RelationProjectDao_Impl.this).fileToString(value.getDeviceFile());
        if (_tmp_12 == null) {
          statement.bindNull(67);
        } else {
          statement.bindString(67, _tmp_12);
        }
        final int _tmp_13 = value.isExistFile() ? 1 : 0;
        statement.bindLong(68, _tmp_13);
        final CachedClipAttrs _tmpClipAAttrs = value.getClipAAttrs();
        if (_tmpClipAAttrs != null) {
          statement.bindLong(69, _tmpClipAAttrs.getClipId());
          statement.bindLong(70, _tmpClipAAttrs.getDuration());
        } else {
          statement.bindNull(69);
          statement.bindNull(70);
        }
        final CachedClipAttrs _tmpClipBAttrs = value.getClipBAttrs();
        if (_tmpClipBAttrs != null) {
          statement.bindLong(71, _tmpClipBAttrs.getClipId());
          statement.bindLong(72, _tmpClipBAttrs.getDuration());
        } else {
          statement.bindNull(71);
          statement.bindNull(72);
        }
        // Index 73 is the WHERE key; indexes 1 to 72 follow the SET order, which matches the
        // insert column order.
        statement.bindLong(73, value.getMediaAssetId());
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT stops only this statement on a constraint clash. An asset id with no row leaves
        // the table unchanged.
        return "UPDATE OR ABORT `cached_media_asset` SET `media_asset_id` = ?,`asset_type` = ?,`owner_luma_track_id` = ?,`color_tag` = ?,`notes` = ?,`name` = ?,`scale` = ?,`duration` = ?,`orig_duration` = ?,`start_position` = ?,`offset` = ?,`trim_position` = ?,`is_selected` = ?,`can_linked` = ?,`link_to_asset_id` = ?,`link_to_frame_position` = ?,`has_audio` = ?,`project_frame_rate` = ?,`asset_id` = ?,`video_bitrate` = ?,`video_rotation` = ?,`audio_bitrate` = ?,`audio_sample_rate` = ?,`channelCount` = ?,`pcm_encoding` = ?,`is_ffmpeg_audio_prohibited` = ?,`audio_extractor_type` = ?,`video_extractor_type` = ?,`asset_height` = ?,`asset_width` = ?,`src` = ?,`creation_date_time` = ?,`file_path` = ?,`is_reserved_toggle_state` = ?,`toggled_src` = ?,`toggled_file_path` = ?,`toggled_asset_height` = ?,`toggled_asset_width` = ?,`toggled_video_rotation` = ?,`toggled_color_standard` = ?,`toggled_color_transfer` = ?,`toggled_key_frame_interval` = ?,`toggled_audio_codec` = ?,`toggled_channel_count` = ?,`ratio` = ?,`frame_rate` = ?,`key_frame_interval` = ?,`orig_resolution_src` = ?,`orig_resolution_file_path` = ?,`orig_resolution_width` = ?,`orig_resolution_height` = ?,`orig_video_rotation` = ?,`orig_color_standard` = ?,`orig_color_tarnsfer` = ?,`orig_key_frame_interval` = ?,`is_proxy_required` = ?,`is_unsupported_video` = ?,`video_codec` = ?,`audio_codec` = ?,`color_standard` = ?,`color_transfer` = ?,`file_size` = ?,`title_model` = ?,`transition_effect_id` = ?,`remote_video_file` = ?,`remote_auido_file` = ?,`device_file` = ?,`is_exist_file` = ?,`clip_a_attrs_clip_id` = ?,`clip_a_attrs_duration` = ?,`clip_b_attrs_clip_id` = ?,`clip_b_attrs_duration` = ? WHERE `media_asset_id` = ?";
      }
    };
    this.__updateAdapterOfCachedLumaProject = new EntityDeletionOrUpdateAdapter<CachedLumaProject>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, CachedLumaProject value) {
        statement.bindLong(1, value.getId());
        if (value.getUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUuid());
        }
        if (value.getProjectName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getProjectName());
        }
        if (value.getNotes() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getNotes());
        }
        final String _tmp = RelationProjectDao_Impl.getProjectColorConverter(RelationProjectDao_Impl.this).fromProjectColor(value.getColorTag());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        final String _tmp_1 = RelationProjectDao_Impl.getFrameRateTypeConverter(RelationProjectDao_Impl.this).fromFrameRateType(value.getFrameRateType());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        final String _tmp_2 = RelationProjectDao_Impl.getAspectRatioTypeConverter(RelationProjectDao_Impl.this).fromAspectRatioType(value.getAspectRatioType());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_2);
        }
        final String _tmp_3 = RelationProjectDao_Impl.getColorSpaceTypeConverter(RelationProjectDao_Impl.this).fromColorSpaceType(value.getColorSpaceType());
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_3);
        }
        statement.bindLong(9, RelationProjectDao_Impl.getDateConverter(RelationProjectDao_Impl.this).fromDate(value.getCreated()));
        statement.bindLong(10, RelationProjectDao_Impl.getDateConverter(RelationProjectDao_Impl.this).fromDate(value.getModified()));
        statement.bindLong(11, value.getBackgroundColor());
        if (value.getCreatedInVersion() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getCreatedInVersion());
        }
        final int _tmp_4 = value.isSelected() ? 1 : 0;
        statement.bindLong(13, _tmp_4);
        statement.bindDouble(14, value.getScaleFactor());
        statement.bindDouble(15, value.getPlayHeadPosition());
        statement.bindDouble(16, value.getDuckStartTime());
        statement.bindDouble(17, value.getDuckStartDuration());
        statement.bindDouble(18, value.getDuckEndTime());
        statement.bindDouble(19, value.getDuckEndDuration());
        statement.bindDouble(20, value.getDuckVolume());
        statement.bindDouble(21, value.getDuckThreshold());
        final String _tmp_5 = RelationProjectDao_Impl.getFilmstripGrabbingStateConverter(RelationProjectDao_Impl.this).fromFilmstripGrabbingStateType(value.getFilmstripGrabbingState());
        if (_tmp_5 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_5);
        }
        if (value.getUserMediaFolderUri() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getUserMediaFolderUri());
        }
        final AllTracksVolumeState _tmpAllTracksVolumeState = value.getAllTracksVolumeState();
        if (_tmpAllTracksVolumeState != null) {
          final int _tmp_6 = _tmpAllTracksVolumeState.isMuted() ? 1 : 0;
          statement.bindLong(24, _tmp_6);
          statement.bindDouble(25, _tmpAllTracksVolumeState.getVolumeDb());
        } else {
          statement.bindNull(24);
          statement.bindNull(25);
        }
        // Index 26 feeds the WHERE clause, after the 25 SET values, so the row is found by its
        // current id.
        statement.bindLong(26, value.getId());
      }

      @Override
      @NonNull
      public String createQuery() {
        // Indexes 1 to 25 follow the SET order here; the trailing placeholder is the key.
        return "UPDATE OR ABORT `luma_project` SET `project_id` = ?,`uuid` = ?,`project_name` = ?,`notes` = ?,`colorTag` = ?,`frameRateType` = ?,`aspectRatioType` = ?,`colorSpaceType` = ?,`created` = ?,`modified` = ?,`backgroundColor` = ?,`createdInVersion` = ?,`isSelected` = ?,`scaleFactor` = ?,`playHeadPosition` = ?,`duckStartTime` = ?,`duckStartDuration` = ?,`duckEndTime` = ?,`duckEndDuration` = ?,`duckVolume` = ?,`duckThreshold` = ?,`filmstripGrabbingState` = ?,`userMediaFolderUri` = ?,`isMuted` = ?,`volumeDb` = ? WHERE `project_id` = ?";
      }
    };
    this.__preparedStmtOfDeleteMarker = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // This shared statement is compiled once and reused across calls; it removes at most the
        // one marker with this id.
        final String _query = "DELETE FROM cached_marker WHERE marker_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteProjectMarkers = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // This removes every marker of the given project; a project with no markers gives zero
        // deleted rows.
        final String _query = "DELETE FROM cached_marker WHERE owner_project_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAssetMarker = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // This removes a single asset marker by its key.
        final String _query = "DELETE FROM cached_asset_marker WHERE asset_marker_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllAssetMarkers = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // This removes all markers of one media asset at once.
        final String _query = "DELETE FROM cached_asset_marker WHERE owner_media_asset_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteProjectTracks = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // This removes every track of the given project; the tracks' media assets are not touched
        // by this statement.
        final String _query = "DELETE FROM cached_luma_track WHERE owner_project_id =?";
        return _query;
      }
    };
  }

  // Fills each owner project's list in the map with its tracks, each paired with the media assets
  // attached to that track.
  private void __fetchRelationshipcachedLumaTrackAscomPelnodorLumaDataCacheModelProjectLumaTracksWithAssets(
      final LongSparseArray _map) {
    // With no owner ids there is nothing to load, and an IN clause with no placeholders is never
    // built.
    if (_map.isEmpty()) {
      return;
    }
    // Owner ids are bound as one placeholder each, and 999 keeps every query within that bound.
    // With 2500 ids this method recurses on chunks of 999, 999 and 502, and the existing lists
    // from the caller's map are reused so rows land in them directly.
    if (_map.size() > 999) {
      LongSparseArray _tmpInnerMap = new LongSparseArray(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        final long _tmpKey = _map.keyAt(_mapIndex);
        _tmpInnerMap.put(_tmpKey, _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipcachedLumaTrackAscomPelnodorLumaDataCacheModelProjectLumaTracksWithAssets(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial chunk; with an exact multiple of 999 the counter is back at 0 and
      // nothing more is sent.
      if(_tmpIndex > 0) {
        __fetchRelationshipcachedLumaTrackAscomPelnodorLumaDataCacheModelProjectLumaTracksWithAssets(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = CommonUtils.newBuilder("SELECT `luma_track_id`,`owner_project_id`,`level`,`name`,`canLink`,`isLocked`,`isHidden`,`isMuted`,`volume` FROM `cached_luma_track` WHERE `owner_project_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per owner id and no others, so the argument count equals the number of
    // keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The true flag differs from the other relation queries; it is passed only for this query,
    // which also drives a nested asset fetch.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "owner_project_id");
      // If the owner column is missing from the result, rows cannot be matched to owners, so the
      // lists are left as they are.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfLumaTrackId = 0;
      final int _cursorIndexOfOwnerProjectId = 1;
      final int _cursorIndexOfLevel = 2;
      final int _cursorIndexOfName = 3;
      final int _cursorIndexOfCanLink = 4;
      final int _cursorIndexOfIsLocked = 5;
      final int _cursorIndexOfIsHidden = 6;
      final int _cursorIndexOfIsMuted = 7;
      final int _cursorIndexOfVolume = 8;
      final LongSparseArray _map_1 = new LongSparseArray();
      while (_cursor.moveToNext()) {
        // Keys are track ids, not owner ids, so they can be used to look up the assets belonging
        // to each track.
        final long _tmpKey = _cursor.getLong(_cursorIndexOfLumaTrackId);
        ArrayList _tmpLumaAssetRelation_1;
        // Only adds an empty list when the id is not yet present, so two rows with the same track
        // id share one list.
        _tmpLumaAssetRelation_1 = (ArrayList) _map_1.get(_tmpKey, null);
        if (_tmpLumaAssetRelation_1 == null) {
          _tmpLumaAssetRelation_1 = new ArrayList<>();
          _map_1.put(_tmpKey, _tmpLumaAssetRelation_1);
        }
      }
      // The cursor is read twice: the first pass only gathers track ids, then it rewinds so the
      // second pass can build tracks once the assets for every id are loaded.
      _cursor.moveToPosition(-1);
      // Assets must be fetched before the second pass, since each track's asset list is looked up
      // from this map while the tracks are built.
      __fetchRelationshipcachedMediaAssetAscomPelnodorLumaDataCacheModelProjectLumaAssetWithRelations(_map_1);
      while (_cursor.moveToNext()) {
        final long _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        // Rows whose owner id has no list in the map are skipped, which happens only if the query
        // returns an id that was not asked for.
        final ArrayList<LumaTracksWithAssets> _tmpRelation = (ArrayList<LumaTracksWithAssets>) _map.get(_tmpKey_1, null);
        if (_tmpRelation != null) {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfLumaTrackId);
          final long _tmpOwnerProjectId;
          _tmpOwnerProjectId = _cursor.getLong(_cursorIndexOfOwnerProjectId);
          final int _tmpLevel;
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final boolean _tmpCanLink;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfCanLink);
          // Booleans are stored as integers; any nonzero value reads as true.
          _tmpCanLink = _tmp != 0;
          final boolean _tmpIsLocked;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocked);
          _tmpIsLocked = _tmp_1 != 0;
          final boolean _tmpIsHidden;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsHidden);
          _tmpIsHidden = _tmp_2 != 0;
          final boolean _tmpIsMuted;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsMuted);
          _tmpIsMuted = _tmp_3 != 0;
          final float _tmpVolume;
          _tmpVolume = _cursor.getFloat(_cursorIndexOfVolume);
          final CachedLumaTrack _tmpLumaTrack;
          _tmpLumaTrack = new CachedLumaTrack(_tmpId,_tmpOwnerProjectId,_tmpLevel,_tmpName,_tmpCanLink,_tmpIsLocked,_tmpIsHidden,_tmpIsMuted,_tmpVolume);
          ArrayList _tmpMediaAssetsRelation;
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfLumaTrackId);
          _tmpMediaAssetsRelation = (ArrayList) _map_1.get(_tmpKey_2, null);
          // A track with no asset rows gets an empty list, never null.
          if (_tmpMediaAssetsRelation == null) {
            _tmpMediaAssetsRelation = new ArrayList<>();
          }
          final LumaTracksWithAssets _item_1 = new LumaTracksWithAssets(_tmpLumaTrack,_tmpMediaAssetsRelation);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closed in finally so the cursor is released even if a converter or constructor throws
      // partway through.
      _cursor.close();
    }
  }

  // Fills each owner project's list in the map with its markers; the cursor column order must
  // match the fixed indexes below.
  private void __fetchRelationshipcachedMarkerAscomPelnodorLumaDataCacheModelProjectCachedMarker(
      final LongSparseArray _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      LongSparseArray _tmpInnerMap = new LongSparseArray(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        final long _tmpKey = _map.keyAt(_mapIndex);
        _tmpInnerMap.put(_tmpKey, _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipcachedMarkerAscomPelnodorLumaDataCacheModelProjectCachedMarker(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipcachedMarkerAscomPelnodorLumaDataCacheModelProjectCachedMarker(_tmpInnerMap);
      }
      return;
    }
    // The column list fixes the positions read below; reordering columns here means updating the
    // index constants too.
    final StringBuilder _stringBuilder = CommonUtils.newBuilder("SELECT `marker_id`,`owner_project_id`,`name`,`dateCreated`,`dateModified`,`colorTag`,`position` FROM `cached_marker` WHERE `owner_project_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "owner_project_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfMarkerId = 0;
      final int _cursorIndexOfOwnerProjectId = 1;
      final int _cursorIndexOfName = 2;
      final int _cursorIndexOfDateCreated = 3;
      final int _cursorIndexOfDateModified = 4;
      final int _cursorIndexOfColorTag = 5;
      final int _cursorIndexOfPosition = 6;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<CachedMarker> _tmpRelation = (ArrayList<CachedMarker>) _map.get(_tmpKey, null);
        if (_tmpRelation != null) {
          final int _tmpMarkerId;
          _tmpMarkerId = _cursor.getInt(_cursorIndexOfMarkerId);
          final long _tmpOwnerProjectId;
          _tmpOwnerProjectId = _cursor.getLong(_cursorIndexOfOwnerProjectId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final long _tmpDateCreated;
          _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
          final long _tmpDateModified;
          _tmpDateModified = _cursor.getLong(_cursorIndexOfDateModified);
          final ColorTag _tmpColorTag;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfColorTag)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfColorTag);
          }
          // A null stored color is passed to the converter as null, so the converter decides what
          // a missing tag becomes.
          _tmpColorTag = __projectColorConverter.toProjectColor(_tmp);
          final long _tmpPosition;
          _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
          final CachedMarker _item_1;
          _item_1 = new CachedMarker(_tmpMarkerId,_tmpOwnerProjectId,_tmpName,_tmpDateCreated,_tmpDateModified,_tmpColorTag,_tmpPosition);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each media asset's list in the map with its asset markers, keyed by the owning media
  // asset id.
  private void __fetchRelationshipcachedAssetMarkerAscomPelnodorLumaDataCacheModelProjectCachedAssetMarker(
      final LongSparseArray _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      LongSparseArray _tmpInnerMap = new LongSparseArray(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        final long _tmpKey = _map.keyAt(_mapIndex);
        _tmpInnerMap.put(_tmpKey, _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipcachedAssetMarkerAscomPelnodorLumaDataCacheModelProjectCachedAssetMarker(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipcachedAssetMarkerAscomPelnodorLumaDataCacheModelProjectCachedAssetMarker(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = CommonUtils.newBuilder("SELECT `asset_marker_id`,`owner_media_asset_id`,`name`,`dateCreated`,`dateModified`,`colorTag`,`position` FROM `cached_asset_marker` WHERE `owner_media_asset_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "owner_media_asset_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfAssetMarkerId = 0;
      final int _cursorIndexOfOwnerMediaAssetId = 1;
      final int _cursorIndexOfName = 2;
      final int _cursorIndexOfDateCreated = 3;
      final int _cursorIndexOfDateModified = 4;
      final int _cursorIndexOfColorTag = 5;
      final int _cursorIndexOfPosition = 6;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<CachedAssetMarker> _tmpRelation = (ArrayList<CachedAssetMarker>) _map.get(_tmpKey, null);
        if (_tmpRelation != null) {
          final int _tmpAssetMarkerId;
          _tmpAssetMarkerId = _cursor.getInt(_cursorIndexOfAssetMarkerId);
          final int _tmpOwnerMediaAssetId;
          // The owner id is matched as a long but stored on the entity as an int, so ids beyond
          // the int range would not round-trip.
          _tmpOwnerMediaAssetId = _cursor.getInt(_cursorIndexOfOwnerMediaAssetId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final long _tmpDateCreated;
          _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
          final long _tmpDateModified;
          _tmpDateModified = _cursor.getLong(_cursorIndexOfDateModified);
          final ColorTag _tmpColorTag;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfColorTag)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfColorTag);
          }
          _tmpColorTag = __projectColorConverter.toProjectColor(_tmp);
          final long _tmpPosition;
          _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
          final CachedAssetMarker _item_1;
          _item_1 = new CachedAssetMarker(_tmpAssetMarkerId,_tmpOwnerMediaAssetId,_tmpName,_tmpDateCreated,_tmpDateModified,_tmpColorTag,_tmpPosition);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Unlike the list relations, this loads at most one effect map per media asset and stores it as
  // that key's value.
  private void __fetchRelationshipcachedAudioTrackEffectMapAscomPelnodorLumaDataCacheModelProjectCachedAudioTrackEffectMap(
      final LongSparseArray _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      LongSparseArray _tmpInnerMap = new LongSparseArray(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Chunks here carry only keys with null values, because results are written into the chunk
        // map and must be copied back into the caller's map after each chunk is fetched.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipcachedAudioTrackEffectMapAscomPelnodorLumaDataCacheModelProjectCachedAudioTrackEffectMap(_tmpInnerMap);
          // Merges this chunk's results into the caller's map; without it the rows loaded for this
          // chunk would be lost when the chunk map is replaced.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipcachedAudioTrackEffectMapAscomPelnodorLumaDataCacheModelProjectCachedAudioTrackEffectMap(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = CommonUtils.newBuilder("SELECT `mediaAssetEffectId`,`owner_media_asset_id`,`audioTrackEffectMap` FROM `cached_audio_track_effect_map` WHERE `owner_media_asset_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "owner_media_asset_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfMediaAssetEffectId = 0;
      final int _cursorIndexOfOwnerMediaAssetId = 1;
      final int _cursorIndexOfAudioTrackEffectMap = 2;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // compact the map first, then binary-search its keys for this owner id
        if (!_map.isEmpty()) { // isEmpty() compacts (gc) when garbage is set
          _map.size(); // size() compacts (gc) when garbage is set
        }
        // Here the map holds owner ids to single results rather than lists, so a hit overwrites
        // the value for that key; with several rows per owner id, the last row read wins.
        if (_map.containsKey(_tmpKey)) {
          final int _tmpMediaAssetEffectId;
          _tmpMediaAssetEffectId = _cursor.getInt(_cursorIndexOfMediaAssetEffectId);
          final int _tmpOwnerMediaAssetId;
          _tmpOwnerMediaAssetId = _cursor.getInt(_cursorIndexOfOwnerMediaAssetId);
          final Map<Integer, Effect.Audio> _tmpAudioTrackEffectMap;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfAudioTrackEffectMap)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfAudioTrackEffectMap);
          }
          _tmpAudioTrackEffectMap = __audioTrackEffectMapConverter.toMap(_tmp);
          final CachedAudioTrackEffectMap _item_1;
          _item_1 = new CachedAudioTrackEffectMap(_tmpMediaAssetEffectId,_tmpOwnerMediaAssetId,_tmpAudioTrackEffectMap);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each asset's list in the map with its audio track items; null text columns stay null
  // rather than empty.
  private void __fetchRelationshipaudioTrackItemAscomPelnodorLumaDataCacheModelProjectCachedAudioTrackItem(
      final LongSparseArray _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      LongSparseArray _tmpInnerMap = new LongSparseArray(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        final long _tmpKey = _map.keyAt(_mapIndex);
        _tmpInnerMap.put(_tmpKey, _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipaudioTrackItemAscomPelnodorLumaDataCacheModelProjectCachedAudioTrackItem(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipaudioTrackItemAscomPelnodorLumaDataCacheModelProjectCachedAudioTrackItem(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = CommonUtils.newBuilder("SELECT `id`,`asset_id`,`track_index`,`audio_codec`,`channel_count`,`sample_rate`,`language`,`pcm_encoding`,`audio_extractor_type`,`is_ffmpeg_audio_prohibited`,`is_toggled` FROM `audio_track_item` WHERE `asset_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "asset_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfAssetId = 1;
      final int _cursorIndexOfTrackIndex = 2;
      final int _cursorIndexOfAudioCodec = 3;
      final int _cursorIndexOfChannelCount = 4;
      final int _cursorIndexOfSampleRate = 5;
      final int _cursorIndexOfLanguage = 6;
      final int _cursorIndexOfPcmEncoding = 7;
      final int _cursorIndexOfAudioExtractorType = 8;
      final int _cursorIndexOfIsFfmpegAudioProhibited = 9;
      final int _cursorIndexOfIsToggled = 10;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<CachedAudioTrackItem> _tmpRelation = (ArrayList<CachedAudioTrackItem>) _map.get(_tmpKey, null);
        if (_tmpRelation != null) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final int _tmpAssetId;
          _tmpAssetId = _cursor.getInt(_cursorIndexOfAssetId);
          final int _tmpTrackIndex;
          _tmpTrackIndex = _cursor.getInt(_cursorIndexOfTrackIndex);
          final String _tmpAudioCodec;
          if (_cursor.isNull(_cursorIndexOfAudioCodec)) {
            _tmpAudioCodec = null;
          } else {
            _tmpAudioCodec = _cursor.getString(_cursorIndexOfAudioCodec);
          }
          final int _tmpChannelCount;
          _tmpChannelCount = _cursor.getInt(_cursorIndexOfChannelCount);
          final int _tmpSampleRate;
          _tmpSampleRate = _cursor.getInt(_cursorIndexOfSampleRate);
          final String _tmpLanguage;
          if (_cursor.isNull(_cursorIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
          }
          final int _tmpPcmEncoding;
          _tmpPcmEncoding = _cursor.getInt(_cursorIndexOfPcmEncoding);
          final DomainExtractorType _tmpAudioExtractorType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfAudioExtractorType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfAudioExtractorType);
          }
          // A null extractor type string is passed to the converter unchanged.
          _tmpAudioExtractorType = __domainExtractorTypeConverter.toExtractorType(_tmp);
          final boolean _tmpIsFfmpegAudioProhibited;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsFfmpegAudioProhibited);
          _tmpIsFfmpegAudioProhibited = _tmp_1 != 0;
          final boolean _tmpIsToggled;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsToggled);
          _tmpIsToggled = _tmp_2 != 0;
          final CachedAudioTrackItem _item_1;
          _item_1 = new CachedAudioTrackItem(_tmpId,_tmpAssetId,_tmpTrackIndex,_tmpAudioCodec,_tmpChannelCount,_tmpSampleRate,_tmpLanguage,_tmpPcmEncoding,_tmpAudioExtractorType,_tmpIsFfmpegAudioProhibited,_tmpIsToggled);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each asset's list in the map with its oscillograms; the points column holds text that
  // the converter turns into a float list.
  private void __fetchRelationshipaudioOscillogramAscomPelnodorLumaDataCacheModelProjectCachedAudioOscillogram(
      final LongSparseArray _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      LongSparseArray _tmpInnerMap = new LongSparseArray(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        final long _tmpKey = _map.keyAt(_mapIndex);
        _tmpInnerMap.put(_tmpKey, _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipaudioOscillogramAscomPelnodorLumaDataCacheModelProjectCachedAudioOscillogram(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipaudioOscillogramAscomPelnodorLumaDataCacheModelProjectCachedAudioOscillogram(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = CommonUtils.newBuilder("SELECT `id`,`asset_id`,`points`,`offset`,`trim_position`,`is_exact`,`is_toggled` FROM `audio_oscillogram` WHERE `asset_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "asset_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfAssetId = 1;
      final int _cursorIndexOfPoints = 2;
      final int _cursorIndexOfOffset = 3;
      final int _cursorIndexOfTrimPosition = 4;
      final int _cursorIndexOfIsExact = 5;
      final int _cursorIndexOfIsToggled = 6;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<CachedAudioOscillogram> _tmpRelation = (ArrayList<CachedAudioOscillogram>) _map.get(_tmpKey, null);
        if (_tmpRelation != null) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final int _tmpAssetId;
          _tmpAssetId = _cursor.getInt(_cursorIndexOfAssetId);
          final List<Float> _tmpPoints;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfPoints)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfPoints);
          }
          // A null points column is handed to the converter as null, so what an empty or missing
          // list becomes is up to the converter.
          _tmpPoints = __floatListConverter.fromDB(_tmp);
          final long _tmpOffset;
          _tmpOffset = _cursor.getLong(_cursorIndexOfOffset);
          final long _tmpTrimPosition;
          _tmpTrimPosition = _cursor.getLong(_cursorIndexOfTrimPosition);
          final boolean _tmpIsExact;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsExact);
          _tmpIsExact = _tmp_1 != 0;
          final boolean _tmpIsToggled;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsToggled);
          _tmpIsToggled = _tmp_2 != 0;
          final CachedAudioOscillogram _item_1;
          _item_1 = new CachedAudioOscillogram(_tmpId,_tmpAssetId,_tmpPoints,_tmpOffset,_tmpTrimPosition,_tmpIsExact,_tmpIsToggled);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills the map with cached media assets whose clip B id is one of its keys;
  // more than 999 keys are loaded in chunks of 999.
  private void __fetchRelationshipcachedMediaAssetAscomPelnodorLumaDataCacheModelProjectCachedMediaAsset(
      final LongSparseArray _map) {
    if (_map.isEmpty()) {
      return;
    }
    // SQLite accepts at most 999 bound parameters by default, so a larger key set is split into
    // chunks. For example, 2100 keys run as 999, 999 and 102.
    if (_map.size() > 999) {
      LongSparseArray _tmpInnerMap = new LongSparseArray(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      while (_mapIndex < _map.size()) {
        // Only the key is copied into the chunk; null stands in as the value until the recursive
        // call fills it.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _tmpIndex++;
        _mapIndex++;
        if (_tmpIndex == 999) {
          // Each chunk has at most 999 keys, so the recursive call always takes the direct query
          // path below.
          __fetchRelationshipcachedMediaAssetAscomPelnodorLumaDataCacheModelProjectCachedMediaAsset(_tmpInnerMap);
          // Merges the assets loaded for this chunk back into the caller's map under the same
          // keys.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray(999);
          _tmpIndex = 0;
        }
      }
      // Handles the last partial chunk. If the key count is an exact multiple of 999, nothing is
      // left and no query runs.
      if (_tmpIndex > 0) {
        __fetchRelationshipcachedMediaAssetAscomPelnodorLumaDataCacheModelProjectCachedMediaAsset(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      // The keys were loaded chunk by chunk above, so the single query below must not run as well.
      return;
    }
    // The ordinals read from the cursor below follow this column order. Adding, removing or
    // reordering a column here means every getX(n) index must shift to match.
    final StringBuilder _stringBuilder = CommonUtils.newBuilder("SELECT `media_asset_id`,`asset_type`,`owner_luma_track_id`,`color_tag`,`notes`,`name`,`scale`,`duration`,`orig_duration`,`start_position`,`offset`,`trim_position`,`is_selected`,`can_linked`,`link_to_asset_id`,`link_to_frame_position`,`has_audio`,`project_frame_rate`,`asset_id`,`video_bitrate`,`video_rotation`,`audio_bitrate`,`audio_sample_rate`,`channelCount`,`pcm_encoding`,`is_ffmpeg_audio_prohibited`,`audio_extractor_type`,`video_extractor_type`,`asset_height`,`asset_width`,`src`,`creation_date_time`,`file_path`,`is_reserved_toggle_state`,`toggled_src`,`toggled_file_path`,`toggled_asset_height`,`toggled_asset_width`,`toggled_video_rotation`,`toggled_color_standard`,`toggled_color_transfer`,`toggled_key_frame_interval`,`toggled_audio_codec`,`toggled_channel_count`,`ratio`,`frame_rate`,`key_frame_interval`,`orig_resolution_src`,`orig_resolution_file_path`,`orig_resolution_width`,`orig_resolution_height`,`orig_video_rotation`,`orig_color_standard`,`orig_color_tarnsfer`,`orig_key_frame_interval`,`is_proxy_required`,`is_unsupported_video`,`video_codec`,`audio_codec`,`color_standard`,`color_transfer`,`file_size`,`title_model`,`transition_effect_id`,`remote_video_file`,`remote_auido_file`,`device_file`,`is_exist_file`,`clip_a_attrs_clip_id`,`clip_a_attrs_duration`,`clip_b_attrs_clip_id`,`clip_b_attrs_duration` FROM `cached_media_asset` WHERE `clip_b_attrs_clip_id` IN (");
    final int _inputSize = _map.size();
    // One placeholder is appended per key, so the placeholder count always equals the number of
    // values bound below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders; the query adds no other arguments.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0 + _inputSize);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The cursor is closed in the finally block, including on the early return when the key column
    // is missing.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _cursorIndexOfClipId = CursorUtil.getColumnIndex(_cursor, "clip_b_attrs_clip_id");
      // If the key column is absent from the result, the map is returned unchanged and keeps its
      // placeholder values.
      if (_cursorIndexOfClipId == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfClipId);
        // Compacts the map before its key array and key count are read directly on the next line.
        // Otherwise stale or removed entries could be seen.
        _map.size(); // size() compacts (gc) when garbage is set
        // Rows whose clip id does not pass this key check are skipped without being read.
        if ((_map.containsKey(_tmpKey))) {
          final CachedMediaAsset _item_1;
          final int _tmpMediaAssetId;
          _tmpMediaAssetId = _cursor.getInt(0);
          final int _tmpAssetType;
          _tmpAssetType = _cursor.getInt(1);
          final int _tmpOwnerLumaTrackId;
          _tmpOwnerLumaTrackId = _cursor.getInt(2);
          final String _tmpColorTag;
          // String and boxed columns are checked for SQL NULL first. A plain getString or getInt
          // would not keep the null, and a numeric getter yields 0.
          if (_cursor.isNull(3)) {
            _tmpColorTag = null;
          } else {
            _tmpColorTag = _cursor.getString(3);
          }
          final String _tmpNotes;
          if (_cursor.isNull(4)) {
            _tmpNotes = null;
          } else {
            _tmpNotes = _cursor.getString(4);
          }
          final String _tmpName;
          if (_cursor.isNull(5)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(5);
          }
          final float _tmpScale;
          // Primitive columns are read without a null check, so a NULL stored here is read as 0.
          _tmpScale = _cursor.getFloat(6);
          final long _tmpDuration;
          _tmpDuration = _cursor.getLong(7);
          final long _tmpOrigDuration;
          _tmpOrigDuration = _cursor.getLong(8);
          final long _tmpStartPosition;
          _tmpStartPosition = _cursor.getLong(9);
          final long _tmpOffset;
          _tmpOffset = _cursor.getLong(10);
          final long _tmpTrimPosition;
          _tmpTrimPosition = _cursor.getLong(11);
          final boolean _tmpIsSelected;
          final int _tmp;
          // Booleans are stored as integers. Any nonzero value reads as true.
          _tmp = _cursor.getInt(12);
          _tmpIsSelected = _tmp != 0;
          final boolean _tmpCanLinked;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(13);
          _tmpCanLinked = _tmp_1 != 0;
          final Integer _tmpLinkToAssetId;
          // The link target stays null when unset, as a boxed Integer, instead of collapsing to 0.
          if (_cursor.isNull(14)) {
            _tmpLinkToAssetId = null;
          } else {
            _tmpLinkToAssetId = _cursor.getInt(14);
          }
          final long _tmpLinkToFramePosition;
          _tmpLinkToFramePosition = _cursor.getLong(15);
          final boolean _tmpHasAudio;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(16);
          _tmpHasAudio = _tmp_2 != 0;
          final Float _tmpProjectFrameRate;
          if (_cursor.isNull(17)) {
            _tmpProjectFrameRate = null;
          } else {
            _tmpProjectFrameRate = _cursor.getFloat(17);
          }
          final String _tmpAssetId;
          if (_cursor.isNull(18)) {
            _tmpAssetId = null;
          } else {
            _tmpAssetId = _cursor.getString(18);
          }
          final int _tmpVideoBitrate;
          _tmpVideoBitrate = _cursor.getInt(19);
          final float _tmpVideoRotation;
          _tmpVideoRotation = _cursor.getFloat(20);
          final int _tmpAudioBitrate;
          _tmpAudioBitrate = _cursor.getInt(21);
          final int _tmpAudioSampleRate;
          _tmpAudioSampleRate = _cursor.getInt(22);
          final int _tmpChannelCount;
          _tmpChannelCount = _cursor.getInt(23);
          final int _tmpPcmEncoding;
          _tmpPcmEncoding = _cursor.getInt(24);
          final boolean _tmpIsFfmpegAudioProhibited;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(25);
          _tmpIsFfmpegAudioProhibited = _tmp_3 != 0;
          final DomainExtractorType _tmpAudioExtractorType;
          final String _tmp_4;
          if (_cursor.isNull(26)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(26);
          }
          // The converter receives null for a NULL column, so it decides what an absent extractor
          // type becomes.
          _tmpAudioExtractorType = __domainExtractorTypeConverter.toExtractorType(_tmp_4);
          final DomainExtractorType _tmpVideoExtractorType;
          final String _tmp_5;
          if (_cursor.isNull(27)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(27);
          }
          _tmpVideoExtractorType = __domainExtractorTypeConverter.toExtractorType(_tmp_5);
          final int _tmpAssetHeight;
          _tmpAssetHeight = _cursor.getInt(28);
          final int _tmpAssetWidth;
          _tmpAssetWidth = _cursor.getInt(29);
          final String _tmpSrc;
          if (_cursor.isNull(30)) {
            _tmpSrc = null;
          } else {
            _tmpSrc = _cursor.getString(30);
          }
          final long _tmpCreationDateTime;
          _tmpCreationDateTime = _cursor.getLong(31);
          final String _tmpFilePath;
          if (_cursor.isNull(32)) {
            _tmpFilePath = null;
          } else {
            _tmpFilePath = _cursor.getString(32);
          }
          final boolean _tmpIsReservedToggleState;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(33);
          _tmpIsReservedToggleState = _tmp_6 != 0;
          final String _tmpToggledSrc;
          if (_cursor.isNull(34)) {
            _tmpToggledSrc = null;
          } else {
            _tmpToggledSrc = _cursor.getString(34);
          }
          final String _tmpToggledFilePath;
          if (_cursor.isNull(35)) {
            _tmpToggledFilePath = null;
          } else {
            _tmpToggledFilePath = _cursor.getString(35);
          }
          final int _tmpToggledAssetHeight;
          _tmpToggledAssetHeight = _cursor.getInt(36);
          final int _tmpToggledAssetWidth;
          _tmpToggledAssetWidth = _cursor.getInt(37);
          final float _tmpToggledVideoRotation;
          _tmpToggledVideoRotation = _cursor.getFloat(38);
          final int _tmpToggledColorStandard;
          _tmpToggledColorStandard = _cursor.getInt(39);
          final int _tmpToggledColorTransfer;
          _tmpToggledColorTransfer = _cursor.getInt(40);
          final Float _tmpToggledKeyFrameInterval;
          if (_cursor.isNull(41)) {
            _tmpToggledKeyFrameInterval = null;
          } else {
            _tmpToggledKeyFrameInterval = _cursor.getFloat(41);
          }
          final String _tmpToggledAudioCodec;
          if (_cursor.isNull(42)) {
            _tmpToggledAudioCodec = null;
          } else {
            _tmpToggledAudioCodec = _cursor.getString(42);
          }
          final int _tmpToggledChannelCount;
          _tmpToggledChannelCount = _cursor.getInt(43);
          final float _tmpRatio;
          _tmpRatio = _cursor.getFloat(44);
          final float _tmpFrameRate;
          _tmpFrameRate = _cursor.getFloat(45);
          final Float _tmpKeyFrameInterval;
          if (_cursor.isNull(46)) {
            _tmpKeyFrameInterval = null;
          } else {
            _tmpKeyFrameInterval = _cursor.getFloat(46);
          }
          final String _tmpOrigResolutionSrc;
          if (_cursor.isNull(47)) {
            _tmpOrigResolutionSrc = null;
          } else {
            _tmpOrigResolutionSrc = _cursor.getString(47);
          }
          final String _tmpOrigResolutionFilePath;
          if (_cursor.isNull(48)) {
            _tmpOrigResolutionFilePath = null;
          } else {
            _tmpOrigResolutionFilePath = _cursor.getString(48);
          }
          final int _tmpOrigResolutionWidth;
          _tmpOrigResolutionWidth = _cursor.getInt(49);
          final int _tmpOrigResolutionHeight;
          _tmpOrigResolutionHeight = _cursor.getInt(50);
          final float _tmpOrigVideoRotation;
          _tmpOrigVideoRotation = _cursor.getFloat(51);
          final int _tmpOrigColorStandard;
          _tmpOrigColorStandard = _cursor.getInt(52);
          final int _tmpOrigColorTransfer;
          _tmpOrigColorTransfer = _cursor.getInt(53);
          final Float _tmpOrigKeyFrameInterval;
          if (_cursor.isNull(54)) {
            _tmpOrigKeyFrameInterval = null;
          } else {
            _tmpOrigKeyFrameInterval = _cursor.getFloat(54);
          }
          final boolean _tmpIsProxyRequired;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(55);
          _tmpIsProxyRequired = _tmp_7 != 0;
          final boolean _tmpIsUnsupportedVideo;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(56);
          _tmpIsUnsupportedVideo = _tmp_8 != 0;
          final String _tmpVideoCodec;
          if (_cursor.isNull(57)) {
            _tmpVideoCodec = null;
          } else {
            _tmpVideoCodec = _cursor.getString(57);
          }
          final String _tmpAudioCodec;
          if (_cursor.isNull(58)) {
            _tmpAudioCodec = null;
          } else {
            _tmpAudioCodec = _cursor.getString(58);
          }
          final int _tmpColorStandard;
          _tmpColorStandard = _cursor.getInt(59);
          final int _tmpColorTransfer;
          _tmpColorTransfer = _cursor.getInt(60);
          final long _tmpFileSize;
          _tmpFileSize = _cursor.getLong(61);
          final TitleModel _tmpTitleModel;
          final String _tmp_9;
          if (_cursor.isNull(62)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getString(62);
          }
          // The title is stored as a string column and rebuilt by the converter; NULL is passed
          // through to it.
          _tmpTitleModel = __titleConverter.titleFromDb(_tmp_9);
          final Integer _tmpTransitionEffectId;
          if (_cursor.isNull(63)) {
            _tmpTransitionEffectId = null;
          } else {
            _tmpTransitionEffectId = _cursor.getInt(63);
          }
          final RemoteVideoFile _tmpRemoteVideoFile;
          final String _tmp_10;
          if (_cursor.isNull(64)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getString(64);
          }
          // Remote and device file objects are stored as strings and rebuilt by the converter.
          // Each receives null when its column is NULL.
          _tmpRemoteVideoFile = __filesConverter.videoFromString(_tmp_10);
          final RemoteAudioFile _tmpRemoteAudioFile;
          final String _tmp_11;
          if (_cursor.isNull(65)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getString(65);
          }
          _tmpRemoteAudioFile = __filesConverter.audioFromString(_tmp_11);
          final DeviceFile _tmpDeviceFile;
          final String _tmp_12;
          if (_cursor.isNull(66)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getString(66);
          }
          _tmpDeviceFile = __filesConverter.fileFromString(_tmp_12);
          final boolean _tmpIsExistFile;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(67);
          _tmpIsExistFile = _tmp_13 != 0;
          final CachedClipAttrs _tmpClipAAttrs;
          // The embedded clip attrs are null only when both of their columns are NULL. If just one
          // is NULL, an object is still built with 0 in place of that value.
          if (_cursor.isNull(68) && _cursor.isNull(69)) {
            _tmpClipAAttrs = null;
          } else {
            final int _tmplumaClipId;
            _tmplumaClipId = _cursor.getInt(68);
            final long _tmpClipDuration;
            _tmpClipDuration = _cursor.getLong(69);
            _tmpClipAAttrs = new CachedClipAttrs(_tmplumaClipId,_tmpClipDuration);
          }
          final CachedClipAttrs _tmpClipBAttrs;
          // The same rule applies to the clip B pair. Rows fetched by clip B id always have a
          // value in that id column.
          if (_cursor.isNull(70) && _cursor.isNull(71)) {
            _tmpClipBAttrs = null;
          } else {
            final int _tmplumaClipId_1;
            _tmplumaClipId_1 = _cursor.getInt(70);
            final long _tmpClipDuration_1;
            _tmpClipDuration_1 = _cursor.getLong(71);
            _tmpClipBAttrs = new CachedClipAttrs(_tmplumaClipId_1,_tmpClipDuration_1);
          }
          // The constructor's argument order is not the column order. Both clip attrs come before
          // the remote and device files and the exists flag, so an argument here must not be
          // matched to a column by position.
          _item_1 = new CachedMediaAsset(_tmpMediaAssetId,_tmpAssetType,_tmpOwnerLumaTrackId,_tmpColorTag,_tmpNotes,_tmpName,_tmpScale,_tmpDuration,_tmpOrigDuration,_tmpStartPosition,_tmpOffset,_tmpTrimPosition,_tmpIsSelected,_tmpCanLinked,_tmpLinkToAssetId,_tmpLinkToFramePosition,_tmpHasAudio,_tmpProjectFrameRate,_tmpAssetId,_tmpVideoBitrate,_tmpVideoRotation,_tmpAudioBitrate,_tmpAudioSampleRate,_tmpChannelCount,_tmpPcmEncoding,_tmpIsFfmpegAudioProhibited,_tmpAudioExtractorType,_tmpVideoExtractorType,_tmpAssetHeight,_tmpAssetWidth,_tmpSrc,_tmpCreationDateTime,_tmpFilePath,_tmpIsReservedToggleState,_tmpToggledSrc,_tmpToggledFilePath,_tmpToggledAssetHeight,_tmpToggledAssetWidth,_tmpToggledVideoRotation,_tmpToggledColorStandard,_tmpToggledColorTransfer,_tmpToggledKeyFrameInterval,_tmpToggledAudioCodec,_tmpToggledChannelCount,_tmpRatio,_tmpFrameRate,_tmpKeyFrameInterval,_tmpOrigResolutionSrc,_tmpOrigResolutionFilePath,_tmpOrigResolutionWidth,_tmpOrigResolutionHeight,_tmpOrigVideoRotation,_tmpOrigColorStandard,_tmpOrigColorTransfer,_tmpOrigKeyFrameInterval,_tmpIsProxyRequired,_tmpIsUnsupportedVideo,_tmpVideoCodec,_tmpAudioCodec,_tmpColorStandard,_tmpColorTransfer,_tmpFileSize,_tmpTitleModel,_tmpTransitionEffectId,_tmpClipAAttrs,_tmpClipBAttrs,_tmpRemoteVideoFile,_tmpRemoteAudioFile,_tmpDeviceFile,_tmpIsExistFile);
          // The asset is stored under the clip id read from this row. If several rows share a clip
          // id, each put runs in turn in cursor order.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills the map with cached media assets whose clip A id is one of its keys;
  // more than 999 keys are loaded in chunks of 999.
  private void __fetchRelationshipcachedMediaAssetAscomPelnodorLumaDataCacheModelProjectCachedMediaAsset_1(
      final LongSparseArray _map) {
    // An empty key set returns at once, so no query with an empty IN list is built.
    if (_map.isEmpty()) {
      return;
    }
    // This uses the same 999-key chunking as the clip B variant, to stay within the SQLite
    // parameter limit.
    if (_map.size() > 999) {
      LongSparseArray _tmpInnerMap = new LongSparseArray(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      while (_mapIndex < _map.size()) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _tmpIndex++;
        _mapIndex++;
        if (_tmpIndex == 999) {
          // Each chunk has at most 999 keys, so this recursive call runs the direct query.
          __fetchRelationshipcachedMediaAssetAscomPelnodorLumaDataCacheModelProjectCachedMediaAsset_1(_tmpInnerMap);
          // Merges the chunk's loaded assets back under their keys.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray(999);
          _tmpIndex = 0;
        }
      }
      // Runs the final partial chunk, if any keys remain.
      if (_tmpIndex > 0) {
        __fetchRelationshipcachedMediaAssetAscomPelnodorLumaDataCacheModelProjectCachedMediaAsset_1(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    // This is the same column list and order as the clip B query, but it matches on the clip A id.
    // The ordinals below depend on this order.
    final StringBuilder _stringBuilder = CommonUtils.newBuilder("SELECT `media_asset_id`,`asset_type`,`owner_luma_track_id`,`color_tag`,`notes`,`name`,`scale`,`duration`,`orig_duration`,`start_position`,`offset`,`trim_position`,`is_selected`,`can_linked`,`link_to_asset_id`,`link_to_frame_position`,`has_audio`,`project_frame_rate`,`asset_id`,`video_bitrate`,`video_rotation`,`audio_bitrate`,`audio_sample_rate`,`channelCount`,`pcm_encoding`,`is_ffmpeg_audio_prohibited`,`audio_extractor_type`,`video_extractor_type`,`asset_height`,`asset_width`,`src`,`creation_date_time`,`file_path`,`is_reserved_toggle_state`,`toggled_src`,`toggled_file_path`,`toggled_asset_height`,`toggled_asset_width`,`toggled_video_rotation`,`toggled_color_standard`,`toggled_color_transfer`,`toggled_key_frame_interval`,`toggled_audio_codec`,`toggled_channel_count`,`ratio`,`frame_rate`,`key_frame_interval`,`orig_resolution_src`,`orig_resolution_file_path`,`orig_resolution_width`,`orig_resolution_height`,`orig_video_rotation`,`orig_color_standard`,`orig_color_tarnsfer`,`orig_key_frame_interval`,`is_proxy_required`,`is_unsupported_video`,`video_codec`,`audio_codec`,`color_standard`,`color_transfer`,`file_size`,`title_model`,`transition_effect_id`,`remote_video_file`,`remote_auido_file`,`device_file`,`is_exist_file`,`clip_a_attrs_clip_id`,`clip_a_attrs_duration`,`clip_b_attrs_clip_id`,`clip_b_attrs_duration` FROM `cached_media_asset` WHERE `clip_a_attrs_clip_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of placeholders appended for the keys.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0 + _inputSize);
    // SQLite bind indexes start at 1.
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _cursorIndexOfClipId = CursorUtil.getColumnIndex(_cursor, "clip_a_attrs_clip_id");
      // If the key column is absent, the method returns without changes. The finally block still
      // closes the cursor.
      if (_cursorIndexOfClipId == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfClipId);
        // Compacts the map before its internal key array is read directly.
        _map.size(); // size() compacts (gc) when garbage is set
        // Rows whose clip id does not pass the key check are skipped.
        if ((_map.containsKey(_tmpKey))) {
          final CachedMediaAsset _item_1;
          final int _tmpMediaAssetId;
          _tmpMediaAssetId = _cursor.getInt(0);
          final int _tmpAssetType;
          _tmpAssetType = _cursor.getInt(1);
          final int _tmpOwnerLumaTrackId;
          _tmpOwnerLumaTrackId = _cursor.getInt(2);
          final String _tmpColorTag;
          // Nullable text and boxed columns are checked for NULL, because the cursor getters would
          // yield a value such as 0 instead of null.
          if (_cursor.isNull(3)) {
            _tmpColorTag = null;
          } else {
            _tmpColorTag = _cursor.getString(3);
          }
          final String _tmpNotes;
          if (_cursor.isNull(4)) {
            _tmpNotes = null;
          } else {
            _tmpNotes = _cursor.getString(4);
          }
          final String _tmpName;
          if (_cursor.isNull(5)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(5);
          }
          final float _tmpScale;
          _tmpScale = _cursor.getFloat(6);
          final long _tmpDuration;
          _tmpDuration = _cursor.getLong(7);
          final long _tmpOrigDuration;
          _tmpOrigDuration = _cursor.getLong(8);
          final long _tmpStartPosition;
          _tmpStartPosition = _cursor.getLong(9);
          final long _tmpOffset;
          _tmpOffset = _cursor.getLong(10);
          final long _tmpTrimPosition;
          _tmpTrimPosition = _cursor.getLong(11);
          final boolean _tmpIsSelected;
          final int _tmp;
          // Stored integers are turned into booleans: nonzero means true.
          _tmp = _cursor.getInt(12);
          _tmpIsSelected = _tmp != 0;
          final boolean _tmpCanLinked;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(13);
          _tmpCanLinked = _tmp_1 != 0;
          final Integer _tmpLinkToAssetId;
          if (_cursor.isNull(14)) {
            _tmpLinkToAssetId = null;
          } else {
            _tmpLinkToAssetId = _cursor.getInt(14);
          }
          final long _tmpLinkToFramePosition;
          _tmpLinkToFramePosition = _cursor.getLong(15);
          final boolean _tmpHasAudio;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(16);
          _tmpHasAudio = _tmp_2 != 0;
          final Float _tmpProjectFrameRate;
          if (_cursor.isNull(17)) {
            _tmpProjectFrameRate = null;
          } else {
            _tmpProjectFrameRate = _cursor.getFloat(17);
          }
          final String _tmpAssetId;
          if (_cursor.isNull(18)) {
            _tmpAssetId = null;
          } else {
            _tmpAssetId = _cursor.getString(18);
          }
          final int _tmpVideoBitrate;
          _tmpVideoBitrate = _cursor.getInt(19);
          final float _tmpVideoRotation;
          _tmpVideoRotation = _cursor.getFloat(20);
          final int _tmpAudioBitrate;
          _tmpAudioBitrate = _cursor.getInt(21);
          final int _tmpAudioSampleRate;
          _tmpAudioSampleRate = _cursor.getInt(22);
          final int _tmpChannelCount;
          _tmpChannelCount = _cursor.getInt(23);
          final int _tmpPcmEncoding;
          _tmpPcmEncoding = _cursor.getInt(24);
          final boolean _tmpIsFfmpegAudioProhibited;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(25);
          _tmpIsFfmpegAudioProhibited = _tmp_3 != 0;
          final DomainExtractorType _tmpAudioExtractorType;
          final String _tmp_4;
          if (_cursor.isNull(26)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(26);
          }
          // Converters are given null for NULL columns and decide the resulting object.
          _tmpAudioExtractorType = __domainExtractorTypeConverter.toExtractorType(_tmp_4);
          final DomainExtractorType _tmpVideoExtractorType;
          final String _tmp_5;
          if (_cursor.isNull(27)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(27);
          }
          _tmpVideoExtractorType = __domainExtractorTypeConverter.toExtractorType(_tmp_5);
          final int _tmpAssetHeight;
          _tmpAssetHeight = _cursor.getInt(28);
          final int _tmpAssetWidth;
          _tmpAssetWidth = _cursor.getInt(29);
          final String _tmpSrc;
          if (_cursor.isNull(30)) {
            _tmpSrc = null;
          } else {
            _tmpSrc = _cursor.getString(30);
          }
          final long _tmpCreationDateTime;
          _tmpCreationDateTime = _cursor.getLong(31);
          final String _tmpFilePath;
          if (_cursor.isNull(32)) {
            _tmpFilePath = null;
          } else {
            _tmpFilePath = _cursor.getString(32);
          }
          final boolean _tmpIsReservedToggleState;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(33);
          _tmpIsReservedToggleState = _tmp_6 != 0;
          final String _tmpToggledSrc;
          if (_cursor.isNull(34)) {
            _tmpToggledSrc = null;
          } else {
            _tmpToggledSrc = _cursor.getString(34);
          }
          final String _tmpToggledFilePath;
          if (_cursor.isNull(35)) {
            _tmpToggledFilePath = null;
          } else {
            _tmpToggledFilePath = _cursor.getString(35);
          }
          final int _tmpToggledAssetHeight;
          _tmpToggledAssetHeight = _cursor.getInt(36);
          final int _tmpToggledAssetWidth;
          _tmpToggledAssetWidth = _cursor.getInt(37);
          final float _tmpToggledVideoRotation;
          _tmpToggledVideoRotation = _cursor.getFloat(38);
          final int _tmpToggledColorStandard;
          _tmpToggledColorStandard = _cursor.getInt(39);
          final int _tmpToggledColorTransfer;
          _tmpToggledColorTransfer = _cursor.getInt(40);
          final Float _tmpToggledKeyFrameInterval;
          if (_cursor.isNull(41)) {
            _tmpToggledKeyFrameInterval = null;
          } else {
            _tmpToggledKeyFrameInterval = _cursor.getFloat(41);
          }
          final String _tmpToggledAudioCodec;
          if (_cursor.isNull(42)) {
            _tmpToggledAudioCodec = null;
          } else {
            _tmpToggledAudioCodec = _cursor.getString(42);
          }
          final int _tmpToggledChannelCount;
          _tmpToggledChannelCount = _cursor.getInt(43);
          final float _tmpRatio;
          _tmpRatio = _cursor.getFloat(44);
          final float _tmpFrameRate;
          _tmpFrameRate = _cursor.getFloat(45);
          final Float _tmpKeyFrameInterval;
          if (_cursor.isNull(46)) {
            _tmpKeyFrameInterval = null;
          } else {
            _tmpKeyFrameInterval = _cursor.getFloat(46);
          }
          final String _tmpOrigResolutionSrc;
          if (_cursor.isNull(47)) {
            _tmpOrigResolutionSrc = null;
          } else {
            _tmpOrigResolutionSrc = _cursor.getString(47);
          }
          final String _tmpOrigResolutionFilePath;
          if (_cursor.isNull(48)) {
            _tmpOrigResolutionFilePath = null;
          } else {
            _tmpOrigResolutionFilePath = _cursor.getString(48);
          }
          final int _tmpOrigResolutionWidth;
          _tmpOrigResolutionWidth = _cursor.getInt(49);
          final int _tmpOrigResolutionHeight;
          _tmpOrigResolutionHeight = _cursor.getInt(50);
          final float _tmpOrigVideoRotation;
          _tmpOrigVideoRotation = _cursor.getFloat(51);
          final int _tmpOrigColorStandard;
          _tmpOrigColorStandard = _cursor.getInt(52);
          final int _tmpOrigColorTransfer;
          _tmpOrigColorTransfer = _cursor.getInt(53);
          final Float _tmpOrigKeyFrameInterval;
          if (_cursor.isNull(54)) {
            _tmpOrigKeyFrameInterval = null;
          } else {
            _tmpOrigKeyFrameInterval = _cursor.getFloat(54);
          }
          final boolean _tmpIsProxyRequired;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(55);
          _tmpIsProxyRequired = _tmp_7 != 0;
          final boolean _tmpIsUnsupportedVideo;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(56);
          _tmpIsUnsupportedVideo = _tmp_8 != 0;
          final String _tmpVideoCodec;
          if (_cursor.isNull(57)) {
            _tmpVideoCodec = null;
          } else {
            _tmpVideoCodec = _cursor.getString(57);
          }
          final String _tmpAudioCodec;
          if (_cursor.isNull(58)) {
            _tmpAudioCodec = null;
          } else {
            _tmpAudioCodec = _cursor.getString(58);
          }
          final int _tmpColorStandard;
          _tmpColorStandard = _cursor.getInt(59);
          final int _tmpColorTransfer;
          _tmpColorTransfer = _cursor.getInt(60);
          final long _tmpFileSize;
          _tmpFileSize = _cursor.getLong(61);
          final TitleModel _tmpTitleModel;
          final String _tmp_9;
          if (_cursor.isNull(62)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getString(62);
          }
          _tmpTitleModel = __titleConverter.titleFromDb(_tmp_9);
          final Integer _tmpTransitionEffectId;
          if (_cursor.isNull(63)) {
            _tmpTransitionEffectId = null;
          } else {
            _tmpTransitionEffectId = _cursor.getInt(63);
          }
          final RemoteVideoFile _tmpRemoteVideoFile;
          final String _tmp_10;
          if (_cursor.isNull(64)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getString(64);
          }
          _tmpRemoteVideoFile = __filesConverter.videoFromString(_tmp_10);
          final RemoteAudioFile _tmpRemoteAudioFile;
          final String _tmp_11;
          if (_cursor.isNull(65)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getString(65);
          }
          _tmpRemoteAudioFile = __filesConverter.audioFromString(_tmp_11);
          final DeviceFile _tmpDeviceFile;
          final String _tmp_12;
          if (_cursor.isNull(66)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getString(66);
          }
          _tmpDeviceFile = __filesConverter.fileFromString(_tmp_12);
          final boolean _tmpIsExistFile;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(67);
          _tmpIsExistFile = _tmp_13 != 0;
          final CachedClipAttrs _tmpClipAAttrs;
          // The clip A attrs are null only when both columns are NULL. A single NULL is read as 0
          // within a built object.
          if (_cursor.isNull(68) && _cursor.isNull(69)) {
            _tmpClipAAttrs = null;
          } else {
            final int _tmplumaClipId;
            _tmplumaClipId = _cursor.getInt(68);
            final long _tmpClipDuration;
            _tmpClipDuration = _cursor.getLong(69);
            _tmpClipAAttrs = new CachedClipAttrs(_tmplumaClipId,_tmpClipDuration);
          }
          final CachedClipAttrs _tmpClipBAttrs;
          // Clip B attrs use the same both-NULL rule; here they may be present or absent
          // independently of clip A.
          if (_cursor.isNull(70) && _cursor.isNull(71)) {
            _tmpClipBAttrs = null;
          } else {
            final int _tmplumaClipId_1;
            _tmplumaClipId_1 = _cursor.getInt(70);
            final long _tmpClipDuration_1;
            _tmpClipDuration_1 = _cursor.getLong(71);
            _tmpClipBAttrs = new CachedClipAttrs(_tmplumaClipId_1,_tmpClipDuration_1);
          }
          // The argument order differs from the column order, with the clip attrs before the file
          // objects. Keep it in step with the constructor, not the SELECT list.
          _item_1 = new CachedMediaAsset(_tmpMediaAssetId,_tmpAssetType,_tmpOwnerLumaTrackId,_tmpColorTag,_tmpNotes,_tmpName,_tmpScale,_tmpDuration,_tmpOrigDuration,_tmpStartPosition,_tmpOffset,_tmpTrimPosition,_tmpIsSelected,_tmpCanLinked,_tmpLinkToAssetId,_tmpLinkToFramePosition,_tmpHasAudio,_tmpProjectFrameRate,_tmpAssetId,_tmpVideoBitrate,_tmpVideoRotation,_tmpAudioBitrate,_tmpAudioSampleRate,_tmpChannelCount,_tmpPcmEncoding,_tmpIsFfmpegAudioProhibited,_tmpAudioExtractorType,_tmpVideoExtractorType,_tmpAssetHeight,_tmpAssetWidth,_tmpSrc,_tmpCreationDateTime,_tmpFilePath,_tmpIsReservedToggleState,_tmpToggledSrc,_tmpToggledFilePath,_tmpToggledAssetHeight,_tmpToggledAssetWidth,_tmpToggledVideoRotation,_tmpToggledColorStandard,_tmpToggledColorTransfer,_tmpToggledKeyFrameInterval,_tmpToggledAudioCodec,_tmpToggledChannelCount,_tmpRatio,_tmpFrameRate,_tmpKeyFrameInterval,_tmpOrigResolutionSrc,_tmpOrigResolutionFilePath,_tmpOrigResolutionWidth,_tmpOrigResolutionHeight,_tmpOrigVideoRotation,_tmpOrigColorStandard,_tmpOrigColorTransfer,_tmpOrigKeyFrameInterval,_tmpIsProxyRequired,_tmpIsUnsupportedVideo,_tmpVideoCodec,_tmpAudioCodec,_tmpColorStandard,_tmpColorTransfer,_tmpFileSize,_tmpTitleModel,_tmpTransitionEffectId,_tmpClipAAttrs,_tmpClipBAttrs,_tmpRemoteVideoFile,_tmpRemoteAudioFile,_tmpDeviceFile,_tmpIsExistFile);
          // The asset is stored under this row's clip A id, replacing the placeholder value for
          // that key.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * This adapter is used for deleting or updating projects through the shared database above.
   */

  /**
   * Each converter instance lives as long as this DAO and is reused for every row read.
   */











  /**
   * This adapter is used for inserting asset markers.
   */

  /**
   * This loads the media assets owned by each requested track id, together with their effects,
   * oscillograms, markers, audio track items and linked assets. Results are added into the list
   * mapped to each owner id. The method recurses only through chunking, so the recursion depth is
   * at most one.
   */
  private void __fetchRelationshipcachedMediaAssetAscomPelnodorLumaDataCacheModelProjectLumaAssetWithRelations(
      final LongSparseArray<ArrayList<LumaAssetWithRelations>> _map) {
    // With an empty map there is nothing to bind. An IN clause with zero placeholders would not be
    // valid, so the method returns early.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch them in chunks of at most MAX_BIND_PARAMETER_CNT
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk holds at most MAX_BIND_PARAMETER_CNT keys, because one IN clause needs one
      // bound parameter per key. For example, with a limit of 999 and 2100 keys, the calls get
      // 999, 999 and 102 keys.
      LongSparseArray<ArrayList<LumaAssetWithRelations>> _tmpInnerMap = new LongSparseArray<ArrayList<LumaAssetWithRelations>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpKeyIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        final long _item = _map.keyAt(_mapIndex);
        final ArrayList<LumaAssetWithRelations> _inner = _map.valueAt(_mapIndex);
        _tmpInnerMap.put(_item, _inner);
        _mapIndex++;
        _tmpKeyIndex++;
        if (_tmpKeyIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipcachedMediaAssetAscomPelnodorLumaDataCacheModelProjectLumaAssetWithRelations(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<LumaAssetWithRelations>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpKeyIndex = 0;
        }
      }
      // This sends the leftover keys when the total is not an exact multiple of the chunk size.
      // With exactly 1998 keys the counter is 0 here and no extra call is made.
      if(_tmpKeyIndex > 0) {
        __fetchRelationshipcachedMediaAssetAscomPelnodorLumaDataCacheModelProjectLumaAssetWithRelations(_tmpInnerMap);
      }
      // The whole map has already been served through the recursive calls, so this branch must not
      // fall through to the single-query path below.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `media_asset_id`,`asset_type`,`owner_luma_track_id`,`color_tag`,`notes`,`name`,`scale`,`duration`,`orig_duration`,`start_position`,`offset`,`trim_position`,`is_selected`,`can_linked`,`link_to_asset_id`,`link_to_frame_position`,`has_audio`,`project_frame_rate`,`asset_id`,`video_bitrate`,`video_rotation`,`audio_bitrate`,`audio_sample_rate`,`channelCount`,`pcm_encoding`,`is_ffmpeg_audio_prohibited`,`audio_extractor_type`,`video_extractor_type`,`asset_height`,`asset_width`,`src`,`creation_date_time`,`file_path`,`is_reserved_toggle_state`,`toggled_src`,`toggled_file_path`,`toggled_asset_height`,`toggled_asset_width`,`toggled_video_rotation`,`toggled_color_standard`,`toggled_color_transfer`,`toggled_key_frame_interval`,`toggled_audio_codec`,`toggled_channel_count`,`ratio`,`frame_rate`,`key_frame_interval`,`orig_resolution_src`,`orig_resolution_file_path`,`orig_resolution_width`,`orig_resolution_height`,`orig_video_rotation`,`orig_color_standard`,`orig_color_tarnsfer`,`orig_key_frame_interval`,`is_proxy_required`,`is_unsupported_video`,`video_codec`,`audio_codec`,`color_standard`,`color_transfer`,`file_size`,`title_model`,`transition_effect_id`,`remote_video_file`,`remote_auido_file`,`device_file`,`is_exist_file`,`clip_a_attrs_clip_id`,`clip_a_attrs_duration`,`clip_b_attrs_clip_id`,`clip_b_attrs_duration` FROM `cached_media_asset` WHERE `owner_luma_track_id` IN (");
    final int _inputSize = _map.size();
    // The placeholder count equals the key count. The bind loop below fills them from index 1,
    // because SQLite parameters are 1-based.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count is exactly the number of keys. The statement has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item_1 = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item_1);
      _argIndex++;
    }
    // The third argument is true here and false in the effect fetch. This query feeds seven nested
    // fetches, so a change here must keep them consistent.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "owner_luma_track_id");
      // If the owner column is absent from the result, the method returns without adding anything.
      // Callers' lists stay as they were, and the finally block still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Column 0 of the SELECT above is `media_asset_id`. Each related collection is keyed by this
      // fixed position instead of a name lookup, so the column list and these indexes must change
      // together.
      final int _cursorIndexOfMediaAssetId = 0;
      final int _cursorIndexOfMediaAssetId_1 = 0;
      final int _cursorIndexOfMediaAssetId_2 = 0;
      final int _cursorIndexOfMediaAssetId_3 = 0;
      final int _cursorIndexOfMediaAssetId_4 = 0;
      final LongSparseArray<ArrayList<CachedMediaAssetEffect>> _collectionEffects = new LongSparseArray<ArrayList<CachedMediaAssetEffect>>();
      final LongSparseArray<CachedAudioTrackEffectMap> _collectionTrackEffectMap = new LongSparseArray<CachedAudioTrackEffectMap>();
      final LongSparseArray<ArrayList<CachedAudioOscillogram>> _collectionOscillograms = new LongSparseArray<ArrayList<CachedAudioOscillogram>>();
      final LongSparseArray<CachedMediaAsset> _collectionLinkedAsset = new LongSparseArray<CachedMediaAsset>();
      final LongSparseArray<CachedMediaAsset> _collectionLinkedAsset_1 = new LongSparseArray<CachedMediaAsset>();
      final LongSparseArray<ArrayList<CachedAssetMarker>> _collectionAssetMarkers = new LongSparseArray<ArrayList<CachedAssetMarker>>();
      final LongSparseArray<ArrayList<CachedAudioTrackItem>> _collectionAudioTrackItems = new LongSparseArray<ArrayList<CachedAudioTrackItem>>();
      // First pass: collect the keys of all related rows
      while (_cursor.moveToNext()) {
        final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfMediaAssetId);
        // A list is created only on the first sighting of a key. Repeated asset ids across rows
        // share one list rather than replacing it.
        if (_collectionEffects.get(_tmpKey_4, null) == null) {
          _collectionEffects.put(_tmpKey_4, new ArrayList<CachedMediaAssetEffect>());
        }
        // Single-valued relations are registered with a null placeholder, so the key exists before
        // the fetch fills it. A duplicate key just overwrites the same placeholder.
        _collectionTrackEffectMap.put(_cursor.getLong(_cursorIndexOfMediaAssetId_1), (CachedAudioTrackEffectMap) null);
        final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfMediaAssetId_2);
        if (_collectionOscillograms.get(_tmpKey_5, null) == null) {
          _collectionOscillograms.put(_tmpKey_5, new ArrayList<CachedAudioOscillogram>());
        }
        _collectionLinkedAsset.put(_cursor.getLong(_cursorIndexOfMediaAssetId_3), (CachedMediaAsset) null);
        _collectionLinkedAsset_1.put(_cursor.getLong(_cursorIndexOfMediaAssetId_4), (CachedMediaAsset) null);
        final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfMediaAssetId);
        if (_collectionAssetMarkers.get(_tmpKey_6, null) == null) {
          _collectionAssetMarkers.put(_tmpKey_6, new ArrayList<CachedAssetMarker>());
        }
        final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfMediaAssetId);
        if (_collectionAudioTrackItems.get(_tmpKey_7, null) == null) {
          _collectionAudioTrackItems.put(_tmpKey_7, new ArrayList<CachedAudioTrackItem>());
        }
      }
      // The cursor is read twice. The first pass only gathers keys, so it must be rewound before
      // the second pass can build the rows. Without this rewind the second loop would start past
      // the last row and return nothing.
      _cursor.moveToPosition(-1);
      // All seven child lookups run before any parent row is built. The second pass then only
      // reads from collections that are already filled and never queries per row.
      __fetchRelationshipcachedMediaAssetEffectAscomPelnodorLumaDataCacheModelProjectCachedMediaAssetEffect(_collectionEffects);
      __fetchRelationshipcachedAudioTrackEffectMapAscomPelnodorLumaDataCacheModelProjectCachedAudioTrackEffectMap(_collectionTrackEffectMap);
      __fetchRelationshipaudioOscillogramAscomPelnodorLumaDataCacheModelProjectCachedAudioOscillogram(_collectionOscillograms);
      __fetchRelationshipcachedMediaAssetAscomPelnodorLumaDataCacheModelProjectCachedMediaAsset(_collectionLinkedAsset);
      __fetchRelationshipcachedMediaAssetAscomPelnodorLumaDataCacheModelProjectCachedMediaAsset_1(_collectionLinkedAsset_1);
      __fetchRelationshipcachedAssetMarkerAscomPelnodorLumaDataCacheModelProjectCachedAssetMarker(_collectionAssetMarkers);
      __fetchRelationshipaudioTrackItemAscomPelnodorLumaDataCacheModelProjectCachedAudioTrackItem(_collectionAudioTrackItems);
      while (_cursor.moveToNext()) {
        final long _tmpKey_8 = _cursor.getLong(_itemKeyIndex);
        // Rows whose owner key was not requested give null here and are skipped. Only lists held
        // in the caller's map are ever added to, so results reach the caller through those same
        // list objects.
        final ArrayList<LumaAssetWithRelations> _tmpRelation = _map.get(_tmpKey_8, null);
        if (_tmpRelation != null) {
          final int _tmpMediaAssetId;
          // Fields are read by fixed position in the order of the SELECT column list. Adding or
          // reordering a column there shifts every index below.
          _tmpMediaAssetId = _cursor.getInt(0);
          final int _tmpAssetType;
          _tmpAssetType = _cursor.getInt(1);
          final int _tmpOwnerLumaTrackId;
          _tmpOwnerLumaTrackId = _cursor.getInt(2);
          final String _tmpColorTag;
          if (_cursor.isNull(3)) {
            _tmpColorTag = null;
          } else {
            _tmpColorTag = _cursor.getString(3);
          }
          final String _tmpNotes;
          if (_cursor.isNull(4)) {
            _tmpNotes = null;
          } else {
            _tmpNotes = _cursor.getString(4);
          }
          final String _tmpName;
          if (_cursor.isNull(5)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(5);
          }
          final float _tmpScale;
          _tmpScale = _cursor.getFloat(6);
          final long _tmpDuration;
          _tmpDuration = _cursor.getLong(7);
          final long _tmpOrigDuration;
          _tmpOrigDuration = _cursor.getLong(8);
          final long _tmpStartPosition;
          _tmpStartPosition = _cursor.getLong(9);
          final long _tmpOffset;
          _tmpOffset = _cursor.getLong(10);
          final long _tmpTrimPosition;
          _tmpTrimPosition = _cursor.getLong(11);
          final boolean _tmpIsSelected;
          final int _tmp;
          _tmp = _cursor.getInt(12);
          // Booleans are stored as integers, and any non-zero value reads as true.
          _tmpIsSelected = _tmp != 0;
          final boolean _tmpCanLinked;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(13);
          _tmpCanLinked = _tmp_1 != 0;
          final Integer _tmpLinkedToAssetId;
          // Nullable integer columns map to a boxed Integer so that SQL NULL stays distinct from
          // 0. Plain int columns read NULL as 0.
          if (_cursor.isNull(14)) {
            _tmpLinkedToAssetId = null;
          } else {
            _tmpLinkedToAssetId = _cursor.getInt(14);
          }
          final long _tmpLinkToFramePosition;
          _tmpLinkToFramePosition = _cursor.getLong(15);
          final boolean _tmpHasAudio;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(16);
          _tmpHasAudio = _tmp_2 != 0;
          final Float _tmpProjectFrameRate;
          if (_cursor.isNull(17)) {
            _tmpProjectFrameRate = null;
          } else {
            _tmpProjectFrameRate = _cursor.getFloat(17);
          }
          final String _tmpAssetId;
          if (_cursor.isNull(18)) {
            _tmpAssetId = null;
          } else {
            _tmpAssetId = _cursor.getString(18);
          }
          final int _tmpVideoBitrate;
          _tmpVideoBitrate = _cursor.getInt(19);
          final float _tmpVideoRotation;
          _tmpVideoRotation = _cursor.getFloat(20);
          final int _tmpAudioBitrate;
          _tmpAudioBitrate = _cursor.getInt(21);
          final int _tmpAudioSampleRate;
          _tmpAudioSampleRate = _cursor.getInt(22);
          final int _tmpChannelCount;
          _tmpChannelCount = _cursor.getInt(23);
          final int _tmpPcmEncoding;
          _tmpPcmEncoding = _cursor.getInt(24);
          final boolean _tmpIsFFmpegAudioProhibited;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(25);
          _tmpIsFFmpegAudioProhibited = _tmp_3 != 0;
          final String _tmp_4;
          // NULL is passed on as a null string, and the converter decides what a missing extractor
          // type becomes.
          if (_cursor.isNull(26)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(26);
          }
          final DomainExtractorType _tmpAudioExtractorType;
          _tmpAudioExtractorType = __domainExtractorTypeConverter.toExtractorType(_tmp_4);
          final String _tmp_5;
          if (_cursor.isNull(27)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(27);
          }
          final DomainExtractorType _tmpVideoExtractorType;
          _tmpVideoExtractorType = __domainExtractorTypeConverter.toExtractorType(_tmp_5);
          final int _tmpAssetHeight;
          _tmpAssetHeight = _cursor.getInt(28);
          final int _tmpAssetWidth;
          _tmpAssetWidth = _cursor.getInt(29);
          final String _tmpSrc;
          if (_cursor.isNull(30)) {
            _tmpSrc = null;
          } else {
            _tmpSrc = _cursor.getString(30);
          }
          final long _tmpCreationDateTime;
          _tmpCreationDateTime = _cursor.getLong(31);
          final String _tmpFilePath;
          if (_cursor.isNull(32)) {
            _tmpFilePath = null;
          } else {
            _tmpFilePath = _cursor.getString(32);
          }
          final boolean _tmpIsReservedToggleState;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(33);
          _tmpIsReservedToggleState = _tmp_6 != 0;
          final String _tmpToggledSrc;
          if (_cursor.isNull(34)) {
            _tmpToggledSrc = null;
          } else {
            _tmpToggledSrc = _cursor.getString(34);
          }
          final String _tmpToggledFilePath;
          if (_cursor.isNull(35)) {
            _tmpToggledFilePath = null;
          } else {
            _tmpToggledFilePath = _cursor.getString(35);
          }
          final int _tmpToggledHeight;
          _tmpToggledHeight = _cursor.getInt(36);
          final int _tmpToggledWidth;
          _tmpToggledWidth = _cursor.getInt(37);
          final float _tmpToggledVideoRotation;
          _tmpToggledVideoRotation = _cursor.getFloat(38);
          final int _tmpToggledColorStandard;
          _tmpToggledColorStandard = _cursor.getInt(39);
          final int _tmpToggledColorTransfer;
          _tmpToggledColorTransfer = _cursor.getInt(40);
          final Float _tmpToggledKeyFrameInterval;
          if (_cursor.isNull(41)) {
            _tmpToggledKeyFrameInterval = null;
          } else {
            _tmpToggledKeyFrameInterval = _cursor.getFloat(41);
          }
          final String _tmpToggledAudioCodec;
          if (_cursor.isNull(42)) {
            _tmpToggledAudioCodec = null;
          } else {
            _tmpToggledAudioCodec = _cursor.getString(42);
          }
          final int _tmpToggledChannelCount;
          _tmpToggledChannelCount = _cursor.getInt(43);
          final float _tmpRatio;
          _tmpRatio = _cursor.getFloat(44);
          final float _tmpFrameRate;
          _tmpFrameRate = _cursor.getFloat(45);
          final Float _tmpKeyFrameInterval;
          if (_cursor.isNull(46)) {
            _tmpKeyFrameInterval = null;
          } else {
            _tmpKeyFrameInterval = _cursor.getFloat(46);
          }
          final String _tmpOriginalResolutionSrc;
          if (_cursor.isNull(47)) {
            _tmpOriginalResolutionSrc = null;
          } else {
            _tmpOriginalResolutionSrc = _cursor.getString(47);
          }
          final String _tmpOriginalResolutionFilePath;
          if (_cursor.isNull(48)) {
            _tmpOriginalResolutionFilePath = null;
          } else {
            _tmpOriginalResolutionFilePath = _cursor.getString(48);
          }
          final int _tmpOriginalResolutionWidth;
          _tmpOriginalResolutionWidth = _cursor.getInt(49);
          final int _tmpOriginalResolutionHeight;
          _tmpOriginalResolutionHeight = _cursor.getInt(50);
          final float _tmpOrigVideoRotation;
          _tmpOrigVideoRotation = _cursor.getFloat(51);
          final int _tmpOrigColorStandard;
          _tmpOrigColorStandard = _cursor.getInt(52);
          final int _tmpOrigColorTransfer;
          _tmpOrigColorTransfer = _cursor.getInt(53);
          final Float _tmpOrigKeyFrameInterval;
          if (_cursor.isNull(54)) {
            _tmpOrigKeyFrameInterval = null;
          } else {
            _tmpOrigKeyFrameInterval = _cursor.getFloat(54);
          }
          final boolean _tmpProxyRequired;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(55);
          _tmpProxyRequired = _tmp_7 != 0;
          final boolean _tmpIsUnsupportedVideo;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(56);
          _tmpIsUnsupportedVideo = _tmp_8 != 0;
          final String _tmpVideoCodec;
          if (_cursor.isNull(57)) {
            _tmpVideoCodec = null;
          } else {
            _tmpVideoCodec = _cursor.getString(57);
          }
          final String _tmpAudioCodec;
          if (_cursor.isNull(58)) {
            _tmpAudioCodec = null;
          } else {
            _tmpAudioCodec = _cursor.getString(58);
          }
          final int _tmpColorStandard;
          _tmpColorStandard = _cursor.getInt(59);
          final int _tmpColorTransfer;
          _tmpColorTransfer = _cursor.getInt(60);
          final long _tmpFileSize;
          _tmpFileSize = _cursor.getLong(61);
          final String _tmp_9;
          if (_cursor.isNull(62)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getString(62);
          }
          final TitleModel _tmpTitle;
          // The title is stored as text and rebuilt by the converter. A NULL column reaches it as
          // null.
          _tmpTitle = __titleConverter.titleFromDb(_tmp_9);
          final Integer _tmpTransitionEffectId;
          if (_cursor.isNull(63)) {
            _tmpTransitionEffectId = null;
          } else {
            _tmpTransitionEffectId = _cursor.getInt(63);
          }
          final String _tmp_10;
          if (_cursor.isNull(64)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getString(64);
          }
          final RemoteVideoFile _tmpRemoteVideoFile;
          // Remote video, remote audio and device files are each stored as a single text column
          // and decoded by their own converter method.
          _tmpRemoteVideoFile = __filesConverter.videoFromString(_tmp_10);
          final String _tmp_11;
          if (_cursor.isNull(65)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getString(65);
          }
          final RemoteAudioFile _tmpRemoteAudioFile;
          _tmpRemoteAudioFile = __filesConverter.audioFromString(_tmp_11);
          final String _tmp_12;
          if (_cursor.isNull(66)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getString(66);
          }
          final DeviceFile _tmpDeviceFile;
          _tmpDeviceFile = __filesConverter.fileFromString(_tmp_12);
          final boolean _tmpIsExistFile;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(67);
          _tmpIsExistFile = _tmp_13 != 0;
          final CachedClipAttrs _tmpClipAAttr;
          // A clip attribute object is built when either of its two columns is non-null. It is
          // null only when both are null. If one column alone is null, getInt or getLong reads it
          // as 0.
          if (!(_cursor.isNull(68) && _cursor.isNull(69))) {
            final int _tmpClipId_a;
            _tmpClipId_a = _cursor.getInt(68);
            final long _tmpDuration_a;
            _tmpDuration_a = _cursor.getLong(69);
            _tmpClipAAttr = new CachedClipAttrs(_tmpClipId_a,_tmpDuration_a);
          } else  {
            _tmpClipAAttr = null;
          }
          final CachedClipAttrs _tmpClipBAttr;
          // This uses the same rule as clip A: null only when both clip B columns are null.
          if (!(_cursor.isNull(70) && _cursor.isNull(71))) {
            final int _tmpClipId_b;
            _tmpClipId_b = _cursor.getInt(70);
            final long _tmpDuration_b;
            _tmpDuration_b = _cursor.getLong(71);
            _tmpClipBAttr = new CachedClipAttrs(_tmpClipId_b,_tmpDuration_b);
          } else  {
            _tmpClipBAttr = null;
          }
          final CachedMediaAsset _tmpAsset;
          // The argument order must match the CachedMediaAsset constructor. The clip attributes
          // come before the file fields here, which differs from their column order.
          _tmpAsset = new CachedMediaAsset(_tmpMediaAssetId,_tmpAssetType,_tmpOwnerLumaTrackId,_tmpColorTag,_tmpNotes,_tmpName,_tmpScale,_tmpDuration,_tmpOrigDuration,_tmpStartPosition,_tmpOffset,_tmpTrimPosition,_tmpIsSelected,_tmpCanLinked,_tmpLinkedToAssetId,_tmpLinkToFramePosition,_tmpHasAudio,_tmpProjectFrameRate,_tmpAssetId,_tmpVideoBitrate,_tmpVideoRotation,_tmpAudioBitrate,_tmpAudioSampleRate,_tmpChannelCount,_tmpPcmEncoding,_tmpIsFFmpegAudioProhibited,_tmpAudioExtractorType,_tmpVideoExtractorType,_tmpAssetHeight,_tmpAssetWidth,_tmpSrc,_tmpCreationDateTime,_tmpFilePath,_tmpIsReservedToggleState,_tmpToggledSrc,_tmpToggledFilePath,_tmpToggledHeight,_tmpToggledWidth,_tmpToggledVideoRotation,_tmpToggledColorStandard,_tmpToggledColorTransfer,_tmpToggledKeyFrameInterval,_tmpToggledAudioCodec,_tmpToggledChannelCount,_tmpRatio,_tmpFrameRate,_tmpKeyFrameInterval,_tmpOriginalResolutionSrc,_tmpOriginalResolutionFilePath,_tmpOriginalResolutionWidth,_tmpOriginalResolutionHeight,_tmpOrigVideoRotation,_tmpOrigColorStandard,_tmpOrigColorTransfer,_tmpOrigKeyFrameInterval,_tmpProxyRequired,_tmpIsUnsupportedVideo,_tmpVideoCodec,_tmpAudioCodec,_tmpColorStandard,_tmpColorTransfer,_tmpFileSize,_tmpTitle,_tmpTransitionEffectId,_tmpClipAAttr,_tmpClipBAttr,_tmpRemoteVideoFile,_tmpRemoteAudioFile,_tmpDeviceFile,_tmpIsExistFile);
          final ArrayList<CachedMediaAssetEffect> _tmpEffects;
          final long _tmpKey_9 = _cursor.getLong(_cursorIndexOfMediaAssetId);
          _tmpEffects = _collectionEffects.get(_tmpKey_9, null);
          final ArrayList<CachedMediaAssetEffect> _tmpEffects_1;
          // A missing entry falls back to a fresh empty list. The asset always gets a non-null
          // effects list, even when no effect rows matched.
          if (_tmpEffects != null) {
            _tmpEffects_1 = _tmpEffects;
          } else {
            _tmpEffects_1 = new ArrayList<CachedMediaAssetEffect>();
          }
          final CachedAudioTrackEffectMap _tmpAudioTrackEffectMap;
          final long _tmpKey_10 = _cursor.getLong(_cursorIndexOfMediaAssetId_1);
          // No empty fallback is applied here. The track effect map stays null when no matching
          // row was found, and the same holds for the two linked assets below.
          _tmpAudioTrackEffectMap = _collectionTrackEffectMap.get(_tmpKey_10, null);
          final ArrayList<CachedAudioOscillogram> _tmpAudioOscillogram;
          final long _tmpKey_11 = _cursor.getLong(_cursorIndexOfMediaAssetId_2);
          final ArrayList<CachedAudioOscillogram> _tmpOscillogram = _collectionOscillograms.get(_tmpKey_11, null);
          if (_tmpOscillogram != null) {
            _tmpAudioOscillogram = _tmpOscillogram;
          } else {
            _tmpAudioOscillogram = new ArrayList<CachedAudioOscillogram>();
          }
          final CachedMediaAsset _tmpReplacedByAsset;
          final long _tmpKey_12 = _cursor.getLong(_cursorIndexOfMediaAssetId_3);
          _tmpReplacedByAsset = _collectionLinkedAsset.get(_tmpKey_12, null);
          final CachedMediaAsset _tmpReplaceAsset;
          final long _tmpKey_13 = _cursor.getLong(_cursorIndexOfMediaAssetId_4);
          _tmpReplaceAsset = _collectionLinkedAsset_1.get(_tmpKey_13, null);
          final ArrayList<CachedAssetMarker> _tmpMarkers;
          final long _tmpKey_14 = _cursor.getLong(_cursorIndexOfMediaAssetId);
          final ArrayList<CachedAssetMarker> _tmpMarkers_1 = _collectionAssetMarkers.get(_tmpKey_14, null);
          if (_tmpMarkers_1 != null) {
            _tmpMarkers = _tmpMarkers_1;
          } else {
            _tmpMarkers = new ArrayList<CachedAssetMarker>();
          }
          final ArrayList<CachedAudioTrackItem> _tmpAudioTrackItems;
          final long _tmpKey_15 = _cursor.getLong(_cursorIndexOfMediaAssetId);
          final ArrayList<CachedAudioTrackItem> _tmpAudioTrackItems_1 = _collectionAudioTrackItems.get(_tmpKey_15, null);
          if (_tmpAudioTrackItems_1 != null) {
            _tmpAudioTrackItems = _tmpAudioTrackItems_1;
          } else {
            _tmpAudioTrackItems = new ArrayList<CachedAudioTrackItem>();
          }
          final LumaAssetWithRelations _item_1;
          // The related data is attached in constructor order: effects, track effect map,
          // oscillograms, the two linked assets, markers, then audio track items.
          _item_1 = new LumaAssetWithRelations(_tmpAsset,_tmpEffects_1,_tmpAudioTrackEffectMap,_tmpAudioOscillogram,_tmpReplacedByAsset,_tmpReplaceAsset,_tmpMarkers,_tmpAudioTrackItems);
          // The asset is appended to the list the caller supplied for this owner track. Several
          // rows with the same owner accumulate in one list, in cursor order.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed on every exit, including the early return when the key column is
      // missing.
      _cursor.close();
    }
  }

  /**
   * This loads the effects of each requested media asset into the list the caller holds for that
   * asset id. It is chunked the same way as the asset fetch.
   */
  private void __fetchRelationshipcachedMediaAssetEffectAscomPelnodorLumaDataCacheModelProjectCachedMediaAssetEffect(
      final LongSparseArray<ArrayList<CachedMediaAssetEffect>> _map) {
    // An empty map needs no query.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch them in chunks of at most MAX_BIND_PARAMETER_CNT
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<CachedMediaAssetEffect>> _tmpInnerMap = new LongSparseArray<ArrayList<CachedMediaAssetEffect>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpKeyIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        final long _item = _map.keyAt(_mapIndex);
        final ArrayList<CachedMediaAssetEffect> _inner = _map.valueAt(_mapIndex);
        _tmpInnerMap.put(_item, _inner);
        _mapIndex++;
        _tmpKeyIndex++;
        if (_tmpKeyIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipcachedMediaAssetEffectAscomPelnodorLumaDataCacheModelProjectCachedMediaAssetEffect(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<CachedMediaAssetEffect>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpKeyIndex = 0;
        }
      }
      if(_tmpKeyIndex > 0) {
        __fetchRelationshipcachedMediaAssetEffectAscomPelnodorLumaDataCacheModelProjectCachedMediaAssetEffect(_tmpInnerMap);
      }
      // All keys were handled in chunks, so the single-query path must not also run.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `mediaAssetEffectId`,`owner_media_asset_id`,`effect` FROM `cached_media_asset_effect` WHERE `owner_media_asset_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // This result has no nested relations, so it is read in a single pass.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "owner_media_asset_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfMediaAssetEffectId = 0;
      // Positions 0, 1 and 2 follow the SELECT order `mediaAssetEffectId`, `owner_media_asset_id`,
      // `effect`.
      final int _cursorIndexOfOwnerMediaAssetId = 1;
      final int _cursorIndexOfEffect = 2;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Effects whose owner id was not requested are ignored. Matches are appended to the
        // caller's list in cursor order.
        final ArrayList<CachedMediaAssetEffect> _tmpRelation = _map.get(_tmpKey, null);
        if (_tmpRelation != null) {
          final int _tmpMediaAssetEffectId;
          _tmpMediaAssetEffectId = _cursor.getInt(_cursorIndexOfMediaAssetEffectId);
          final int _tmpOwnerMediaAssetId;
          _tmpOwnerMediaAssetId = _cursor.getInt(_cursorIndexOfOwnerMediaAssetId);
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfEffect)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfEffect);
          }
          final Effect _tmpEffect;
          // A NULL effect column reaches the converter as null. Its result is stored as is in the
          // new row object.
          _tmpEffect = __effectRoomConverters.toEffect(_tmp);
          final CachedMediaAssetEffect _item_1;
          _item_1 = new CachedMediaAssetEffect(_tmpMediaAssetEffectId,_tmpOwnerMediaAssetId,_tmpEffect);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * No type converters are declared as required, even though this class creates its own converter
   * instances in its fields.
   */
  // Accessors under the names the decompiled inner classes call them by.
  public static RoomDatabase accessDatabase(RelationProjectDao_Impl impl) {
    return impl.__db;
  }

  public static RoomDatabase getDb(RelationProjectDao_Impl impl) {
    return impl.__db;
  }

  public static RoomDatabase accessDb(RelationProjectDao_Impl impl) {
    return impl.__db;
  }

  public static ProjectColorConverter getProjectColorConverter(RelationProjectDao_Impl impl) {
    return impl.__projectColorConverter;
  }

  public static ProjectColorConverter accessProjectColorConverter(RelationProjectDao_Impl impl) {
    return impl.__projectColorConverter;
  }

  public static FrameRateTypeConverter getFrameRateTypeConverter(RelationProjectDao_Impl impl) {
    return impl.__frameRateTypeConverter;
  }

  public static FrameRateTypeConverter accessFrameRateTypeConverter(RelationProjectDao_Impl impl) {
    return impl.__frameRateTypeConverter;
  }

  public static AspectRatioTypeConverter getAspectRatioTypeConverter(RelationProjectDao_Impl impl) {
    return impl.__aspectRatioTypeConverter;
  }

  public static AspectRatioTypeConverter accessAspectRatioTypeConverter(RelationProjectDao_Impl impl) {
    return impl.__aspectRatioTypeConverter;
  }

  public static ColorSpaceTypeConverter getColorSpaceTypeConverter(RelationProjectDao_Impl impl) {
    return impl.__colorSpaceTypeConverter;
  }

  public static ColorSpaceTypeConverter accessColorSpaceTypeConverter(RelationProjectDao_Impl impl) {
    return impl.__colorSpaceTypeConverter;
  }

  public static DateConverter getDateConverter(RelationProjectDao_Impl impl) {
    return impl.__dateConverter;
  }

  public static DateConverter accessDateConverter(RelationProjectDao_Impl impl) {
    return impl.__dateConverter;
  }

  public static FilmstripGrabbingStateConverter getFilmstripGrabbingStateConverter(RelationProjectDao_Impl impl) {
    return impl.__filmstripGrabbingStateConverter;
  }

  public static FilmstripGrabbingStateConverter accessFilmstripGrabbingStateConverter(RelationProjectDao_Impl impl) {
    return impl.__filmstripGrabbingStateConverter;
  }

  public static DomainExtractorTypeConverter getDomainExtractorTypeConverter(RelationProjectDao_Impl impl) {
    return impl.__domainExtractorTypeConverter;
  }

  public static DomainExtractorTypeConverter accessDomainExtractorTypeConverter(RelationProjectDao_Impl impl) {
    return impl.__domainExtractorTypeConverter;
  }

  public static TitleConverter getTitleConverter(RelationProjectDao_Impl impl) {
    return impl.__titleConverter;
  }

  public static TitleConverter accessTitleConverter(RelationProjectDao_Impl impl) {
    return impl.__titleConverter;
  }

  public static FilesConverter getFilesConverter(RelationProjectDao_Impl impl) {
    return impl.__filesConverter;
  }

  public static FilesConverter accessFilesConverter(RelationProjectDao_Impl impl) {
    return impl.__filesConverter;
  }

  public static EffectRoomConverters getEffectRoomConverters(RelationProjectDao_Impl impl) {
    return impl.__effectRoomConverters;
  }

  public static EffectRoomConverters accessEffectRoomConverters(RelationProjectDao_Impl impl) {
    return impl.__effectRoomConverters;
  }

  public static AudioTrackEffectMapConverter getAudioTrackEffectMapConverter(RelationProjectDao_Impl impl) {
    return impl.__audioTrackEffectMapConverter;
  }

  public static AudioTrackEffectMapConverter accessAudioTrackEffectMapConverter(RelationProjectDao_Impl impl) {
    return impl.__audioTrackEffectMapConverter;
  }

  public static FloatListConverter getFloatListConverter(RelationProjectDao_Impl impl) {
    return impl.__floatListConverter;
  }

  public static FloatListConverter accessFloatListConverter(RelationProjectDao_Impl impl) {
    return impl.__floatListConverter;
  }

  public static EntityInsertionAdapter getInsertionAdapterOfCachedAssetMarker(RelationProjectDao_Impl impl) {
    return impl.__insertionAdapterOfCachedAssetMarker;
  }

  public static EntityInsertionAdapter getInsertionAdapterOfCachedMediaAsset(RelationProjectDao_Impl impl) {
    return impl.__insertionAdapterOfCachedMediaAsset;
  }

  public static EntityInsertionAdapter getInsertionAdapterOfCachedAudioTrackEffectMap(RelationProjectDao_Impl impl) {
    return impl.__insertionAdapterOfCachedAudioTrackEffectMap;
  }

  public static EntityInsertionAdapter accessMarkerInsertionAdapter(RelationProjectDao_Impl impl) {
    return impl.__insertionAdapterOfCachedMarker;
  }

  public static EntityInsertionAdapter accessTrackInsertionAdapter(RelationProjectDao_Impl impl) {
    return impl.__insertionAdapterOfCachedLumaTrack;
  }

  public static EntityInsertionAdapter accessProjectInsertionAdapter(RelationProjectDao_Impl impl) {
    return impl.__insertionAdapterOfCachedLumaProject;
  }

  public static EntityInsertionAdapter accessMediaAssetEffectInsertionAdapter(RelationProjectDao_Impl impl) {
    return impl.__insertionAdapterOfCachedMediaAssetEffect;
  }

  public static EntityInsertionAdapter accessAudioTrackItemInsertionAdapter(RelationProjectDao_Impl impl) {
    return impl.__insertionAdapterOfCachedAudioTrackItem;
  }

  public static EntityInsertionAdapter accessAudioTrackEffectMapInsertionAdapter(RelationProjectDao_Impl impl) {
    return impl.__insertionAdapterOfCachedAudioTrackEffectMap;
  }

  public static EntityInsertionAdapter accessAudioOscillogramInsertionAdapter(RelationProjectDao_Impl impl) {
    return impl.__insertionAdapterOfCachedAudioOscillogram;
  }

  public static EntityDeletionOrUpdateAdapter accessProjectUpdateAdapter(RelationProjectDao_Impl impl) {
    return impl.__updateAdapterOfCachedLumaProject;
  }

  public static EntityDeletionOrUpdateAdapter accessMediaAssetUpdateAdapter(RelationProjectDao_Impl impl) {
    return impl.__updateAdapterOfCachedMediaAsset;
  }

  public static EntityDeletionOrUpdateAdapter accessMarkerUpdateAdapter(RelationProjectDao_Impl impl) {
    return impl.__updateAdapterOfCachedMarker;
  }

  public static EntityDeletionOrUpdateAdapter accessAssetMarkerUpdateAdapter(RelationProjectDao_Impl impl) {
    return impl.__updateAdapterOfCachedAssetMarker;
  }

  public static SharedSQLiteStatement accessPreparedStmtOfDeleteProjectTracks(RelationProjectDao_Impl impl) {
    return impl.__preparedStmtOfDeleteProjectTracks;
  }

  public static SharedSQLiteStatement accessPreparedStmtOfDeleteProjectMarkers(RelationProjectDao_Impl impl) {
    return impl.__preparedStmtOfDeleteProjectMarkers;
  }

  public static SharedSQLiteStatement accessPreparedStmtOfDeleteMarker(RelationProjectDao_Impl impl) {
    return impl.__preparedStmtOfDeleteMarker;
  }

  public static SharedSQLiteStatement accessPreparedStmtOfDeleteAssetMarker(RelationProjectDao_Impl impl) {
    return impl.__preparedStmtOfDeleteAssetMarker;
  }

  // Bodies of RelationProjectTracksLambda: kind 1 (add) runs the interface's add in the
  // transaction; kind 0 is not built anywhere and runs update.
  static Object projectBlock(RelationProjectDao_Impl impl, LumaProjectWithTracks project, Continuation continuation) {
    return RelationProjectDao.DefaultImpls.update(impl, project, continuation);
  }

  static Object otherProjectBlock(RelationProjectDao_Impl impl, LumaProjectWithTracks project, Continuation continuation) {
    return RelationProjectDao.DefaultImpls.add(impl, project, continuation);
  }

  static Object fetchOtherProjectsAssetSrcs(RelationProjectDao_Impl impl, long currentProjectId, Continuation continuation) {
    return RelationProjectDao.DefaultImpls.getOtherProjectsAssetSrcList(impl, currentProjectId, continuation);
  }

  // Body of DaoListLambda kind 2: the interface's getProjectsStr in the transaction.
  static Object textBlock(RelationProjectDao_Impl impl, String src, Continuation continuation) {
    return RelationProjectDao.DefaultImpls.getProjectsStr(impl, src, continuation);
  }

  static void fetchLumaTracksWithAssets(RelationProjectDao_Impl impl, LongSparseArray map) {
    impl.__fetchRelationshipcachedLumaTrackAscomPelnodorLumaDataCacheModelProjectLumaTracksWithAssets(map);
  }

  static void fetchCachedMarkers(RelationProjectDao_Impl impl, LongSparseArray map) {
    impl.__fetchRelationshipcachedMarkerAscomPelnodorLumaDataCacheModelProjectCachedMarker(map);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Static accessors to the private fields, used from other parts of this DAO.
  public static EntityInsertionAdapter accessInsertionAdapterOfCachedAudioOscillogram(RelationProjectDao_Impl impl) {
    return impl.__insertionAdapterOfCachedAudioOscillogram;
  }

  public static EntityInsertionAdapter accessInsertionAdapterOfCachedAudioTrackEffectMap(RelationProjectDao_Impl impl) {
    return impl.__insertionAdapterOfCachedAudioTrackEffectMap;
  }

  public static EntityInsertionAdapter accessInsertionAdapterOfCachedAudioTrackItem(RelationProjectDao_Impl impl) {
    return impl.__insertionAdapterOfCachedAudioTrackItem;
  }

  public static EntityInsertionAdapter accessInsertionAdapterOfCachedLumaProject(RelationProjectDao_Impl impl) {
    return impl.__insertionAdapterOfCachedLumaProject;
  }

  public static EntityInsertionAdapter accessInsertionAdapterOfCachedLumaTrack(RelationProjectDao_Impl impl) {
    return impl.__insertionAdapterOfCachedLumaTrack;
  }

  public static EntityInsertionAdapter accessInsertionAdapterOfCachedMarker(RelationProjectDao_Impl impl) {
    return impl.__insertionAdapterOfCachedMarker;
  }

  public static EntityInsertionAdapter accessInsertionAdapterOfCachedMediaAsset(RelationProjectDao_Impl impl) {
    return impl.__insertionAdapterOfCachedMediaAsset;
  }

  public static EntityInsertionAdapter accessInsertionAdapterOfCachedMediaAssetEffect(RelationProjectDao_Impl impl) {
    return impl.__insertionAdapterOfCachedMediaAssetEffect;
  }

  public static SharedSQLiteStatement accessPreparedStmtOfDeleteAllAssetMarkers(RelationProjectDao_Impl impl) {
    return impl.__preparedStmtOfDeleteAllAssetMarkers;
  }

  @Override
  public Object add(final LumaProjectWithTracks tracks, final Continuation<? super Long> $completion) {
    // The insert of the project together with its tracks is handed off as a callable, and the
    // resulting Long is delivered through the continuation.
    return com.bumptech.glide.d_2.t0(__db, new RelationProjectTracksLambda(this, tracks, 1), $completion);
  }

  @Override
  public Object deleteAllAssetMarkers(final int assetId, final Continuation<? super Unit> $completion) {
    // The delete is handed off as a callable, and completion is signalled through the continuation
    // with Unit once the transaction has ended.
    return com.bumptech.glide.d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in the finally
        // block after it ends, so it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAssetMarkers.acquire();
        int _argIndex = 1;
        // Statement parameters are 1-based, so the first and only argument binds at index 1.
        _stmt.bindLong(_argIndex, assetId);
        // The delete runs inside a transaction; if executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllAssetMarkers.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAssetMarker(final int markerId, final Continuation<? super Unit> $completion) {
    return com.bumptech.glide.d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquire and release go through the same accessor, so the statement is returned to the
        // holder it was taken from.
        final SupportSQLiteStatement _stmt = accessPreparedStmtOfDeleteAssetMarker(RelationProjectDao_Impl.this).acquire();
        int _argIndex = 1;
        // Statement parameters are 1-based, so the marker id binds at index 1.
        _stmt.bindLong(_argIndex, markerId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          accessPreparedStmtOfDeleteAssetMarker(RelationProjectDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteMarker(final int markerId, final Continuation<? super Unit> $completion) {
    return com.bumptech.glide.d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquire and release go through the same accessor, so the statement is returned to the
        // holder it was taken from.
        final SupportSQLiteStatement _stmt = accessPreparedStmtOfDeleteMarker(RelationProjectDao_Impl.this).acquire();
        int _argIndex = 1;
        // Statement parameters are 1-based, so the marker id binds at index 1.
        _stmt.bindLong(_argIndex, markerId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          accessPreparedStmtOfDeleteMarker(RelationProjectDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteProjectMarkers(final long projectId, final Continuation<? super Unit> $completion) {
    return com.bumptech.glide.d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquire and release go through the same accessor, so the statement is returned to the
        // holder it was taken from.
        final SupportSQLiteStatement _stmt = accessPreparedStmtOfDeleteProjectMarkers(RelationProjectDao_Impl.this).acquire();
        int _argIndex = 1;
        // The project id is a long and binds at index 1, the first 1-based parameter.
        _stmt.bindLong(_argIndex, projectId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          accessPreparedStmtOfDeleteProjectMarkers(RelationProjectDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteProjectTracks(final long projectId, final Continuation<? super Unit> $completion) {
    return com.bumptech.glide.d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquire and release go through the same accessor, so the statement is returned to the
        // holder it was taken from.
        final SupportSQLiteStatement _stmt = accessPreparedStmtOfDeleteProjectTracks(RelationProjectDao_Impl.this).acquire();
        int _argIndex = 1;
        // The project id is a long and binds at index 1, the first 1-based parameter.
        _stmt.bindLong(_argIndex, projectId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          accessPreparedStmtOfDeleteProjectTracks(RelationProjectDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllMediaAssets(final Continuation<? super List<CachedMediaAsset>> $completion) {
    final String _sql = "SELECT * FROM cached_media_asset";
    // The query takes no bind arguments, so the argument count is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The query runs with a cancellation signal, so cancelling the calling coroutine can stop the
    // read while it is in progress.
    return com.bumptech.glide.d_2.A(__db, false, _cancellationSignal, new Callable<List<CachedMediaAsset>>() {
      @Override
      public List<CachedMediaAsset> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Every column index is resolved once, before the row loop, so each row does only
          // positional reads. A lookup throws if the table lacks the column, so a schema that
          // drops or renames a column fails here rather than returning partial objects.
          final int _cursorIndexOfMediaAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_asset_id");
          final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_type");
          final int _cursorIndexOfOwnerLumaTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_luma_track_id");
          final int _cursorIndexOfColorTag = CursorUtil.getColumnIndexOrThrow(_cursor, "color_tag");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "scale");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfOrigDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "orig_duration");
          final int _cursorIndexOfStartPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "start_position");
          final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
          final int _cursorIndexOfTrimPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "trim_position");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
          final int _cursorIndexOfCanLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "can_linked");
          final int _cursorIndexOfLinkToAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "link_to_asset_id");
          final int _cursorIndexOfLinkToFramePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "link_to_frame_position");
          final int _cursorIndexOfHasAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "has_audio");
          final int _cursorIndexOfProjectFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "project_frame_rate");
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
          final int _cursorIndexOfVideoBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "video_bitrate");
          final int _cursorIndexOfVideoRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "video_rotation");
          final int _cursorIndexOfAudioBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_bitrate");
          final int _cursorIndexOfAudioSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_sample_rate");
          final int _cursorIndexOfChannelCount = CursorUtil.getColumnIndexOrThrow(_cursor, "channelCount");
          final int _cursorIndexOfPcmEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "pcm_encoding");
          final int _cursorIndexOfIsFfmpegAudioProhibited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ffmpeg_audio_prohibited");
          final int _cursorIndexOfAudioExtractorType = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_extractor_type");
          final int _cursorIndexOfVideoExtractorType = CursorUtil.getColumnIndexOrThrow(_cursor, "video_extractor_type");
          final int _cursorIndexOfAssetHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_height");
          final int _cursorIndexOfAssetWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_width");
          final int _cursorIndexOfSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "src");
          final int _cursorIndexOfCreationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date_time");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
          final int _cursorIndexOfIsReservedToggleState = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reserved_toggle_state");
          final int _cursorIndexOfToggledSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "toggled_src");
          final int _cursorIndexOfToggledFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "toggled_file_path");
          final int _cursorIndexOfToggledAssetHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "toggled_asset_height");
          final int _cursorIndexOfToggledAssetWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "toggled_asset_width");
          final int _cursorIndexOfToggledVideoRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "toggled_video_rotation");
          final int _cursorIndexOfToggledColorStandard = CursorUtil.getColumnIndexOrThrow(_cursor, "toggled_color_standard");
          final int _cursorIndexOfToggledColorTransfer = CursorUtil.getColumnIndexOrThrow(_cursor, "toggled_color_transfer");
          final int _cursorIndexOfToggledKeyFrameInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "toggled_key_frame_interval");
          final int _cursorIndexOfToggledAudioCodec = CursorUtil.getColumnIndexOrThrow(_cursor, "toggled_audio_codec");
          final int _cursorIndexOfToggledChannelCount = CursorUtil.getColumnIndexOrThrow(_cursor, "toggled_channel_count");
          final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
          final int _cursorIndexOfFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_rate");
          final int _cursorIndexOfKeyFrameInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "key_frame_interval");
          final int _cursorIndexOfOrigResolutionSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "orig_resolution_src");
          final int _cursorIndexOfOrigResolutionFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "orig_resolution_file_path");
          final int _cursorIndexOfOrigResolutionWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "orig_resolution_width");
          final int _cursorIndexOfOrigResolutionHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "orig_resolution_height");
          final int _cursorIndexOfOrigVideoRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "orig_video_rotation");
          final int _cursorIndexOfOrigColorStandard = CursorUtil.getColumnIndexOrThrow(_cursor, "orig_color_standard");
          // The column name is looked up exactly as spelled, so it must match the stored schema
          // name, not the field name.
          final int _cursorIndexOfOrigColorTransfer = CursorUtil.getColumnIndexOrThrow(_cursor, "orig_color_tarnsfer");
          final int _cursorIndexOfOrigKeyFrameInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "orig_key_frame_interval");
          final int _cursorIndexOfIsProxyRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_proxy_required");
          final int _cursorIndexOfIsUnsupportedVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "is_unsupported_video");
          final int _cursorIndexOfVideoCodec = CursorUtil.getColumnIndexOrThrow(_cursor, "video_codec");
          final int _cursorIndexOfAudioCodec = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_codec");
          final int _cursorIndexOfColorStandard = CursorUtil.getColumnIndexOrThrow(_cursor, "color_standard");
          final int _cursorIndexOfColorTransfer = CursorUtil.getColumnIndexOrThrow(_cursor, "color_transfer");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title_model");
          final int _cursorIndexOfTransitionEffectId = CursorUtil.getColumnIndexOrThrow(_cursor, "transition_effect_id");
          final int _cursorIndexOfRemoteVideoFile = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_video_file");
          // The column name is looked up exactly as spelled, so it must match the stored schema
          // name, not the field name.
          final int _cursorIndexOfRemoteAudioFile = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_auido_file");
          final int _cursorIndexOfDeviceFile = CursorUtil.getColumnIndexOrThrow(_cursor, "device_file");
          final int _cursorIndexOfIsExistFile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_exist_file");
          final int _cursorIndexOfClipAAttrsClipId = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_a_attrs_clip_id");
          final int _cursorIndexOfClipAAttrsDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_a_attrs_duration");
          final int _cursorIndexOfClipBAttrsClipId = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_b_attrs_clip_id");
          final int _cursorIndexOfClipBAttrsDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_b_attrs_duration");
          // The list is sized from the cursor's row count so it does not have to grow while rows
          // are read. An empty table gives an empty list, never null.
          final List<CachedMediaAsset> _result = new ArrayList<CachedMediaAsset>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CachedClipAttrs _tmpClipAAttrs;
            // A clip-attrs value is null only when both its columns are null; if just one is null,
            // the object is still built and the null column reads as 0 through getInt or getLong.
            if (_cursor.isNull(_cursorIndexOfClipAAttrsClipId) && _cursor.isNull(_cursorIndexOfClipAAttrsDuration)) {
              _tmpClipAAttrs = null;
            } else {
              // Clip A and clip B are read with the same rule, from their own pair of columns
              // each.
              _tmpClipAAttrs = new CachedClipAttrs(_cursor.getInt(_cursorIndexOfClipAAttrsClipId), _cursor.getLong(_cursorIndexOfClipAAttrsDuration));
            }
            final CachedClipAttrs _tmpClipBAttrs;
            if (_cursor.isNull(_cursorIndexOfClipBAttrsClipId) && _cursor.isNull(_cursorIndexOfClipBAttrsDuration)) {
              _tmpClipBAttrs = null;
            } else {
              _tmpClipBAttrs = new CachedClipAttrs(_cursor.getInt(_cursorIndexOfClipBAttrsClipId), _cursor.getLong(_cursorIndexOfClipBAttrsDuration));
            }
            final CachedMediaAsset _item;
            // Nullable columns are checked with isNull before reading because getInt, getLong and
            // getFloat return 0 for a SQL NULL, which would hide the difference between "absent"
            // and zero. Booleans are stored as integers, so any nonzero value reads as true.
            _item = new CachedMediaAsset(_cursor.getInt(_cursorIndexOfMediaAssetId), _cursor.getInt(_cursorIndexOfAssetType), _cursor.getInt(_cursorIndexOfOwnerLumaTrackId), _cursor.isNull(_cursorIndexOfColorTag) ? null : _cursor.getString(_cursorIndexOfColorTag), _cursor.isNull(_cursorIndexOfNotes) ? null : _cursor.getString(_cursorIndexOfNotes), _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName), _cursor.getFloat(_cursorIndexOfScale), _cursor.getLong(_cursorIndexOfDuration), _cursor.getLong(_cursorIndexOfOrigDuration), _cursor.getLong(_cursorIndexOfStartPosition), _cursor.getLong(_cursorIndexOfOffset), _cursor.getLong(_cursorIndexOfTrimPosition), _cursor.getInt(_cursorIndexOfIsSelected) != 0, _cursor.getInt(_cursorIndexOfCanLinked) != 0, _cursor.isNull(_cursorIndexOfLinkToAssetId) ? null : _cursor.getInt(_cursorIndexOfLinkToAssetId), _cursor.getLong(_cursorIndexOfLinkToFramePosition), _cursor.getInt(_cursorIndexOfHasAudio) != 0, _cursor.isNull(_cursorIndexOfProjectFrameRate) ? null : _cursor.getFloat(_cursorIndexOfProjectFrameRate), _cursor.isNull(_cursorIndexOfAssetId) ? null : _cursor.getString(_cursorIndexOfAssetId), _cursor.getInt(_cursorIndexOfVideoBitrate), _cursor.getFloat(_cursorIndexOfVideoRotation), _cursor.getInt(_cursorIndexOfAudioBitrate), _cursor.getInt(_cursorIndexOfAudioSampleRate), _cursor.getInt(_cursorIndexOfChannelCount), _cursor.getInt(_cursorIndexOfPcmEncoding), _cursor.getInt(_cursorIndexOfIsFfmpegAudioProhibited) != 0, accessDomainExtractorTypeConverter(RelationProjectDao_Impl.this).toExtractorType(_cursor.isNull(_cursorIndexOfAudioExtractorType) ? null : _cursor.getString(_cursorIndexOfAudioExtractorType)), accessDomainExtractorTypeConverter(RelationProjectDao_Impl.this).toExtractorType(_cursor.isNull(_cursorIndexOfVideoExtractorType) ? null : _cursor.getString(_cursorIndexOfVideoExtractorType)), _cursor.getInt(_cursorIndexOfAssetHeight), _cursor.getInt(_cursorIndexOfAssetWidth), _cursor.isNull(_cursorIndexOfSrc) ? null : _cursor.getString(_cursorIndexOfSrc), _cursor.getLong(_cursorIndexOfCreationDateTime), _cursor.isNull(_cursorIndexOfFilePath) ? null : _cursor.getString(_cursorIndexOfFilePath), _cursor.getInt(_cursorIndexOfIsReservedToggleState) != 0, _cursor.isNull(_cursorIndexOfToggledSrc) ? null : _cursor.getString(_cursorIndexOfToggledSrc), _cursor.isNull(_cursorIndexOfToggledFilePath) ? null : _cursor.getString(_cursorIndexOfToggledFilePath), _cursor.getInt(_cursorIndexOfToggledAssetHeight), _cursor.getInt(_cursorIndexOfToggledAssetWidth), _cursor.getFloat(_cursorIndexOfToggledVideoRotation), _cursor.getInt(_cursorIndexOfToggledColorStandard), _cursor.getInt(_cursorIndexOfToggledColorTransfer), _cursor.isNull(_cursorIndexOfToggledKeyFrameInterval) ? null : _cursor.getFloat(_cursorIndexOfToggledKeyFrameInterval), _cursor.isNull(_cursorIndexOfToggledAudioCodec) ? null : _cursor.getString(_cursorIndexOfToggledAudioCodec), _cursor.getInt(_cursorIndexOfToggledChannelCount), _cursor.getFloat(_cursorIndexOfRatio), _cursor.getFloat(_cursorIndexOfFrameRate), _cursor.isNull(_cursorIndexOfKeyFrameInterval) ? null : _cursor.getFloat(_cursorIndexOfKeyFrameInterval), _cursor.isNull(_cursorIndexOfOrigResolutionSrc) ? null : _cursor.getString(_cursorIndexOfOrigResolutionSrc), _cursor.isNull(_cursorIndexOfOrigResolutionFilePath) ? null : _cursor.getString(_cursorIndexOfOrigResolutionFilePath), _cursor.getInt(_cursorIndexOfOrigResolutionWidth), _cursor.getInt(_cursorIndexOfOrigResolutionHeight), _cursor.getFloat(_cursorIndexOfOrigVideoRotation), _cursor.getInt(_cursorIndexOfOrigColorStandard), _cursor.getInt(_cursorIndexOfOrigColorTransfer), _cursor.isNull(_cursorIndexOfOrigKeyFrameInterval) ? null : _cursor.getFloat(_cursorIndexOfOrigKeyFrameInterval), _cursor.getInt(_cursorIndexOfIsProxyRequired) != 0, _cursor.getInt(_cursorIndexOfIsUnsupportedVideo) != 0, _cursor.isNull(_cursorIndexOfVideoCodec) ? null : _cursor.getString(_cursorIndexOfVideoCodec), _cursor.isNull(_cursorIndexOfAudioCodec) ? null : _cursor.getString(_cursorIndexOfAudioCodec), _cursor.getInt(_cursorIndexOfColorStandard), _cursor.getInt(_cursorIndexOfColorTransfer), _cursor.getLong(_cursorIndexOfFileSize), accessTitleConverter(RelationProjectDao_Impl.this).titleFromDb(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle)), _cursor.isNull(_cursorIndexOfTransitionEffectId) ? null : _cursor.getInt(_cursorIndexOfTransitionEffectId), _tmpClipAAttrs, _tmpClipBAttrs, accessFilesConverter(RelationProjectDao_Impl.this).videoFromString(_cursor.isNull(_cursorIndexOfRemoteVideoFile) ? null : _cursor.getString(_cursorIndexOfRemoteVideoFile)), accessFilesConverter(RelationProjectDao_Impl.this).audioFromString(_cursor.isNull(_cursorIndexOfRemoteAudioFile) ? null : _cursor.getString(_cursorIndexOfRemoteAudioFile)), accessFilesConverter(RelationProjectDao_Impl.this).fileFromString(_cursor.isNull(_cursorIndexOfDeviceFile) ? null : _cursor.getString(_cursorIndexOfDeviceFile)), _cursor.getInt(_cursorIndexOfIsExistFile) != 0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public List<String> getAllProjectsAssetSrcList() {
    final String _sql = "SELECT src FROM cached_media_asset";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking read. The assertion rejects running it inside a suspending transaction, so call it
    // off the main thread outside one.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // The cursor count sizes the list up front. Rows with a NULL src are kept as null entries
      // rather than skipped.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> getAllProjectsIds() {
    // Returns every project id with no filtering. The ids are boxed and nullable, so a NULL column
    // value shows up as a null element.
    final String _sql = "SELECT project_id FROM luma_project";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CleanupReverseAssetValues> getAllProjectsUnusedReverseVideoAudioAssetValues() {
    // Selects assets of type 0 or 2 that are not reserved in the toggle state and have a non-empty
    // toggled path. A NULL toggled_file_path fails NOT(... = '') in SQL, so those rows are
    // excluded as well. The aliases match the field names of the value class.
    final String _sql = "SELECT media_asset_id as mediaAssetId, toggled_file_path as toggledFilePath FROM cached_media_asset WHERE is_reserved_toggle_state =0 AND NOT(toggled_file_path ='') AND (asset_type =0 OR asset_type =2)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<CleanupReverseAssetValues> _result = new ArrayList<CleanupReverseAssetValues>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CleanupReverseAssetValues _item;
        final int _tmpMediaAssetId;
        // getInt reads media_asset_id with no null check. A NULL id would be read as 0.
        _tmpMediaAssetId = _cursor.getInt(0);
        final String _tmpToggledFilePath;
        if (_cursor.isNull(1)) {
          _tmpToggledFilePath = null;
        } else {
          _tmpToggledFilePath = _cursor.getString(1);
        }
        _item = new CleanupReverseAssetValues(_tmpMediaAssetId,_tmpToggledFilePath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getAllProjectsVideoAudioAssetFilePathList() {
    // This uses the same asset_type filter as the cleanup query above. Both queries must be
    // changed together to keep them in step.
    final String _sql = "SELECT file_path FROM cached_media_asset WHERE asset_type =0 OR asset_type =2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getAssetsSrcList(List<Integer> ownerMediaIds) {
    // Same IN-list building as the track lookup. The number of placeholders must equal the number
    // of ids, because the statement is sized from that same count.
    final StringBuilder _stringBuilder = CommonUtils.newStringBuilder("SELECT src FROM cached_media_asset WHERE owner_luma_track_id IN (");
    final int _inputSize = ownerMediaIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize + 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : ownerMediaIds) {
      // A null id binds NULL and matches no row. An empty list produces "IN ()", and whether
      // SQLite accepts that depends on the placeholder helper.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item_1;
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getString(0);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getCachedAssetAudioTrackList(final int assetId,
      final Continuation<? super List<CachedAudioTrackItem>> continuation) {
    final String _sql = "SELECT * FROM audio_track_item WHERE asset_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // This helper binds assetId to argument 1 of the statement and returns the signal that cancels
    // the query. The statement was created with one slot, so that bind index must stay 1.
    final CancellationSignal _cancellationSignal = g6_2.e(_statement, 1, assetId);
    // Runs the query as a suspending call with the coroutine continuation. The false argument
    // means no transaction is opened, so the rows are read in a single pass and are not made
    // atomic with other queries.
    return com.bumptech.glide.d_2.A(__db, false, _cancellationSignal, new Callable<List<CachedAudioTrackItem>>() {
      @Override
      public List<CachedAudioTrackItem> call() {
        final Cursor _cursor = DBUtil.query(RelationProjectDao_Impl.accessDb(RelationProjectDao_Impl.this), _statement, false);
        try {
          // Column indexes are resolved by name once, before the loop. If a column is renamed in
          // the entity without updating this code, the lookup throws instead of reading the wrong
          // column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
          final int _cursorIndexOfTrackIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "track_index");
          final int _cursorIndexOfAudioCodec = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_codec");
          final int _cursorIndexOfChannelCount = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count");
          final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sample_rate");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfPcmEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "pcm_encoding");
          final int _cursorIndexOfAudioExtractorType = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_extractor_type");
          final int _cursorIndexOfIsFfmpegAudioProhibited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ffmpeg_audio_prohibited");
          final int _cursorIndexOfIsToggled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_toggled");
          final List<CachedAudioTrackItem> _result = new ArrayList<CachedAudioTrackItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CachedAudioTrackItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpAssetId;
            _tmpAssetId = _cursor.getInt(_cursorIndexOfAssetId);
            final int _tmpTrackIndex;
            _tmpTrackIndex = _cursor.getInt(_cursorIndexOfTrackIndex);
            final String _tmpAudioCodec;
            if (_cursor.isNull(_cursorIndexOfAudioCodec)) {
              _tmpAudioCodec = null;
            } else {
              _tmpAudioCodec = _cursor.getString(_cursorIndexOfAudioCodec);
            }
            final int _tmpChannelCount;
            _tmpChannelCount = _cursor.getInt(_cursorIndexOfChannelCount);
            final int _tmpSampleRate;
            _tmpSampleRate = _cursor.getInt(_cursorIndexOfSampleRate);
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final int _tmpPcmEncoding;
            _tmpPcmEncoding = _cursor.getInt(_cursorIndexOfPcmEncoding);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAudioExtractorType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAudioExtractorType);
            }
            final DomainExtractorType _tmpAudioExtractorType;
            // The extractor type is stored as text and converted here. A NULL column is passed to
            // the converter as null, and the code here does not check what it returns for that.
            _tmpAudioExtractorType = RelationProjectDao_Impl.accessDomainExtractorTypeConverter(RelationProjectDao_Impl.this).toExtractorType(_tmp);
            final boolean _tmpIsFfmpegAudioProhibited;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFfmpegAudioProhibited);
            // Booleans are stored as integers. Any non-zero value reads as true, and NULL reads as
            // 0, so it becomes false.
            _tmpIsFfmpegAudioProhibited = _tmp_1 != 0;
            final boolean _tmpIsToggled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsToggled);
            _tmpIsToggled = _tmp_2 != 0;
            _item = new CachedAudioTrackItem(_tmpId,_tmpAssetId,_tmpTrackIndex,_tmpAudioCodec,_tmpChannelCount,_tmpSampleRate,_tmpLanguage,_tmpPcmEncoding,_tmpAudioExtractorType,_tmpIsFfmpegAudioProhibited,_tmpIsToggled);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getCachedAssetMarkerList(final int ownerMediaAssetId,
      final Continuation<? super List<CachedAssetMarker>> continuation) {
    final String _sql = "SELECT * FROM cached_asset_marker WHERE owner_media_asset_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final CancellationSignal _cancellationSignal = g6_2.e(_statement, 1, ownerMediaAssetId);
    return com.bumptech.glide.d_2.A(__db, false, _cancellationSignal, new Callable<List<CachedAssetMarker>>() {
      @Override
      public List<CachedAssetMarker> call() {
        final Cursor _cursor = DBUtil.query(RelationProjectDao_Impl.accessDb(RelationProjectDao_Impl.this), _statement, false);
        try {
          final int _cursorIndexOfAssetMarkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_marker_id");
          final int _cursorIndexOfOwnerMediaAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_media_asset_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // These column names are camelCase, unlike the snake_case id columns. The lookup strings
          // must match the schema exactly.
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
          final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "dateModified");
          final int _cursorIndexOfColorTag = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTag");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final List<CachedAssetMarker> _result = new ArrayList<CachedAssetMarker>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CachedAssetMarker _item;
            final int _tmpAssetMarkerId;
            _tmpAssetMarkerId = _cursor.getInt(_cursorIndexOfAssetMarkerId);
            final int _tmpOwnerMediaAssetId;
            _tmpOwnerMediaAssetId = _cursor.getInt(_cursorIndexOfOwnerMediaAssetId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpDateCreated;
            _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
            final long _tmpDateModified;
            _tmpDateModified = _cursor.getLong(_cursorIndexOfDateModified);
            final ColorTag _tmpColorTag;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfColorTag)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfColorTag);
            }
            // The colour tag is stored as a string, and the converter maps it back to the tag
            // type. NULL is passed straight through to the converter.
            _tmpColorTag = RelationProjectDao_Impl.accessProjectColorConverter(RelationProjectDao_Impl.this).toProjectColor(_tmp);
            final long _tmpPosition;
            _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
            _item = new CachedAssetMarker(_tmpAssetMarkerId,_tmpOwnerMediaAssetId,_tmpName,_tmpDateCreated,_tmpDateModified,_tmpColorTag,_tmpPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getCachedAudioOscillogramByAssetId(final int assetId,
      final Continuation<? super List<CachedAudioOscillogram>> continuation) {
    final String _sql = "SELECT * FROM audio_oscillogram WHERE asset_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final CancellationSignal _cancellationSignal = g6_2.e(_statement, 1, assetId);
    return com.bumptech.glide.d_2.A(__db, false, _cancellationSignal, new Callable<List<CachedAudioOscillogram>>() {
      @Override
      public List<CachedAudioOscillogram> call() {
        final Cursor _cursor = DBUtil.query(RelationProjectDao_Impl.accessDb(RelationProjectDao_Impl.this), _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
          final int _cursorIndexOfTrimPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "trim_position");
          final int _cursorIndexOfIsExact = CursorUtil.getColumnIndexOrThrow(_cursor, "is_exact");
          final int _cursorIndexOfIsToggled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_toggled");
          final List<CachedAudioOscillogram> _result = new ArrayList<CachedAudioOscillogram>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CachedAudioOscillogram _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpAssetId;
            _tmpAssetId = _cursor.getInt(_cursorIndexOfAssetId);
            final List<Float> _tmpPoints;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPoints)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPoints);
            }
            // Points are stored as one string and turned back into a list by the converter. NULL
            // is passed to it unchanged.
            _tmpPoints = RelationProjectDao_Impl.accessFloatListConverter(RelationProjectDao_Impl.this).fromDB(_tmp);
            final long _tmpOffset;
            _tmpOffset = _cursor.getLong(_cursorIndexOfOffset);
            final long _tmpTrimPosition;
            _tmpTrimPosition = _cursor.getLong(_cursorIndexOfTrimPosition);
            final boolean _tmpIsExact;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsExact);
            _tmpIsExact = _tmp_1 != 0;
            final boolean _tmpIsToggled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsToggled);
            _tmpIsToggled = _tmp_2 != 0;
            _item = new CachedAudioOscillogram(_tmpId,_tmpAssetId,_tmpPoints,_tmpOffset,_tmpTrimPosition,_tmpIsExact,_tmpIsToggled);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getCachedAudioTrackEffectMap(final int ownerMediaAssetId,
      final Continuation<? super CachedAudioTrackEffectMap> continuation) {
    // LIMIT 1 returns at most one map per asset. If several rows exist for the same owner, which
    // one comes back is unspecified.
    final String _sql = "SELECT * FROM cached_audio_track_effect_map WHERE owner_media_asset_id =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final CancellationSignal _cancellationSignal = g6_2.e(_statement, 1, ownerMediaAssetId);
    return com.bumptech.glide.d_2.A(__db, false, _cancellationSignal, new Callable<CachedAudioTrackEffectMap>() {
      @Override
      public CachedAudioTrackEffectMap call() {
        final Cursor _cursor = DBUtil.query(RelationProjectDao_Impl.accessDb(RelationProjectDao_Impl.this), _statement, false);
        try {
          final int _cursorIndexOfMediaAssetEffectId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaAssetEffectId");
          final int _cursorIndexOfOwnerMediaAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_media_asset_id");
          final int _cursorIndexOfAudioTrackEffectMap = CursorUtil.getColumnIndexOrThrow(_cursor, "audioTrackEffectMap");
          final CachedAudioTrackEffectMap _result;
          // No row means the result is null, so callers must handle an absent map.
          if(_cursor.moveToFirst()) {
            final int _tmpMediaAssetEffectId;
            _tmpMediaAssetEffectId = _cursor.getInt(_cursorIndexOfMediaAssetEffectId);
            final int _tmpOwnerMediaAssetId;
            _tmpOwnerMediaAssetId = _cursor.getInt(_cursorIndexOfOwnerMediaAssetId);
            final Map<Integer, Effect.Audio> _tmpAudioTrackEffectMap;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAudioTrackEffectMap)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAudioTrackEffectMap);
            }
            // The map keys are integers, and the converter rebuilds the map from its stored text
            // form.
            _tmpAudioTrackEffectMap = RelationProjectDao_Impl.accessAudioTrackEffectMapConverter(RelationProjectDao_Impl.this).toMap(_tmp);
            _result = new CachedAudioTrackEffectMap(_tmpMediaAssetEffectId,_tmpOwnerMediaAssetId,_tmpAudioTrackEffectMap);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getCachedLumaTrackList(List<Integer> lumaTrackIds,
      final Continuation<? super List<CachedLumaTrack>> continuation) {
    // The IN list grows with the input: one "?" is appended per id. For example, three ids give
    // "... IN (?,?,?)", and the statement is created with three argument slots.
    final StringBuilder _stringBuilder = CommonUtils.newStringBuilder("SELECT * FROM cached_luma_track WHERE luma_track_id IN (");
    final int _inputSize = lumaTrackIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize + 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes start at 1, so the first id binds to slot 1. Each id in turn takes the
    // next slot, matching the placeholders appended above.
    int _argIndex = 1;
    for (Integer _item : lumaTrackIds) {
      // A null id binds SQL NULL. In SQL, "col IN (NULL)" never matches, so a null id adds no row
      // to the result.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // This method creates a fresh signal because the IN list is already bound above. The
    // single-argument helper used by the other suspending methods would bind only index 1.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return com.bumptech.glide.d_2.A(__db, false, _cancellationSignal, new Callable<List<CachedLumaTrack>>() {
      @Override
      public List<CachedLumaTrack> call() {
        final Cursor _cursor = DBUtil.query(RelationProjectDao_Impl.accessDb(RelationProjectDao_Impl.this), _statement, false);
        try {
          final int _cursorIndexOfLumaTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "luma_track_id");
          final int _cursorIndexOfOwnerProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_project_id");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCanLink = CursorUtil.getColumnIndexOrThrow(_cursor, "canLink");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
          final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
          final List<CachedLumaTrack> _result = new ArrayList<CachedLumaTrack>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CachedLumaTrack _item_1;
            final int _tmpLumaTrackId;
            _tmpLumaTrackId = _cursor.getInt(_cursorIndexOfLumaTrackId);
            final long _tmpOwnerProjectId;
            _tmpOwnerProjectId = _cursor.getLong(_cursorIndexOfOwnerProjectId);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpCanLink;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCanLink);
            _tmpCanLink = _tmp != 0;
            final boolean _tmpIsLocked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocked);
            _tmpIsLocked = _tmp_1 != 0;
            final boolean _tmpIsHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_2 != 0;
            final boolean _tmpIsMuted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsMuted);
            _tmpIsMuted = _tmp_3 != 0;
            final float _tmpVolume;
            // Volume is read as a float. A NULL column would be read as 0.
            _tmpVolume = _cursor.getFloat(_cursorIndexOfVolume);
            _item_1 = new CachedLumaTrack(_tmpLumaTrackId,_tmpOwnerProjectId,_tmpLevel,_tmpName,_tmpCanLink,_tmpIsLocked,_tmpIsHidden,_tmpIsMuted,_tmpVolume);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getCachedMarkerList(final long ownerProjectId,
      final Continuation<? super List<CachedMarker>> continuation) {
    final String _sql = "SELECT * FROM cached_marker WHERE owner_project_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The project id is a long. It binds to slot 1 through the same helper, which also returns the
    // cancellation signal.
    final CancellationSignal _cancellationSignal = g6_2.e(_statement, 1, ownerProjectId);
    return com.bumptech.glide.d_2.A(__db, false, _cancellationSignal, new Callable<List<CachedMarker>>() {
      @Override
      public List<CachedMarker> call() {
        final Cursor _cursor = DBUtil.query(RelationProjectDao_Impl.accessDb(RelationProjectDao_Impl.this), _statement, false);
        try {
          final int _cursorIndexOfMarkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "marker_id");
          final int _cursorIndexOfOwnerProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_project_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
          final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "dateModified");
          final int _cursorIndexOfColorTag = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTag");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final List<CachedMarker> _result = new ArrayList<CachedMarker>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CachedMarker _item;
            final int _tmpMarkerId;
            _tmpMarkerId = _cursor.getInt(_cursorIndexOfMarkerId);
            final long _tmpOwnerProjectId;
            _tmpOwnerProjectId = _cursor.getLong(_cursorIndexOfOwnerProjectId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpDateCreated;
            _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
            final long _tmpDateModified;
            _tmpDateModified = _cursor.getLong(_cursorIndexOfDateModified);
            final ColorTag _tmpColorTag;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfColorTag)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfColorTag);
            }
            _tmpColorTag = RelationProjectDao_Impl.accessProjectColorConverter(RelationProjectDao_Impl.this).toProjectColor(_tmp);
            final long _tmpPosition;
            _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
            // The values are passed to the constructor in declaration order. Reordering the
            // entity's fields requires changing this argument list to match.
            _item = new CachedMarker(_tmpMarkerId,_tmpOwnerProjectId,_tmpName,_tmpDateCreated,_tmpDateModified,_tmpColorTag,_tmpPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns every cached_media_asset row whose src equals the given value. An empty table or no
   * match gives an empty list, never null.
   */
  @Override
  public Object getCachedMediaAssetList(final String src,
      Continuation<? super List<CachedMediaAsset>> continuation) {
    final String _sql = "SELECT * FROM cached_media_asset WHERE src =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null src is bound as SQL NULL. Because "src = NULL" is never true in SQL, a null argument
    // always yields an empty list, even if some rows have a NULL src.
    if (src == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, src);
    }
    // A new signal is made for each call, so each query can be cancelled on its own.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return com.bumptech.glide.d_2.A(__db, false, _cancellationSignal, new Callable<List<CachedMediaAsset>>() {
      @Override
      public List<CachedMediaAsset> call() {
        // The query runs inside call(), so nothing touches the database until the callable is
        // invoked.
        final Cursor _cursor = DBUtil.query(RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this), _statement, false);
        try {
          // Each column index is looked up once, before the loop, and reused for every row. The
          // strings must match the stored column names exactly, character for character. A name
          // that differs from the table's makes this lookup fail, so the whole query fails rather
          // than skipping that field.
          final int _cursorIndexOfMediaAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_asset_id");
          final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_type");
          final int _cursorIndexOfOwnerLumaTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_luma_track_id");
          final int _cursorIndexOfColorTag = CursorUtil.getColumnIndexOrThrow(_cursor, "color_tag");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "scale");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfOrigDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "orig_duration");
          final int _cursorIndexOfStartPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "start_position");
          final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
          final int _cursorIndexOfTrimPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "trim_position");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
          final int _cursorIndexOfCanLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "can_linked");
          final int _cursorIndexOfLinkToAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "link_to_asset_id");
          final int _cursorIndexOfLinkToFramePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "link_to_frame_position");
          final int _cursorIndexOfHasAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "has_audio");
          final int _cursorIndexOfProjectFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "project_frame_rate");
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
          final int _cursorIndexOfVideoBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "video_bitrate");
          final int _cursorIndexOfVideoRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "video_rotation");
          final int _cursorIndexOfAudioBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_bitrate");
          final int _cursorIndexOfAudioSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_sample_rate");
          final int _cursorIndexOfChannelCount = CursorUtil.getColumnIndexOrThrow(_cursor, "channelCount");
          final int _cursorIndexOfPcmEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "pcm_encoding");
          final int _cursorIndexOfIsFfmpegAudioProhibited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ffmpeg_audio_prohibited");
          final int _cursorIndexOfAudioExtractorType = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_extractor_type");
          final int _cursorIndexOfVideoExtractorType = CursorUtil.getColumnIndexOrThrow(_cursor, "video_extractor_type");
          final int _cursorIndexOfAssetHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_height");
          final int _cursorIndexOfAssetWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_width");
          final int _cursorIndexOfSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "src");
          final int _cursorIndexOfCreationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date_time");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
          final int _cursorIndexOfIsReservedToggleState = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reserved_toggle_state");
          final int _cursorIndexOfToggledSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "toggled_src");
          final int _cursorIndexOfToggledFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "toggled_file_path");
          final int _cursorIndexOfToggledAssetHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "toggled_asset_height");
          final int _cursorIndexOfToggledAssetWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "toggled_asset_width");
          final int _cursorIndexOfToggledVideoRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "toggled_video_rotation");
          final int _cursorIndexOfToggledColorStandard = CursorUtil.getColumnIndexOrThrow(_cursor, "toggled_color_standard");
          final int _cursorIndexOfToggledColorTransfer = CursorUtil.getColumnIndexOrThrow(_cursor, "toggled_color_transfer");
          final int _cursorIndexOfToggledKeyFrameInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "toggled_key_frame_interval");
          final int _cursorIndexOfToggledAudioCodec = CursorUtil.getColumnIndexOrThrow(_cursor, "toggled_audio_codec");
          final int _cursorIndexOfToggledChannelCount = CursorUtil.getColumnIndexOrThrow(_cursor, "toggled_channel_count");
          final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
          final int _cursorIndexOfFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_rate");
          final int _cursorIndexOfKeyFrameInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "key_frame_interval");
          final int _cursorIndexOfOrigResolutionSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "orig_resolution_src");
          final int _cursorIndexOfOrigResolutionFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "orig_resolution_file_path");
          final int _cursorIndexOfOrigResolutionWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "orig_resolution_width");
          final int _cursorIndexOfOrigResolutionHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "orig_resolution_height");
          final int _cursorIndexOfOrigVideoRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "orig_video_rotation");
          final int _cursorIndexOfOrigColorStandard = CursorUtil.getColumnIndexOrThrow(_cursor, "orig_color_standard");
          final int _cursorIndexOfOrigColorTransfer = CursorUtil.getColumnIndexOrThrow(_cursor, "orig_color_tarnsfer");
          final int _cursorIndexOfOrigKeyFrameInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "orig_key_frame_interval");
          final int _cursorIndexOfIsProxyRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_proxy_required");
          final int _cursorIndexOfIsUnsupportedVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "is_unsupported_video");
          final int _cursorIndexOfVideoCodec = CursorUtil.getColumnIndexOrThrow(_cursor, "video_codec");
          final int _cursorIndexOfAudioCodec = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_codec");
          final int _cursorIndexOfColorStandard = CursorUtil.getColumnIndexOrThrow(_cursor, "color_standard");
          final int _cursorIndexOfColorTransfer = CursorUtil.getColumnIndexOrThrow(_cursor, "color_transfer");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
          final int _cursorIndexOfTitleModel = CursorUtil.getColumnIndexOrThrow(_cursor, "title_model");
          final int _cursorIndexOfTransitionEffectId = CursorUtil.getColumnIndexOrThrow(_cursor, "transition_effect_id");
          final int _cursorIndexOfRemoteVideoFile = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_video_file");
          final int _cursorIndexOfRemoteAudioFile = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_auido_file");
          final int _cursorIndexOfDeviceFile = CursorUtil.getColumnIndexOrThrow(_cursor, "device_file");
          final int _cursorIndexOfIsExistFile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_exist_file");
          final int _cursorIndexOfClipAAttrsClipId = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_a_attrs_clip_id");
          final int _cursorIndexOfClipAAttrsDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_a_attrs_duration");
          final int _cursorIndexOfClipBAttrsClipId = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_b_attrs_clip_id");
          final int _cursorIndexOfClipBAttrsDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_b_attrs_duration");
          // The list is sized to the row count up front, so adding rows never forces it to grow.
          final List<CachedMediaAsset> _result = new ArrayList<CachedMediaAsset>(_cursor.getCount());
          // Rows are added in cursor order. The query has no ORDER BY, so callers must not rely on
          // any particular order.
          while (_cursor.moveToNext()) {
            final CachedMediaAsset _item;
            final int _tmpMediaAssetId;
            _tmpMediaAssetId = _cursor.getInt(_cursorIndexOfMediaAssetId);
            final int _tmpAssetType;
            _tmpAssetType = _cursor.getInt(_cursorIndexOfAssetType);
            final int _tmpOwnerLumaTrackId;
            _tmpOwnerLumaTrackId = _cursor.getInt(_cursorIndexOfOwnerLumaTrackId);
            final String _tmpColorTag;
            // Nullable columns are checked with isNull first, so a stored NULL stays null. Columns
            // mapped to primitives are read without that check. On Android, getInt, getLong and
            // getFloat return 0 for a NULL value, so a NULL in one of those columns arrives as 0
            // and cannot be told apart from a real 0.
            if (_cursor.isNull(_cursorIndexOfColorTag)) {
              _tmpColorTag = null;
            } else {
              _tmpColorTag = _cursor.getString(_cursorIndexOfColorTag);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            // Scale is a primitive float. A NULL here reads as 0.0f, not as a missing value.
            final float _tmpScale;
            _tmpScale = _cursor.getFloat(_cursorIndexOfScale);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final long _tmpOrigDuration;
            _tmpOrigDuration = _cursor.getLong(_cursorIndexOfOrigDuration);
            final long _tmpStartPosition;
            _tmpStartPosition = _cursor.getLong(_cursorIndexOfStartPosition);
            final long _tmpOffset;
            _tmpOffset = _cursor.getLong(_cursorIndexOfOffset);
            final long _tmpTrimPosition;
            _tmpTrimPosition = _cursor.getLong(_cursorIndexOfTrimPosition);
            final boolean _tmpIsSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            // Booleans are stored as integers. Any non-zero value reads as true, so 1, 2 and -1
            // all map to true, and only 0 maps to false.
            _tmpIsSelected = _tmp != 0;
            final boolean _tmpCanLinked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCanLinked);
            _tmpCanLinked = _tmp_1 != 0;
            // This is a boxed Integer so that "no link" (NULL) stays distinct from a link to asset
            // id 0.
            final Integer _tmpLinkToAssetId;
            if (_cursor.isNull(_cursorIndexOfLinkToAssetId)) {
              _tmpLinkToAssetId = null;
            } else {
              _tmpLinkToAssetId = _cursor.getInt(_cursorIndexOfLinkToAssetId);
            }
            // Unlike the asset id it belongs with, the frame position is a primitive long. A row
            // with no link still gets a frame position, and a NULL reads as 0.
            final long _tmpLinkToFramePosition;
            _tmpLinkToFramePosition = _cursor.getLong(_cursorIndexOfLinkToFramePosition);
            final boolean _tmpHasAudio;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasAudio);
            _tmpHasAudio = _tmp_2 != 0;
            // The project frame rate is boxed and may be null. The asset's own frame_rate, read
            // further down, is a primitive and reads NULL as 0.
            final Float _tmpProjectFrameRate;
            if (_cursor.isNull(_cursorIndexOfProjectFrameRate)) {
              _tmpProjectFrameRate = null;
            } else {
              _tmpProjectFrameRate = _cursor.getFloat(_cursorIndexOfProjectFrameRate);
            }
            final String _tmpAssetId;
            if (_cursor.isNull(_cursorIndexOfAssetId)) {
              _tmpAssetId = null;
            } else {
              _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
            }
            final int _tmpVideoBitrate;
            _tmpVideoBitrate = _cursor.getInt(_cursorIndexOfVideoBitrate);
            final float _tmpVideoRotation;
            _tmpVideoRotation = _cursor.getFloat(_cursorIndexOfVideoRotation);
            final int _tmpAudioBitrate;
            _tmpAudioBitrate = _cursor.getInt(_cursorIndexOfAudioBitrate);
            final int _tmpAudioSampleRate;
            _tmpAudioSampleRate = _cursor.getInt(_cursorIndexOfAudioSampleRate);
            final int _tmpChannelCount;
            _tmpChannelCount = _cursor.getInt(_cursorIndexOfChannelCount);
            final int _tmpPcmEncoding;
            _tmpPcmEncoding = _cursor.getInt(_cursorIndexOfPcmEncoding);
            final boolean _tmpIsFfmpegAudioProhibited;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFfmpegAudioProhibited);
            _tmpIsFfmpegAudioProhibited = _tmp_3 != 0;
            // The raw text is passed to the converter even when it is null. Whether the resulting
            // DomainExtractorType is null or a default is decided by the converter, not here.
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAudioExtractorType)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAudioExtractorType);
            }
            final DomainExtractorType _tmpAudioExtractorType;
            _tmpAudioExtractorType = RelationProjectDao_Impl.getDomainExtractorTypeConverter(RelationProjectDao_Impl.this)
                .toExtractorType(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfVideoExtractorType)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfVideoExtractorType);
            }
            // The video extractor type goes through the same converter as the audio one, so both
            // columns must be stored in the same text form.
            final DomainExtractorType _tmpVideoExtractorType;
            _tmpVideoExtractorType = RelationProjectDao_Impl.getDomainExtractorTypeConverter(RelationProjectDao_Impl.this)
                .toExtractorType(_tmp_5);
            final int _tmpAssetHeight;
            _tmpAssetHeight = _cursor.getInt(_cursorIndexOfAssetHeight);
            final int _tmpAssetWidth;
            _tmpAssetWidth = _cursor.getInt(_cursorIndexOfAssetWidth);
            final String _tmpSrc;
            if (_cursor.isNull(_cursorIndexOfSrc)) {
              _tmpSrc = null;
            } else {
              _tmpSrc = _cursor.getString(_cursorIndexOfSrc);
            }
            final long _tmpCreationDateTime;
            _tmpCreationDateTime = _cursor.getLong(_cursorIndexOfCreationDateTime);
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            // The toggled_* columns that follow are read whether this flag is set or not. Their
            // values are passed on as stored; this method does not tie them to the flag.
            final boolean _tmpIsReservedToggleState;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsReservedToggleState);
            _tmpIsReservedToggleState = _tmp_6 != 0;
            final String _tmpToggledSrc;
            if (_cursor.isNull(_cursorIndexOfToggledSrc)) {
              _tmpToggledSrc = null;
            } else {
              _tmpToggledSrc = _cursor.getString(_cursorIndexOfToggledSrc);
            }
            final String _tmpToggledFilePath;
            if (_cursor.isNull(_cursorIndexOfToggledFilePath)) {
              _tmpToggledFilePath = null;
            } else {
              _tmpToggledFilePath = _cursor.getString(_cursorIndexOfToggledFilePath);
            }
            final int _tmpToggledAssetHeight;
            _tmpToggledAssetHeight = _cursor.getInt(_cursorIndexOfToggledAssetHeight);
            final int _tmpToggledAssetWidth;
            _tmpToggledAssetWidth = _cursor.getInt(_cursorIndexOfToggledAssetWidth);
            final float _tmpToggledVideoRotation;
            _tmpToggledVideoRotation = _cursor.getFloat(_cursorIndexOfToggledVideoRotation);
            final int _tmpToggledColorStandard;
            _tmpToggledColorStandard = _cursor.getInt(_cursorIndexOfToggledColorStandard);
            final int _tmpToggledColorTransfer;
            _tmpToggledColorTransfer = _cursor.getInt(_cursorIndexOfToggledColorTransfer);
            // Key frame intervals are boxed Floats and may be null, both here and in the orig_ and
            // plain variants below. The color standard and transfer values beside them are
            // primitive ints, where NULL reads as 0.
            final Float _tmpToggledKeyFrameInterval;
            if (_cursor.isNull(_cursorIndexOfToggledKeyFrameInterval)) {
              _tmpToggledKeyFrameInterval = null;
            } else {
              _tmpToggledKeyFrameInterval = _cursor.getFloat(_cursorIndexOfToggledKeyFrameInterval);
            }
            final String _tmpToggledAudioCodec;
            if (_cursor.isNull(_cursorIndexOfToggledAudioCodec)) {
              _tmpToggledAudioCodec = null;
            } else {
              _tmpToggledAudioCodec = _cursor.getString(_cursorIndexOfToggledAudioCodec);
            }
            final int _tmpToggledChannelCount;
            _tmpToggledChannelCount = _cursor.getInt(_cursorIndexOfToggledChannelCount);
            final float _tmpRatio;
            _tmpRatio = _cursor.getFloat(_cursorIndexOfRatio);
            final float _tmpFrameRate;
            _tmpFrameRate = _cursor.getFloat(_cursorIndexOfFrameRate);
            final Float _tmpKeyFrameInterval;
            if (_cursor.isNull(_cursorIndexOfKeyFrameInterval)) {
              _tmpKeyFrameInterval = null;
            } else {
              _tmpKeyFrameInterval = _cursor.getFloat(_cursorIndexOfKeyFrameInterval);
            }
            final String _tmpOrigResolutionSrc;
            if (_cursor.isNull(_cursorIndexOfOrigResolutionSrc)) {
              _tmpOrigResolutionSrc = null;
            } else {
              _tmpOrigResolutionSrc = _cursor.getString(_cursorIndexOfOrigResolutionSrc);
            }
            final String _tmpOrigResolutionFilePath;
            if (_cursor.isNull(_cursorIndexOfOrigResolutionFilePath)) {
              _tmpOrigResolutionFilePath = null;
            } else {
              _tmpOrigResolutionFilePath = _cursor.getString(_cursorIndexOfOrigResolutionFilePath);
            }
            final int _tmpOrigResolutionWidth;
            _tmpOrigResolutionWidth = _cursor.getInt(_cursorIndexOfOrigResolutionWidth);
            final int _tmpOrigResolutionHeight;
            _tmpOrigResolutionHeight = _cursor.getInt(_cursorIndexOfOrigResolutionHeight);
            final float _tmpOrigVideoRotation;
            _tmpOrigVideoRotation = _cursor.getFloat(_cursorIndexOfOrigVideoRotation);
            final int _tmpOrigColorStandard;
            _tmpOrigColorStandard = _cursor.getInt(_cursorIndexOfOrigColorStandard);
            final int _tmpOrigColorTransfer;
            _tmpOrigColorTransfer = _cursor.getInt(_cursorIndexOfOrigColorTransfer);
            final Float _tmpOrigKeyFrameInterval;
            if (_cursor.isNull(_cursorIndexOfOrigKeyFrameInterval)) {
              _tmpOrigKeyFrameInterval = null;
            } else {
              _tmpOrigKeyFrameInterval = _cursor.getFloat(_cursorIndexOfOrigKeyFrameInterval);
            }
            final boolean _tmpIsProxyRequired;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsProxyRequired);
            _tmpIsProxyRequired = _tmp_7 != 0;
            final boolean _tmpIsUnsupportedVideo;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsUnsupportedVideo);
            _tmpIsUnsupportedVideo = _tmp_8 != 0;
            final String _tmpVideoCodec;
            if (_cursor.isNull(_cursorIndexOfVideoCodec)) {
              _tmpVideoCodec = null;
            } else {
              _tmpVideoCodec = _cursor.getString(_cursorIndexOfVideoCodec);
            }
            final String _tmpAudioCodec;
            if (_cursor.isNull(_cursorIndexOfAudioCodec)) {
              _tmpAudioCodec = null;
            } else {
              _tmpAudioCodec = _cursor.getString(_cursorIndexOfAudioCodec);
            }
            final int _tmpColorStandard;
            _tmpColorStandard = _cursor.getInt(_cursorIndexOfColorStandard);
            final int _tmpColorTransfer;
            _tmpColorTransfer = _cursor.getInt(_cursorIndexOfColorTransfer);
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            // The title is stored as text and turned into a TitleModel by the converter. A NULL
            // column reaches the converter as null.
            final TitleModel _tmpTitleModel;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfTitleModel)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfTitleModel);
            }
            _tmpTitleModel = RelationProjectDao_Impl.getTitleConverter(RelationProjectDao_Impl.this).titleFromDb(_tmp_9);
            final Integer _tmpTransitionEffectId;
            if (_cursor.isNull(_cursorIndexOfTransitionEffectId)) {
              _tmpTransitionEffectId = null;
            } else {
              _tmpTransitionEffectId = _cursor.getInt(_cursorIndexOfTransitionEffectId);
            }
            // The remote video, remote audio and device file columns are each stored as text and
            // decoded by the files converter. A NULL column is passed to it as null.
            final RemoteVideoFile _tmpRemoteVideoFile;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfRemoteVideoFile)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfRemoteVideoFile);
            }
            _tmpRemoteVideoFile = RelationProjectDao_Impl.getFilesConverter(RelationProjectDao_Impl.this)
                .videoFromString(_tmp_10);
            final RemoteAudioFile _tmpRemoteAudioFile;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfRemoteAudioFile)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfRemoteAudioFile);
            }
            _tmpRemoteAudioFile = RelationProjectDao_Impl.getFilesConverter(RelationProjectDao_Impl.this)
                .audioFromString(_tmp_11);
            final DeviceFile _tmpDeviceFile;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfDeviceFile)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfDeviceFile);
            }
            _tmpDeviceFile = RelationProjectDao_Impl.getFilesConverter(RelationProjectDao_Impl.this).fileFromString(_tmp_12);
            final boolean _tmpIsExistFile;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsExistFile);
            _tmpIsExistFile = _tmp_13 != 0;
            // The embedded clip attributes are null only when both of their columns are NULL. If
            // just one is NULL, an object is still built and the missing part reads as 0. For
            // example, clip_a_attrs_clip_id = 7 with a NULL clip_a_attrs_duration gives
            // CachedClipAttrs(7, 0).
            final CachedClipAttrs _tmpClipAAttrs;
            if (_cursor.isNull(_cursorIndexOfClipAAttrsClipId) && _cursor.isNull(_cursorIndexOfClipAAttrsDuration)) {
              _tmpClipAAttrs = null;
            } else {
              final int _tmpClipId;
              _tmpClipId = _cursor.getInt(_cursorIndexOfClipAAttrsClipId);
              final long _tmpDuration_1;
              _tmpDuration_1 = _cursor.getLong(_cursorIndexOfClipAAttrsDuration);
              _tmpClipAAttrs = new CachedClipAttrs(_tmpClipId,_tmpDuration_1);
            }
            // The B clip attributes follow the same both-NULL rule as the A clip attributes.
            final CachedClipAttrs _tmpClipBAttrs;
            if (_cursor.isNull(_cursorIndexOfClipBAttrsClipId) && _cursor.isNull(_cursorIndexOfClipBAttrsDuration)) {
              _tmpClipBAttrs = null;
            } else {
              final int _tmpClipId_1;
              _tmpClipId_1 = _cursor.getInt(_cursorIndexOfClipBAttrsClipId);
              final long _tmpDuration_2;
              _tmpDuration_2 = _cursor.getLong(_cursorIndexOfClipBAttrsDuration);
              _tmpClipBAttrs = new CachedClipAttrs(_tmpClipId_1,_tmpDuration_2);
            }
            // Arguments are positional and must follow the CachedMediaAsset constructor's
            // parameter order, not the order the columns were read in. For example, the clip
            // attributes come before the remote and device files here, even though they were read
            // after them. Swapping two arguments of the same type compiles but silently mixes up
            // the fields.
            _item = new CachedMediaAsset(_tmpMediaAssetId,_tmpAssetType,_tmpOwnerLumaTrackId,_tmpColorTag,_tmpNotes,_tmpName,_tmpScale,_tmpDuration,_tmpOrigDuration,_tmpStartPosition,_tmpOffset,_tmpTrimPosition,_tmpIsSelected,_tmpCanLinked,_tmpLinkToAssetId,_tmpLinkToFramePosition,_tmpHasAudio,_tmpProjectFrameRate,_tmpAssetId,_tmpVideoBitrate,_tmpVideoRotation,_tmpAudioBitrate,_tmpAudioSampleRate,_tmpChannelCount,_tmpPcmEncoding,_tmpIsFfmpegAudioProhibited,_tmpAudioExtractorType,_tmpVideoExtractorType,_tmpAssetHeight,_tmpAssetWidth,_tmpSrc,_tmpCreationDateTime,_tmpFilePath,_tmpIsReservedToggleState,_tmpToggledSrc,_tmpToggledFilePath,_tmpToggledAssetHeight,_tmpToggledAssetWidth,_tmpToggledVideoRotation,_tmpToggledColorStandard,_tmpToggledColorTransfer,_tmpToggledKeyFrameInterval,_tmpToggledAudioCodec,_tmpToggledChannelCount,_tmpRatio,_tmpFrameRate,_tmpKeyFrameInterval,_tmpOrigResolutionSrc,_tmpOrigResolutionFilePath,_tmpOrigResolutionWidth,_tmpOrigResolutionHeight,_tmpOrigVideoRotation,_tmpOrigColorStandard,_tmpOrigColorTransfer,_tmpOrigKeyFrameInterval,_tmpIsProxyRequired,_tmpIsUnsupportedVideo,_tmpVideoCodec,_tmpAudioCodec,_tmpColorStandard,_tmpColorTransfer,_tmpFileSize,_tmpTitleModel,_tmpTransitionEffectId,_tmpClipAAttrs,_tmpClipBAttrs,_tmpRemoteVideoFile,_tmpRemoteAudioFile,_tmpDeviceFile,_tmpIsExistFile);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getCachedProjectList(final List<Long> projectIdList,
      final Continuation<? super List<CachedLumaProject>> $completion) {
    // The SQL is built per call rather than held as a constant, because the number of placeholders
    // in the IN list follows the size of the id list.
    final StringBuilder _stringBuilder = CommonUtils.newBuilder("SELECT * FROM luma_project WHERE project_id IN (");
    final int _inputSize = projectIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per id, so the count must match the placeholders appended above. For
    // example, three ids give "IN (?,?,?)" and an argument count of 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind indices are 1-based and follow the list's iteration order, so the n-th id fills the
    // n-th placeholder.
    int _argIndex = 1;
    for (Long _item : projectIdList) {
      // A null id is bound as SQL NULL. NULL never compares equal inside IN, so that entry matches
      // no row and is simply absent from the result.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Each call gets its own cancellation signal; it is not shared between queries.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return d_2.A(__db, false, _cancellationSignal, new Callable<List<CachedLumaProject>>() {
      @Override
      public List<CachedLumaProject> call() throws Exception {
        // The query runs only when the callable is invoked, not when this method returns. The
        // statement built above is captured and bound only once, so each callable runs a single
        // query.
        final Cursor _cursor = DBUtil.query(RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this), _statement, false);
        try {
          // Columns are located by name, so the mapping below does not depend on the column order
          // in the table.
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndex(_cursor, "project_id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndex(_cursor, "uuid");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndex(_cursor, "project_name");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndex(_cursor, "notes");
          final int _cursorIndexOfColorTag = CursorUtil.getColumnIndex(_cursor, "colorTag");
          final int _cursorIndexOfFrameRateType = CursorUtil.getColumnIndex(_cursor, "frameRateType");
          final int _cursorIndexOfAspectRatioType = CursorUtil.getColumnIndex(_cursor, "aspectRatioType");
          final int _cursorIndexOfColorSpaceType = CursorUtil.getColumnIndex(_cursor, "colorSpaceType");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndex(_cursor, "created");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndex(_cursor, "modified");
          final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndex(_cursor, "backgroundColor");
          final int _cursorIndexOfCreatedInVersion = CursorUtil.getColumnIndex(_cursor, "createdInVersion");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndex(_cursor, "isSelected");
          final int _cursorIndexOfScaleFactor = CursorUtil.getColumnIndex(_cursor, "scaleFactor");
          final int _cursorIndexOfPlayHeadPosition = CursorUtil.getColumnIndex(_cursor, "playHeadPosition");
          final int _cursorIndexOfDuckStartTime = CursorUtil.getColumnIndex(_cursor, "duckStartTime");
          final int _cursorIndexOfDuckStartDuration = CursorUtil.getColumnIndex(_cursor, "duckStartDuration");
          final int _cursorIndexOfDuckEndTime = CursorUtil.getColumnIndex(_cursor, "duckEndTime");
          final int _cursorIndexOfDuckEndDuration = CursorUtil.getColumnIndex(_cursor, "duckEndDuration");
          final int _cursorIndexOfDuckVolume = CursorUtil.getColumnIndex(_cursor, "duckVolume");
          final int _cursorIndexOfDuckThreshold = CursorUtil.getColumnIndex(_cursor, "duckThreshold");
          final int _cursorIndexOfFilmstripGrabbingState = CursorUtil.getColumnIndex(_cursor, "filmstripGrabbingState");
          final int _cursorIndexOfUserMediaFolderUri = CursorUtil.getColumnIndex(_cursor, "userMediaFolderUri");
          final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndex(_cursor, "isMuted");
          final int _cursorIndexOfVolumeDb = CursorUtil.getColumnIndex(_cursor, "volumeDb");
          // The initial capacity comes from the row count. The list holds one entry per matching
          // row, in cursor order, and is empty when no id matches.
          final List<CachedLumaProject> _result = new ArrayList<CachedLumaProject>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CachedLumaProject _item;
            final long _tmpProjectId;
            // project_id is read as a primitive without a null check, so every row is expected to
            // carry a value here.
            _tmpProjectId = _cursor.getLong(_cursorIndexOfProjectId);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpProjectName;
            if (_cursor.isNull(_cursorIndexOfProjectName)) {
              _tmpProjectName = null;
            } else {
              _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            // A NULL colorTag is passed to the converter as null; the resulting ColorTag is
            // whatever the converter returns for null.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfColorTag)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfColorTag);
            }
            final ColorTag _tmpColorTag;
            _tmpColorTag = RelationProjectDao_Impl.getProjectColorConverter(RelationProjectDao_Impl.this).toProjectColor(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFrameRateType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFrameRateType);
            }
            final FrameRateType _tmpFrameRateType;
            _tmpFrameRateType = RelationProjectDao_Impl.getFrameRateTypeConverter(RelationProjectDao_Impl.this).toFrameRateType(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAspectRatioType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAspectRatioType);
            }
            final AspectRatioType _tmpAspectRatioType;
            _tmpAspectRatioType = RelationProjectDao_Impl.getAspectRatioTypeConverter(RelationProjectDao_Impl.this).toAspectRatioType(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfColorSpaceType)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfColorSpaceType);
            }
            final ColorSpaceType _tmpColorSpaceType;
            _tmpColorSpaceType = RelationProjectDao_Impl.getColorSpaceTypeConverter(RelationProjectDao_Impl.this).toColorSpaceType(_tmp_3);
            final long _tmp_4;
            // created and modified are read as plain longs. On Android's SQLite cursor a NULL
            // column reads as 0, and that 0 then goes to the date converter.
            _tmp_4 = _cursor.getLong(_cursorIndexOfCreated);
            final Date _tmpCreated;
            _tmpCreated = RelationProjectDao_Impl.getDateConverter(RelationProjectDao_Impl.this).toDate(_tmp_4);
            final long _tmp_5;
            _tmp_5 = _cursor.getLong(_cursorIndexOfModified);
            final Date _tmpModified;
            _tmpModified = RelationProjectDao_Impl.getDateConverter(RelationProjectDao_Impl.this).toDate(_tmp_5);
            final int _tmpBackgroundColor;
            _tmpBackgroundColor = _cursor.getInt(_cursorIndexOfBackgroundColor);
            final String _tmpCreatedInVersion;
            if (_cursor.isNull(_cursorIndexOfCreatedInVersion)) {
              _tmpCreatedInVersion = null;
            } else {
              _tmpCreatedInVersion = _cursor.getString(_cursorIndexOfCreatedInVersion);
            }
            final boolean _tmpIsSelected;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSelected);
            // Booleans are stored as integers; any non-zero value reads as true, so 2 or -1 would
            // also mean selected.
            _tmpIsSelected = _tmp_6 != 0;
            final float _tmpScaleFactor;
            _tmpScaleFactor = _cursor.getFloat(_cursorIndexOfScaleFactor);
            final double _tmpPlayHeadPosition;
            _tmpPlayHeadPosition = _cursor.getDouble(_cursorIndexOfPlayHeadPosition);
            final float _tmpDuckStartTime;
            _tmpDuckStartTime = _cursor.getFloat(_cursorIndexOfDuckStartTime);
            final float _tmpDuckStartDuration;
            _tmpDuckStartDuration = _cursor.getFloat(_cursorIndexOfDuckStartDuration);
            final float _tmpDuckEndTime;
            _tmpDuckEndTime = _cursor.getFloat(_cursorIndexOfDuckEndTime);
            final float _tmpDuckEndDuration;
            _tmpDuckEndDuration = _cursor.getFloat(_cursorIndexOfDuckEndDuration);
            final float _tmpDuckVolume;
            _tmpDuckVolume = _cursor.getFloat(_cursorIndexOfDuckVolume);
            final float _tmpDuckThreshold;
            _tmpDuckThreshold = _cursor.getFloat(_cursorIndexOfDuckThreshold);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfFilmstripGrabbingState)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfFilmstripGrabbingState);
            }
            final FilmstripGrabbingState _tmpFilmstripGrabbingState;
            _tmpFilmstripGrabbingState = RelationProjectDao_Impl.getFilmstripGrabbingStateConverter(RelationProjectDao_Impl.this).toFilmstripGrabbingStateType(_tmp_7);
            final String _tmpUserMediaFolderUri;
            if (_cursor.isNull(_cursorIndexOfUserMediaFolderUri)) {
              _tmpUserMediaFolderUri = null;
            } else {
              _tmpUserMediaFolderUri = _cursor.getString(_cursorIndexOfUserMediaFolderUri);
            }
            final boolean _tmpIsMuted;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsMuted);
            _tmpIsMuted = _tmp_8 != 0;
            final float _tmpVolumeDb;
            _tmpVolumeDb = _cursor.getFloat(_cursorIndexOfVolumeDb);
            // isMuted and volumeDb are not separate model fields; they are combined into one
            // AllTracksVolumeState that is handed to the project as a single argument.
            final AllTracksVolumeState _tmpAllTracksVolumeState = new AllTracksVolumeState(_tmpIsMuted, _tmpVolumeDb);
            // The argument order follows the constructor, not the column order. The volume state
            // goes between createdInVersion and isSelected even though its columns are read last,
            // so reordering reads here must not change this call.
            _item = new CachedLumaProject(_tmpProjectId,_tmpUuid,_tmpProjectName,_tmpNotes,_tmpColorTag,_tmpFrameRateType,_tmpAspectRatioType,_tmpColorSpaceType,_tmpCreated,_tmpModified,_tmpBackgroundColor,_tmpCreatedInVersion,_tmpAllTracksVolumeState,_tmpIsSelected,_tmpScaleFactor,_tmpPlayHeadPosition,_tmpDuckStartTime,_tmpDuckStartDuration,_tmpDuckEndTime,_tmpDuckEndDuration,_tmpDuckVolume,_tmpDuckThreshold,_tmpFilmstripGrabbingState,_tmpUserMediaFolderUri);
            _result.add(_item);
          }
          // The list is returned only after the whole cursor has been consumed; rows are never
          // handed out one at a time.
          return _result;
        } finally {
          // Closing the cursor and releasing the statement in finally runs on success and on any
          // exception thrown while mapping. After release the statement must not be bound or
          // queried again.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the cached assets with the given source whose stored offset is at or before the given
  // offset and whose trim position is at or after the given trim position.
  @Override
  public Object getCachedMediaAssetListByScrOffsetTrim(final String sourceMediaSrc,
      final long offset, final long trimPosition,
      final Continuation<? super List<CachedMediaAsset>> $completion) {
    // offset is quoted with backticks because OFFSET is an SQL keyword. For example, offset 100
    // and trimPosition 500 select a row stored with offset 50 and trim_position 600, but not one
    // with offset 150.
    final String _sql = "SELECT * FROM cached_media_asset WHERE src =? AND `offset`<=? AND trim_position >=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null source is bound as NULL, and "src = NULL" is never true in SQL, so a null source
    // always yields an empty list.
    if (sourceMediaSrc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sourceMediaSrc);
    }
    // The argument positions 1, 2 and 3 must match the order of the three placeholders in the SQL
    // above.
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    // binds the trim position as the third argument and creates the cancellation signal
    final CancellationSignal _cancellationSignal = g6_2.e(_statement, 3, trimPosition);
    return d_2.A(__db, false, _cancellationSignal, new Callable<List<CachedMediaAsset>>() {
      @Override
      public List<CachedMediaAsset> call() throws Exception {
        // As in the project query, the cursor is opened only when the callable runs, using the
        // statement bound above.
        final Cursor _cursor = DBUtil.query(RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this), _statement, false);
        try {
          final int _cursorIndexOfMediaAssetId = CursorUtil.getColumnIndex(_cursor, "media_asset_id");
          final int _cursorIndexOfAssetType = CursorUtil.getColumnIndex(_cursor, "asset_type");
          final int _cursorIndexOfOwnerLumaTrackId = CursorUtil.getColumnIndex(_cursor, "owner_luma_track_id");
          final int _cursorIndexOfColorTag = CursorUtil.getColumnIndex(_cursor, "color_tag");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndex(_cursor, "notes");
          final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
          final int _cursorIndexOfScale = CursorUtil.getColumnIndex(_cursor, "scale");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(_cursor, "duration");
          final int _cursorIndexOfOrigDuration = CursorUtil.getColumnIndex(_cursor, "orig_duration");
          final int _cursorIndexOfStartPosition = CursorUtil.getColumnIndex(_cursor, "start_position");
          final int _cursorIndexOfOffset = CursorUtil.getColumnIndex(_cursor, "offset");
          final int _cursorIndexOfTrimPosition = CursorUtil.getColumnIndex(_cursor, "trim_position");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndex(_cursor, "is_selected");
          final int _cursorIndexOfCanLinked = CursorUtil.getColumnIndex(_cursor, "can_linked");
          final int _cursorIndexOfLinkToAssetId = CursorUtil.getColumnIndex(_cursor, "link_to_asset_id");
          final int _cursorIndexOfLinkToFramePosition = CursorUtil.getColumnIndex(_cursor, "link_to_frame_position");
          final int _cursorIndexOfHasAudio = CursorUtil.getColumnIndex(_cursor, "has_audio");
          final int _cursorIndexOfProjectFrameRate = CursorUtil.getColumnIndex(_cursor, "project_frame_rate");
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndex(_cursor, "asset_id");
          final int _cursorIndexOfVideoBitrate = CursorUtil.getColumnIndex(_cursor, "video_bitrate");
          final int _cursorIndexOfVideoRotation = CursorUtil.getColumnIndex(_cursor, "video_rotation");
          final int _cursorIndexOfAudioBitrate = CursorUtil.getColumnIndex(_cursor, "audio_bitrate");
          final int _cursorIndexOfAudioSampleRate = CursorUtil.getColumnIndex(_cursor, "audio_sample_rate");
          final int _cursorIndexOfChannelCount = CursorUtil.getColumnIndex(_cursor, "channelCount");
          final int _cursorIndexOfPcmEncoding = CursorUtil.getColumnIndex(_cursor, "pcm_encoding");
          final int _cursorIndexOfIsFfmpegAudioProhibited = CursorUtil.getColumnIndex(_cursor, "is_ffmpeg_audio_prohibited");
          final int _cursorIndexOfAudioExtractorType = CursorUtil.getColumnIndex(_cursor, "audio_extractor_type");
          final int _cursorIndexOfVideoExtractorType = CursorUtil.getColumnIndex(_cursor, "video_extractor_type");
          final int _cursorIndexOfAssetHeight = CursorUtil.getColumnIndex(_cursor, "asset_height");
          final int _cursorIndexOfAssetWidth = CursorUtil.getColumnIndex(_cursor, "asset_width");
          final int _cursorIndexOfSrc = CursorUtil.getColumnIndex(_cursor, "src");
          final int _cursorIndexOfCreationDateTime = CursorUtil.getColumnIndex(_cursor, "creation_date_time");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndex(_cursor, "file_path");
          final int _cursorIndexOfIsReservedToggleState = CursorUtil.getColumnIndex(_cursor, "is_reserved_toggle_state");
          final int _cursorIndexOfToggledSrc = CursorUtil.getColumnIndex(_cursor, "toggled_src");
          final int _cursorIndexOfToggledFilePath = CursorUtil.getColumnIndex(_cursor, "toggled_file_path");
          final int _cursorIndexOfToggledAssetHeight = CursorUtil.getColumnIndex(_cursor, "toggled_asset_height");
          final int _cursorIndexOfToggledAssetWidth = CursorUtil.getColumnIndex(_cursor, "toggled_asset_width");
          final int _cursorIndexOfToggledVideoRotation = CursorUtil.getColumnIndex(_cursor, "toggled_video_rotation");
          final int _cursorIndexOfToggledColorStandard = CursorUtil.getColumnIndex(_cursor, "toggled_color_standard");
          final int _cursorIndexOfToggledColorTransfer = CursorUtil.getColumnIndex(_cursor, "toggled_color_transfer");
          final int _cursorIndexOfToggledKeyFrameInterval = CursorUtil.getColumnIndex(_cursor, "toggled_key_frame_interval");
          final int _cursorIndexOfToggledAudioCodec = CursorUtil.getColumnIndex(_cursor, "toggled_audio_codec");
          final int _cursorIndexOfToggledChannelCount = CursorUtil.getColumnIndex(_cursor, "toggled_channel_count");
          final int _cursorIndexOfRatio = CursorUtil.getColumnIndex(_cursor, "ratio");
          final int _cursorIndexOfFrameRate = CursorUtil.getColumnIndex(_cursor, "frame_rate");
          final int _cursorIndexOfKeyFrameInterval = CursorUtil.getColumnIndex(_cursor, "key_frame_interval");
          final int _cursorIndexOfOrigResolutionSrc = CursorUtil.getColumnIndex(_cursor, "orig_resolution_src");
          final int _cursorIndexOfOrigResolutionFilePath = CursorUtil.getColumnIndex(_cursor, "orig_resolution_file_path");
          final int _cursorIndexOfOrigResolutionWidth = CursorUtil.getColumnIndex(_cursor, "orig_resolution_width");
          final int _cursorIndexOfOrigResolutionHeight = CursorUtil.getColumnIndex(_cursor, "orig_resolution_height");
          final int _cursorIndexOfOrigVideoRotation = CursorUtil.getColumnIndex(_cursor, "orig_video_rotation");
          final int _cursorIndexOfOrigColorStandard = CursorUtil.getColumnIndex(_cursor, "orig_color_standard");
          // The column name is looked up exactly as spelled here; it must match the name the table
          // declares.
          final int _cursorIndexOfOrigColorTransfer = CursorUtil.getColumnIndex(_cursor, "orig_color_tarnsfer");
          final int _cursorIndexOfOrigKeyFrameInterval = CursorUtil.getColumnIndex(_cursor, "orig_key_frame_interval");
          final int _cursorIndexOfIsProxyRequired = CursorUtil.getColumnIndex(_cursor, "is_proxy_required");
          final int _cursorIndexOfIsUnsupportedVideo = CursorUtil.getColumnIndex(_cursor, "is_unsupported_video");
          final int _cursorIndexOfVideoCodec = CursorUtil.getColumnIndex(_cursor, "video_codec");
          final int _cursorIndexOfAudioCodec = CursorUtil.getColumnIndex(_cursor, "audio_codec");
          final int _cursorIndexOfColorStandard = CursorUtil.getColumnIndex(_cursor, "color_standard");
          final int _cursorIndexOfColorTransfer = CursorUtil.getColumnIndex(_cursor, "color_transfer");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndex(_cursor, "file_size");
          final int _cursorIndexOfTitleModel = CursorUtil.getColumnIndex(_cursor, "title_model");
          final int _cursorIndexOfTransitionEffectId = CursorUtil.getColumnIndex(_cursor, "transition_effect_id");
          final int _cursorIndexOfRemoteVideoFile = CursorUtil.getColumnIndex(_cursor, "remote_video_file");
          // This column name is matched exactly as it is stored, and the field keeps the same
          // spelling.
          final int _cursorIndexOfRemoteAuidoFile = CursorUtil.getColumnIndex(_cursor, "remote_auido_file");
          final int _cursorIndexOfDeviceFile = CursorUtil.getColumnIndex(_cursor, "device_file");
          final int _cursorIndexOfIsExistFile = CursorUtil.getColumnIndex(_cursor, "is_exist_file");
          final int _cursorIndexOfClipAAttrsClipId = CursorUtil.getColumnIndex(_cursor, "clip_a_attrs_clip_id");
          final int _cursorIndexOfClipAAttrsDuration = CursorUtil.getColumnIndex(_cursor, "clip_a_attrs_duration");
          final int _cursorIndexOfClipBAttrsClipId = CursorUtil.getColumnIndex(_cursor, "clip_b_attrs_clip_id");
          final int _cursorIndexOfClipBAttrsDuration = CursorUtil.getColumnIndex(_cursor, "clip_b_attrs_duration");
          // One asset per matching row in cursor order; the query has no ORDER BY, so the order is
          // whatever the database returns.
          final List<CachedMediaAsset> _result = new ArrayList<CachedMediaAsset>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CachedMediaAsset _item;
            final int _tmpMediaAssetId;
            // Ids, type and track owner are read as primitives, so a NULL in these columns reads
            // as 0 rather than null.
            _tmpMediaAssetId = _cursor.getInt(_cursorIndexOfMediaAssetId);
            final int _tmpAssetType;
            _tmpAssetType = _cursor.getInt(_cursorIndexOfAssetType);
            final int _tmpOwnerLumaTrackId;
            _tmpOwnerLumaTrackId = _cursor.getInt(_cursorIndexOfOwnerLumaTrackId);
            final String _tmpColorTag;
            if (_cursor.isNull(_cursorIndexOfColorTag)) {
              _tmpColorTag = null;
            } else {
              _tmpColorTag = _cursor.getString(_cursorIndexOfColorTag);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final float _tmpScale;
            _tmpScale = _cursor.getFloat(_cursorIndexOfScale);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final long _tmpOrigDuration;
            _tmpOrigDuration = _cursor.getLong(_cursorIndexOfOrigDuration);
            final long _tmpStartPosition;
            _tmpStartPosition = _cursor.getLong(_cursorIndexOfStartPosition);
            final long _tmpOffset;
            _tmpOffset = _cursor.getLong(_cursorIndexOfOffset);
            final long _tmpTrimPosition;
            _tmpTrimPosition = _cursor.getLong(_cursorIndexOfTrimPosition);
            final boolean _tmpIsSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp != 0;
            final boolean _tmpCanLinked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCanLinked);
            _tmpCanLinked = _tmp_1 != 0;
            // link_to_asset_id keeps NULL as a null Integer. link_to_frame_position, just below,
            // is a primitive, so a NULL there reads as 0.
            final Integer _tmpLinkToAssetId;
            if (_cursor.isNull(_cursorIndexOfLinkToAssetId)) {
              _tmpLinkToAssetId = null;
            } else {
              _tmpLinkToAssetId = _cursor.getInt(_cursorIndexOfLinkToAssetId);
            }
            final long _tmpLinkToFramePosition;
            _tmpLinkToFramePosition = _cursor.getLong(_cursorIndexOfLinkToFramePosition);
            final boolean _tmpHasAudio;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasAudio);
            _tmpHasAudio = _tmp_2 != 0;
            // project_frame_rate is nullable and stays null when absent. frame_rate, read further
            // down, is a primitive float and never null.
            final Float _tmpProjectFrameRate;
            if (_cursor.isNull(_cursorIndexOfProjectFrameRate)) {
              _tmpProjectFrameRate = null;
            } else {
              _tmpProjectFrameRate = _cursor.getFloat(_cursorIndexOfProjectFrameRate);
            }
            final String _tmpAssetId;
            if (_cursor.isNull(_cursorIndexOfAssetId)) {
              _tmpAssetId = null;
            } else {
              _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
            }
            final int _tmpVideoBitrate;
            _tmpVideoBitrate = _cursor.getInt(_cursorIndexOfVideoBitrate);
            final float _tmpVideoRotation;
            _tmpVideoRotation = _cursor.getFloat(_cursorIndexOfVideoRotation);
            final int _tmpAudioBitrate;
            _tmpAudioBitrate = _cursor.getInt(_cursorIndexOfAudioBitrate);
            final int _tmpAudioSampleRate;
            _tmpAudioSampleRate = _cursor.getInt(_cursorIndexOfAudioSampleRate);
            final int _tmpChannelCount;
            _tmpChannelCount = _cursor.getInt(_cursorIndexOfChannelCount);
            final int _tmpPcmEncoding;
            _tmpPcmEncoding = _cursor.getInt(_cursorIndexOfPcmEncoding);
            final boolean _tmpIsFfmpegAudioProhibited;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFfmpegAudioProhibited);
            _tmpIsFfmpegAudioProhibited = _tmp_3 != 0;
            // Both extractor types share one converter; a NULL column passes null into it.
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAudioExtractorType)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAudioExtractorType);
            }
            final DomainExtractorType _tmpAudioExtractorType;
            _tmpAudioExtractorType = RelationProjectDao_Impl.getDomainExtractorTypeConverter(RelationProjectDao_Impl.this).toExtractorType(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfVideoExtractorType)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfVideoExtractorType);
            }
            final DomainExtractorType _tmpVideoExtractorType;
            _tmpVideoExtractorType = RelationProjectDao_Impl.getDomainExtractorTypeConverter(RelationProjectDao_Impl.this).toExtractorType(_tmp_5);
            final int _tmpAssetHeight;
            _tmpAssetHeight = _cursor.getInt(_cursorIndexOfAssetHeight);
            final int _tmpAssetWidth;
            _tmpAssetWidth = _cursor.getInt(_cursorIndexOfAssetWidth);
            final String _tmpSrc;
            if (_cursor.isNull(_cursorIndexOfSrc)) {
              _tmpSrc = null;
            } else {
              _tmpSrc = _cursor.getString(_cursorIndexOfSrc);
            }
            final long _tmpCreationDateTime;
            _tmpCreationDateTime = _cursor.getLong(_cursorIndexOfCreationDateTime);
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            final boolean _tmpIsReservedToggleState;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsReservedToggleState);
            _tmpIsReservedToggleState = _tmp_6 != 0;
            final String _tmpToggledSrc;
            if (_cursor.isNull(_cursorIndexOfToggledSrc)) {
              _tmpToggledSrc = null;
            } else {
              _tmpToggledSrc = _cursor.getString(_cursorIndexOfToggledSrc);
            }
            final String _tmpToggledFilePath;
            if (_cursor.isNull(_cursorIndexOfToggledFilePath)) {
              _tmpToggledFilePath = null;
            } else {
              _tmpToggledFilePath = _cursor.getString(_cursorIndexOfToggledFilePath);
            }
            final int _tmpToggledAssetHeight;
            _tmpToggledAssetHeight = _cursor.getInt(_cursorIndexOfToggledAssetHeight);
            final int _tmpToggledAssetWidth;
            _tmpToggledAssetWidth = _cursor.getInt(_cursorIndexOfToggledAssetWidth);
            final float _tmpToggledVideoRotation;
            _tmpToggledVideoRotation = _cursor.getFloat(_cursorIndexOfToggledVideoRotation);
            final int _tmpToggledColorStandard;
            _tmpToggledColorStandard = _cursor.getInt(_cursorIndexOfToggledColorStandard);
            final int _tmpToggledColorTransfer;
            _tmpToggledColorTransfer = _cursor.getInt(_cursorIndexOfToggledColorTransfer);
            // Key-frame intervals (toggled, current and original) are nullable Floats, unlike the
            // neighbouring primitive rotation and color fields.
            final Float _tmpToggledKeyFrameInterval;
            if (_cursor.isNull(_cursorIndexOfToggledKeyFrameInterval)) {
              _tmpToggledKeyFrameInterval = null;
            } else {
              _tmpToggledKeyFrameInterval = _cursor.getFloat(_cursorIndexOfToggledKeyFrameInterval);
            }
            final String _tmpToggledAudioCodec;
            if (_cursor.isNull(_cursorIndexOfToggledAudioCodec)) {
              _tmpToggledAudioCodec = null;
            } else {
              _tmpToggledAudioCodec = _cursor.getString(_cursorIndexOfToggledAudioCodec);
            }
            final int _tmpToggledChannelCount;
            _tmpToggledChannelCount = _cursor.getInt(_cursorIndexOfToggledChannelCount);
            final float _tmpRatio;
            _tmpRatio = _cursor.getFloat(_cursorIndexOfRatio);
            final float _tmpFrameRate;
            _tmpFrameRate = _cursor.getFloat(_cursorIndexOfFrameRate);
            final Float _tmpKeyFrameInterval;
            if (_cursor.isNull(_cursorIndexOfKeyFrameInterval)) {
              _tmpKeyFrameInterval = null;
            } else {
              _tmpKeyFrameInterval = _cursor.getFloat(_cursorIndexOfKeyFrameInterval);
            }
            final String _tmpOrigResolutionSrc;
            if (_cursor.isNull(_cursorIndexOfOrigResolutionSrc)) {
              _tmpOrigResolutionSrc = null;
            } else {
              _tmpOrigResolutionSrc = _cursor.getString(_cursorIndexOfOrigResolutionSrc);
            }
            final String _tmpOrigResolutionFilePath;
            if (_cursor.isNull(_cursorIndexOfOrigResolutionFilePath)) {
              _tmpOrigResolutionFilePath = null;
            } else {
              _tmpOrigResolutionFilePath = _cursor.getString(_cursorIndexOfOrigResolutionFilePath);
            }
            final int _tmpOrigResolutionWidth;
            _tmpOrigResolutionWidth = _cursor.getInt(_cursorIndexOfOrigResolutionWidth);
            final int _tmpOrigResolutionHeight;
            _tmpOrigResolutionHeight = _cursor.getInt(_cursorIndexOfOrigResolutionHeight);
            final float _tmpOrigVideoRotation;
            _tmpOrigVideoRotation = _cursor.getFloat(_cursorIndexOfOrigVideoRotation);
            final int _tmpOrigColorStandard;
            _tmpOrigColorStandard = _cursor.getInt(_cursorIndexOfOrigColorStandard);
            final int _tmpOrigColorTransfer;
            _tmpOrigColorTransfer = _cursor.getInt(_cursorIndexOfOrigColorTransfer);
            final Float _tmpOrigKeyFrameInterval;
            if (_cursor.isNull(_cursorIndexOfOrigKeyFrameInterval)) {
              _tmpOrigKeyFrameInterval = null;
            } else {
              _tmpOrigKeyFrameInterval = _cursor.getFloat(_cursorIndexOfOrigKeyFrameInterval);
            }
            final boolean _tmpIsProxyRequired;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsProxyRequired);
            _tmpIsProxyRequired = _tmp_7 != 0;
            final boolean _tmpIsUnsupportedVideo;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsUnsupportedVideo);
            _tmpIsUnsupportedVideo = _tmp_8 != 0;
            final String _tmpVideoCodec;
            if (_cursor.isNull(_cursorIndexOfVideoCodec)) {
              _tmpVideoCodec = null;
            } else {
              _tmpVideoCodec = _cursor.getString(_cursorIndexOfVideoCodec);
            }
            final String _tmpAudioCodec;
            if (_cursor.isNull(_cursorIndexOfAudioCodec)) {
              _tmpAudioCodec = null;
            } else {
              _tmpAudioCodec = _cursor.getString(_cursorIndexOfAudioCodec);
            }
            final int _tmpColorStandard;
            _tmpColorStandard = _cursor.getInt(_cursorIndexOfColorStandard);
            final int _tmpColorTransfer;
            _tmpColorTransfer = _cursor.getInt(_cursorIndexOfColorTransfer);
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfTitleModel)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfTitleModel);
            }
            final TitleModel _tmpTitleModel;
            // The title is stored as a string and rebuilt by the converter. A NULL column is
            // passed through as null, and the result for null is decided by the converter.
            _tmpTitleModel = RelationProjectDao_Impl.getTitleConverter(RelationProjectDao_Impl.this).titleFromDb(_tmp_9);
            final Integer _tmpTransitionEffectId;
            if (_cursor.isNull(_cursorIndexOfTransitionEffectId)) {
              _tmpTransitionEffectId = null;
            } else {
              _tmpTransitionEffectId = _cursor.getInt(_cursorIndexOfTransitionEffectId);
            }
            // The remote video, remote audio and device file columns all go through the same files
            // converter, each with its own method; NULL is passed on as null.
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfRemoteVideoFile)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfRemoteVideoFile);
            }
            final RemoteVideoFile _tmpRemoteVideoFile;
            _tmpRemoteVideoFile = RelationProjectDao_Impl.getFilesConverter(RelationProjectDao_Impl.this).videoFromString(_tmp_10);
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfRemoteAuidoFile)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfRemoteAuidoFile);
            }
            final RemoteAudioFile _tmpRemoteAuidoFile;
            _tmpRemoteAuidoFile = RelationProjectDao_Impl.getFilesConverter(RelationProjectDao_Impl.this).audioFromString(_tmp_11);
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfDeviceFile)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfDeviceFile);
            }
            final DeviceFile _tmpDeviceFile;
            _tmpDeviceFile = RelationProjectDao_Impl.getFilesConverter(RelationProjectDao_Impl.this).fileFromString(_tmp_12);
            final boolean _tmpIsExistFile;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsExistFile);
            _tmpIsExistFile = _tmp_13 != 0;
            final CachedClipAttrs _tmpClipAAttrs;
            // Clip A attributes become null only when both of their columns are NULL. If just one
            // is NULL, an object is still built and the missing part reads as 0 from the cursor.
            if ((_cursor.isNull(_cursorIndexOfClipAAttrsClipId) && _cursor.isNull(_cursorIndexOfClipAAttrsDuration))) {
              _tmpClipAAttrs = null;
            } else {
              final int _tmpClipId;
              _tmpClipId = _cursor.getInt(_cursorIndexOfClipAAttrsClipId);
              final long _tmpDuration_1;
              _tmpDuration_1 = _cursor.getLong(_cursorIndexOfClipAAttrsDuration);
              _tmpClipAAttrs = new CachedClipAttrs(_tmpClipId,_tmpDuration_1);
            }
            final CachedClipAttrs _tmpClipBAttrs;
            // The same rule applies to clip B: both columns must be NULL for the attributes to be
            // null.
            if ((_cursor.isNull(_cursorIndexOfClipBAttrsClipId) && _cursor.isNull(_cursorIndexOfClipBAttrsDuration))) {
              _tmpClipBAttrs = null;
            } else {
              final int _tmpClipId_1;
              _tmpClipId_1 = _cursor.getInt(_cursorIndexOfClipBAttrsClipId);
              final long _tmpDuration_2;
              _tmpDuration_2 = _cursor.getLong(_cursorIndexOfClipBAttrsDuration);
              _tmpClipBAttrs = new CachedClipAttrs(_tmpClipId_1,_tmpDuration_2);
            }
            // The argument order follows the constructor, not the column order. The title model,
            // transition id and clip attributes come before the remote and device files, although
            // those files were read earlier. The call must be kept in step with the constructor
            // signature whenever fields move.
            _item = new CachedMediaAsset(_tmpMediaAssetId,_tmpAssetType,_tmpOwnerLumaTrackId,_tmpColorTag,_tmpNotes,_tmpName,_tmpScale,_tmpDuration,_tmpOrigDuration,_tmpStartPosition,_tmpOffset,_tmpTrimPosition,_tmpIsSelected,_tmpCanLinked,_tmpLinkToAssetId,_tmpLinkToFramePosition,_tmpHasAudio,_tmpProjectFrameRate,_tmpAssetId,_tmpVideoBitrate,_tmpVideoRotation,_tmpAudioBitrate,_tmpAudioSampleRate,_tmpChannelCount,_tmpPcmEncoding,_tmpIsFfmpegAudioProhibited,_tmpAudioExtractorType,_tmpVideoExtractorType,_tmpAssetHeight,_tmpAssetWidth,_tmpSrc,_tmpCreationDateTime,_tmpFilePath,_tmpIsReservedToggleState,_tmpToggledSrc,_tmpToggledFilePath,_tmpToggledAssetHeight,_tmpToggledAssetWidth,_tmpToggledVideoRotation,_tmpToggledColorStandard,_tmpToggledColorTransfer,_tmpToggledKeyFrameInterval,_tmpToggledAudioCodec,_tmpToggledChannelCount,_tmpRatio,_tmpFrameRate,_tmpKeyFrameInterval,_tmpOrigResolutionSrc,_tmpOrigResolutionFilePath,_tmpOrigResolutionWidth,_tmpOrigResolutionHeight,_tmpOrigVideoRotation,_tmpOrigColorStandard,_tmpOrigColorTransfer,_tmpOrigKeyFrameInterval,_tmpIsProxyRequired,_tmpIsUnsupportedVideo,_tmpVideoCodec,_tmpAudioCodec,_tmpColorStandard,_tmpColorTransfer,_tmpFileSize,_tmpTitleModel,_tmpTransitionEffectId,_tmpClipAAttrs,_tmpClipBAttrs,_tmpRemoteVideoFile,_tmpRemoteAuidoFile,_tmpDeviceFile,_tmpIsExistFile);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement happen even when a converter throws, so
          // a failed mapping leaves no open cursor.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

    @Override
    public List<Integer> getLumaTracksIds(List<Long> ownerProjectIds) {
        // The IN list is built at run time because its length follows the number of ids passed in.
        StringBuilder question = CommonUtils.newBuilder("SELECT luma_track_id FROM cached_luma_track WHERE owner_project_id IN (");
        final int size = ownerProjectIds.size();
        // The number of placeholders must equal the number of ids bound in the loop below. For an
        // empty list the query ends as "IN ()", which matches no rows, so the result is an empty
        // list.
        StringUtil.appendPlaceholders(question, size);
        question.append(")");
        final String sql = question.toString();
        // The argument count is the number of ids: 3 ids give 3 arguments, bound at indexes 1 to
        // 3.
        final int argCount = 0 + size;
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, argCount);
        // SQL parameters are numbered from 1, not 0.
        int paramIndex = 1;
        for (Long ownerProjectId : ownerProjectIds) {
            // A null id is bound as SQL NULL. NULL never equals any value under IN, so it adds no
            // rows, but it still takes one placeholder slot.
            if (ownerProjectId == null) {
                statement.bindNull(paramIndex);
            } else {
                statement.bindLong(paramIndex, ownerProjectId);
            }
            paramIndex++;
        }
        // This method reads on the calling thread, so it must not run inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, statement, false);
        try {
            // The list is sized from the row count. One entry is added per row, in cursor order,
            // and duplicate track ids are kept.
            final List<Integer> result = new ArrayList<Integer>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Integer item;
                // A NULL luma_track_id becomes a null element, not a skipped row, so the list size
                // always equals the row count.
                if (cursor.isNull(0)) {
                    item = null;
                } else {
                    item = cursor.getInt(0);
                }
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * The query work is in fetchOtherProjectsAssetSrcs; this method only hands it the database,
     * the current project id and the continuation.
     */
    @Override
    public Object getOtherProjectsAssetSrcList(long currentProjectId,
            Continuation<? super List<String>> continuation) {
        return com.bumptech.glide.d_2.t0(__db,
                innerContinuation -> fetchOtherProjectsAssetSrcs(this, currentProjectId, (Continuation) innerContinuation),
                continuation);
    }

    @Override
    public Object getOtherProjectsUserMediaFolderUris(long currentProjectId,
            Continuation<? super List<String>> continuation) {
        // Selects the folder URI of every project except the current one. A row whose project_id
        // is NULL also drops out, because the comparison gives NULL, not true.
        final String sql = "SELECT userMediaFolderUri FROM luma_project WHERE NOT (project_id =?)";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        final CancellationSignal cancellationSignal = g6_2.e(statement, 1, currentProjectId);
        return com.bumptech.glide.d_2.A(__db, false, cancellationSignal,
                new Callable<List<String>>() {
                    @Override
                    public List<String> call() throws Exception {
                        final Cursor cursor = DBUtil.query(RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this), statement, false);
                        try {
                            // Sized from the row count; the order is the order SQLite returns the
                            // rows in, since the query has no ORDER BY.
                            final List<String> result = new ArrayList<String>(cursor.getCount());
                            while (cursor.moveToNext()) {
                                final String item;
                                // NULL URIs are kept as null entries, so the list can hold nulls
                                // and one entry per other project.
                                if (cursor.isNull(0)) {
                                    item = null;
                                } else {
                                    item = cursor.getString(0);
                                }
                                result.add(item);
                            }
                            return result;
                        } finally {
                            cursor.close();
                            statement.release();
                        }
                    }
                }, continuation);
    }

    @Override
    public Flow getProjectListWithTracks() {
        final String sql = "SELECT * FROM luma_project";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        // The array names the project table and every table the track, asset, effect, oscillogram
        // and marker relations read. A new relation read by the fetch helpers needs its table
        // listed here too.
        return com.bumptech.glide.d_2.v(__db, true, new String[]{"cached_media_asset_effect",
                "cached_audio_track_effect_map",
                "audio_oscillogram", "cached_media_asset", "cached_asset_marker",
                "audio_track_item", "cached_luma_track", "cached_marker", "luma_project"},
                new Callable<List<LumaProjectWithTracks>>() {
                    @Override
                    public List<LumaProjectWithTracks> call() throws Exception {
                        // The project rows and the child rows read by the fetch helpers are all
                        // read inside one transaction. A write between the project query and the
                        // child queries therefore cannot give a project a partial set of tracks or
                        // markers.
                        RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this).beginTransaction();
                        try {
                            final Cursor cursor = DBUtil.query(RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this), statement, true);
                            try {
                                // Column indexes are looked up by name once, before either pass,
                                // so a change to the column order of luma_project does not affect
                                // the mapping. A missing column throws here, before any row is
                                // read.
                                final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "project_id");
                                final int columnIndexOrThrow_1 = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                                final int columnIndexOrThrow_2 = CursorUtil.getColumnIndexOrThrow(cursor, "project_name");
                                final int columnIndexOrThrow_3 = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                                final int columnIndexOrThrow_4 = CursorUtil.getColumnIndexOrThrow(cursor, "colorTag");
                                final int columnIndexOrThrow_5 = CursorUtil.getColumnIndexOrThrow(cursor, "frameRateType");
                                final int columnIndexOrThrow_6 = CursorUtil.getColumnIndexOrThrow(cursor, "aspectRatioType");
                                final int columnIndexOrThrow_7 = CursorUtil.getColumnIndexOrThrow(cursor, "colorSpaceType");
                                final int columnIndexOrThrow_8 = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                                final int columnIndexOrThrow_9 = CursorUtil.getColumnIndexOrThrow(cursor, "modified");
                                final int columnIndexOrThrow_10 = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundColor");
                                final int columnIndexOrThrow_11 = CursorUtil.getColumnIndexOrThrow(cursor, "createdInVersion");
                                final int columnIndexOrThrow_12 = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
                                final int columnIndexOrThrow_13 = CursorUtil.getColumnIndexOrThrow(cursor, "scaleFactor");
                                final int columnIndexOrThrow_14 = CursorUtil.getColumnIndexOrThrow(cursor, "playHeadPosition");
                                final int columnIndexOrThrow_15 = CursorUtil.getColumnIndexOrThrow(cursor, "duckStartTime");
                                final int columnIndexOrThrow_16 = CursorUtil.getColumnIndexOrThrow(cursor, "duckStartDuration");
                                final int columnIndexOrThrow_17 = CursorUtil.getColumnIndexOrThrow(cursor, "duckEndTime");
                                final int columnIndexOrThrow_18 = CursorUtil.getColumnIndexOrThrow(cursor, "duckEndDuration");
                                final int columnIndexOrThrow_19 = CursorUtil.getColumnIndexOrThrow(cursor, "duckVolume");
                                final int columnIndexOrThrow_20 = CursorUtil.getColumnIndexOrThrow(cursor, "duckThreshold");
                                final int columnIndexOrThrow_21 = CursorUtil.getColumnIndexOrThrow(cursor, "filmstripGrabbingState");
                                final int columnIndexOrThrow_22 = CursorUtil.getColumnIndexOrThrow(cursor, "userMediaFolderUri");
                                final int columnIndexOrThrow_23 = CursorUtil.getColumnIndexOrThrow(cursor, "isMuted");
                                final int columnIndexOrThrow_24 = CursorUtil.getColumnIndexOrThrow(cursor,
                                        "volumeDb");
                                final LongSparseArray lumaTracksMap = new LongSparseArray();
                                final LongSparseArray cachedMarkersMap = new LongSparseArray();
                                // First pass: every project id gets an empty list in both maps
                                // before any child rows are read. This lets each fetch helper load
                                // all tracks and all markers for the whole result in one go, not
                                // one query per project. A repeated project id keeps the list it
                                // already has.
                                while (cursor.moveToNext()) {
                                    final long currentKey = cursor.getLong(columnIndexOrThrow);
                                    ArrayList mapCollection = (ArrayList) lumaTracksMap.get(currentKey, null);
                                    if (mapCollection == null) {
                                        mapCollection =
                                                new ArrayList<>();
                                        lumaTracksMap.put(currentKey, mapCollection);
                                    }
                                    // Both maps are keyed by the same project_id column, so one
                                    // project has one track list and one marker list.
                                    final long currentKey_1 = cursor.getLong(columnIndexOrThrow);
                                    ArrayList mapCollection_1 = (ArrayList) cachedMarkersMap.get(currentKey_1, null);
                                    if (mapCollection_1 == null) {
                                        mapCollection_1 =
                                                new ArrayList<>();
                                        cachedMarkersMap.put(currentKey_1, mapCollection_1);
                                    }
                                }
                                // Rewinds to before the first row so the second pass reads every
                                // project again. Without it the second loop would start past the
                                // last row and return an empty list.
                                cursor.moveToPosition(-1);
                                // The two fetch helpers run only after the first pass, once the
                                // maps hold every key. They run before the second pass, which only
                                // reads the lists back and never fills them.
                                RelationProjectDao_Impl.fetchLumaTracksWithAssets(RelationProjectDao_Impl.this, lumaTracksMap);
                                RelationProjectDao_Impl.fetchCachedMarkers(RelationProjectDao_Impl.this, cachedMarkersMap);
                                // Capacity is taken from the row count, which the first pass has
                                // already walked, so one result is added per project row.
                                final List<LumaProjectWithTracks> _result = new ArrayList<LumaProjectWithTracks>(cursor.getCount());
                                while (cursor.moveToNext()) {
                                    final CachedLumaProject _item;
                                    final long _tmpProjectId;
                                    // The project id is read as a long. A NULL value would read as
                                    // 0, so the column is expected to hold a value.
                                    _tmpProjectId = cursor.getLong(columnIndexOrThrow);
                                    final String _tmpUuid;
                                    if (cursor.isNull(columnIndexOrThrow_1)) {
                                        _tmpUuid = null;
                                    } else {
                                        _tmpUuid = cursor.getString(columnIndexOrThrow_1);
                                    }
                                    final String _tmpProjectName;
                                    if (cursor.isNull(columnIndexOrThrow_2)) {
                                        _tmpProjectName = null;
                                    } else {
                                        _tmpProjectName = cursor.getString(columnIndexOrThrow_2);
                                    }
                                    final String _tmpNotes;
                                    if (cursor.isNull(columnIndexOrThrow_3)) {
                                        _tmpNotes = null;
                                    } else {
                                        _tmpNotes = cursor.getString(columnIndexOrThrow_3);
                                    }
                                    final String _tmp;
                                    // Enum-like columns are read as nullable strings and passed
                                    // unchanged to their converters, so a NULL column reaches the
                                    // converter as null.
                                    if (cursor.isNull(columnIndexOrThrow_4)) {
                                        _tmp = null;
                                    } else {
                                        _tmp = cursor.getString(columnIndexOrThrow_4);
                                    }
                                    final ColorTag _tmpColorTag;
                                    _tmpColorTag = RelationProjectDao_Impl.getProjectColorConverter(RelationProjectDao_Impl.this).toProjectColor(_tmp);
                                    final String _tmp_1;
                                    if (cursor.isNull(columnIndexOrThrow_5)) {
                                        _tmp_1 = null;
                                    } else {
                                        _tmp_1 = cursor.getString(columnIndexOrThrow_5);
                                    }
                                    final FrameRateType _tmpFrameRateType;
                                    _tmpFrameRateType = RelationProjectDao_Impl.getFrameRateTypeConverter(RelationProjectDao_Impl.this).toFrameRateType(_tmp_1);
                                    final String _tmp_2;
                                    if (cursor.isNull(columnIndexOrThrow_6)) {
                                        _tmp_2 = null;
                                    } else {
                                        _tmp_2 = cursor.getString(columnIndexOrThrow_6);
                                    }
                                    final AspectRatioType _tmpAspectRatioType;
                                    _tmpAspectRatioType = RelationProjectDao_Impl.getAspectRatioTypeConverter(RelationProjectDao_Impl.this).toAspectRatioType(_tmp_2);
                                    final String _tmp_3;
                                    if (cursor.isNull(columnIndexOrThrow_7)) {
                                        _tmp_3 = null;
                                    } else {
                                        _tmp_3 = cursor.getString(columnIndexOrThrow_7);
                                    }
                                    final ColorSpaceType _tmpColorSpaceType;
                                    _tmpColorSpaceType = RelationProjectDao_Impl.getColorSpaceTypeConverter(RelationProjectDao_Impl.this).toColorSpaceType(_tmp_3);
                                    final long _tmp_4;
                                    // created and modified are stored as long values and turned
                                    // into Date by the same converter. A NULL column would read as
                                    // 0 before conversion.
                                    _tmp_4 = cursor.getLong(columnIndexOrThrow_8);
                                    final Date _tmpCreated;
                                    _tmpCreated = RelationProjectDao_Impl.getDateConverter(RelationProjectDao_Impl.this).toDate(_tmp_4);
                                    final long _tmp_5;
                                    _tmp_5 = cursor.getLong(columnIndexOrThrow_9);
                                    final Date _tmpModified;
                                    _tmpModified = RelationProjectDao_Impl.getDateConverter(RelationProjectDao_Impl.this).toDate(_tmp_5);
                                    final int _tmpBackgroundColor;
                                    // Read as a plain int, so a NULL backgroundColor reads as 0.
                                    _tmpBackgroundColor = cursor.getInt(columnIndexOrThrow_10);
                                    final String _tmpCreatedInVersion;
                                    if (cursor.isNull(columnIndexOrThrow_11)) {
                                        _tmpCreatedInVersion = null;
                                    } else {
                                        _tmpCreatedInVersion = cursor.getString(columnIndexOrThrow_11);
                                    }
                                    final int _tmp_6;
                                    // Booleans are stored as integers: any non-zero value is true,
                                    // 0 or NULL is false.
                                    _tmp_6 = cursor.getInt(columnIndexOrThrow_12);
                                    final boolean _tmpIsSelected;
                                    _tmpIsSelected = _tmp_6 != 0;
                                    final float _tmpScaleFactor;
                                    // Real-valued columns are read without null checks, so NULL
                                    // reads as 0.0.
                                    _tmpScaleFactor = cursor.getFloat(columnIndexOrThrow_13);
                                    final double _tmpPlayHeadPosition;
                                    _tmpPlayHeadPosition = cursor.getDouble(columnIndexOrThrow_14);
                                    final float _tmpDuckStartTime;
                                    _tmpDuckStartTime = cursor.getFloat(columnIndexOrThrow_15);
                                    final float _tmpDuckStartDuration;
                                    _tmpDuckStartDuration = cursor.getFloat(columnIndexOrThrow_16);
                                    final float _tmpDuckEndTime;
                                    _tmpDuckEndTime = cursor.getFloat(columnIndexOrThrow_17);
                                    final float _tmpDuckEndDuration;
                                    _tmpDuckEndDuration = cursor.getFloat(columnIndexOrThrow_18);
                                    final float _tmpDuckVolume;
                                    _tmpDuckVolume = cursor.getFloat(columnIndexOrThrow_19);
                                    final float _tmpDuckThreshold;
                                    _tmpDuckThreshold = cursor.getFloat(columnIndexOrThrow_20);
                                    final String _tmp_7;
                                    if (cursor.isNull(columnIndexOrThrow_21)) {
                                        _tmp_7 = null;
                                    } else {
                                        _tmp_7 = cursor.getString(columnIndexOrThrow_21);
                                    }
                                    final FilmstripGrabbingState _tmpFsGrabbingState;
                                    _tmpFsGrabbingState = RelationProjectDao_Impl.getFilmstripGrabbingStateConverter(RelationProjectDao_Impl.this).toFilmstripGrabbingStateType(_tmp_7);
                                    final String _tmpUserMediaFolderUri;
                                    if (cursor.isNull(columnIndexOrThrow_22)) {
                                        _tmpUserMediaFolderUri = null;
                                    } else {
                                        _tmpUserMediaFolderUri = cursor.getString(columnIndexOrThrow_22);
                                    }
                                    final boolean _tmpIsAllTracksMuted;
                                    final int _tmp_8;
                                    // isMuted and volumeDb are two columns on the project row but
                                    // form one AllTracksVolumeState value in the entity.
                                    _tmp_8 = cursor.getInt(columnIndexOrThrow_23);
                                    _tmpIsAllTracksMuted = _tmp_8 != 0;
                                    final float _tmpAllTracksVolumeDb;
                                    _tmpAllTracksVolumeDb = cursor.getFloat(columnIndexOrThrow_24);
                                    final AllTracksVolumeState _tmpAllAudioTracksVolumeState;
                                    _tmpAllAudioTracksVolumeState = new AllTracksVolumeState(_tmpIsAllTracksMuted, _tmpAllTracksVolumeDb);
                                    // The argument order must follow the CachedLumaProject
                                    // constructor, not the column order. The volume state comes
                                    // before isSelected here, although its columns are read last.
                                    _item = new CachedLumaProject(_tmpProjectId, _tmpUuid, _tmpProjectName, _tmpNotes, _tmpColorTag, _tmpFrameRateType, _tmpAspectRatioType, _tmpColorSpaceType, _tmpCreated, _tmpModified, _tmpBackgroundColor, _tmpCreatedInVersion, _tmpAllAudioTracksVolumeState, _tmpIsSelected, _tmpScaleFactor, _tmpPlayHeadPosition,
                                            _tmpDuckStartTime, _tmpDuckStartDuration, _tmpDuckEndTime, _tmpDuckEndDuration, _tmpDuckVolume, _tmpDuckThreshold, _tmpFsGrabbingState, _tmpUserMediaFolderUri);
                                    // A project with no entry in lumaTracksMap gets a fresh empty
                                    // list, so the result never holds a null track list.
                                    ArrayList lumaTracksWithAssetsCollection = null;
                                    final long _tmpKey = cursor.getLong(columnIndexOrThrow);
                                    lumaTracksWithAssetsCollection = (ArrayList) lumaTracksMap.get(_tmpKey, null);
                                    if (lumaTracksWithAssetsCollection == null) {
                                        lumaTracksWithAssetsCollection = new ArrayList<>();
                                    }
                                    // Same rule for markers: a missing key gives an empty list,
                                    // not null.
                                    ArrayList doRequestsCollection = null;
                                    final long _tmpKey_1 = cursor.getLong(columnIndexOrThrow);
                                    doRequestsCollection = (ArrayList) cachedMarkersMap.get(_tmpKey_1, null);
                                    if (doRequestsCollection == null) {
                                        doRequestsCollection = new ArrayList<>();
                                    }
                                    final LumaProjectWithTracks _item_1;
                                    _item_1 = new LumaProjectWithTracks(_item, lumaTracksWithAssetsCollection, doRequestsCollection);

                                    _result.add(_item_1);
                                }
                                // The transaction is only marked successful after the whole list
                                // is built. An exception anywhere above skips this line, so
                                // endTransaction below ends it without success.
                                RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this).setTransactionSuccessful();
                                return _result;
                            } finally {
                                cursor.close();
                            }
                        } finally {
                            RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this).endTransaction();
                        }
                    }

                    // This callable is not a one-shot query, so the statement is not handled in
                    // call()'s finally block the way the single-project query does it. It is only
                    // reached here, when the callable itself is finalized.
                    @Override
                    public void finalize() {
                        statement.release();
                    }
                });
    }

    @Override
    public Object getProjectWithTracks(long projectId,
            Continuation<? super LumaProjectWithTracks> continuation) {
        final String sql = "SELECT * FROM luma_project WHERE project_id =?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        final CancellationSignal cancellationSignal = g6_2.e(statement, 1, projectId);
        return com.bumptech.glide.d_2.A(__db, true, cancellationSignal,
                new Callable<LumaProjectWithTracks>() {
                    @Override
                    public LumaProjectWithTracks call() throws Exception {
                        RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this).beginTransaction();
                        try {
                            // The query runs inside the transaction begun above, so the project
                            // row and its child rows are read as one consistent set.
                            final Cursor cursor = DBUtil.query(RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this), statement, true);
                            try {
                                // Same lookup as in the list query; both mappings must be changed
                                // together when a project column is added or renamed.
                                final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "project_id");
                                final int columnIndexOrThrow_1 = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                                final int columnIndexOrThrow_2 = CursorUtil.getColumnIndexOrThrow(cursor, "project_name");
                                final int columnIndexOrThrow_3 = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                                final int columnIndexOrThrow_4 = CursorUtil.getColumnIndexOrThrow(cursor, "colorTag");
                                final int columnIndexOrThrow_5 = CursorUtil.getColumnIndexOrThrow(cursor, "frameRateType");
                                final int columnIndexOrThrow_6 = CursorUtil.getColumnIndexOrThrow(cursor, "aspectRatioType");
                                final int columnIndexOrThrow_7 = CursorUtil.getColumnIndexOrThrow(cursor, "colorSpaceType");
                                final int columnIndexOrThrow_8 = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                                final int columnIndexOrThrow_9 = CursorUtil.getColumnIndexOrThrow(cursor, "modified");
                                final int columnIndexOrThrow_10 = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundColor");
                                final int columnIndexOrThrow_11 = CursorUtil.getColumnIndexOrThrow(cursor, "createdInVersion");
                                final int columnIndexOrThrow_12 = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
                                final int columnIndexOrThrow_13 = CursorUtil.getColumnIndexOrThrow(cursor, "scaleFactor");
                                final int columnIndexOrThrow_14 = CursorUtil.getColumnIndexOrThrow(cursor, "playHeadPosition");
                                final int columnIndexOrThrow_15 = CursorUtil.getColumnIndexOrThrow(cursor, "duckStartTime");
                                final int columnIndexOrThrow_16 = CursorUtil.getColumnIndexOrThrow(cursor, "duckStartDuration");
                                final int columnIndexOrThrow_17 = CursorUtil.getColumnIndexOrThrow(cursor, "duckEndTime");
                                final int columnIndexOrThrow_18 = CursorUtil.getColumnIndexOrThrow(cursor, "duckEndDuration");
                                final int columnIndexOrThrow_19 = CursorUtil.getColumnIndexOrThrow(cursor, "duckVolume");
                                final int columnIndexOrThrow_20 = CursorUtil.getColumnIndexOrThrow(cursor, "duckThreshold");
                                final int columnIndexOrThrow_21 = CursorUtil.getColumnIndexOrThrow(cursor, "filmstripGrabbingState");
                                final int columnIndexOrThrow_22 = CursorUtil.getColumnIndexOrThrow(cursor, "userMediaFolderUri");
                                final int columnIndexOrThrow_23 = CursorUtil.getColumnIndexOrThrow(cursor, "isMuted");
                                final int columnIndexOrThrow_24 = CursorUtil.getColumnIndexOrThrow(cursor, "volumeDb");
                                final LongSparseArray lumaTracksMap = new LongSparseArray();
                                final LongSparseArray cachedMarkersMap = new LongSparseArray();
                                // The first pass walks every row even though project_id should
                                // match at most one project, the same way the list query does.
                                while (cursor.moveToNext()) {
                                    final long currentKey = cursor.getLong(columnIndexOrThrow);
                                    ArrayList mapCollection = (ArrayList) lumaTracksMap.get(currentKey, null);
                                    if (mapCollection == null) {
                                        mapCollection =
                                                new ArrayList<>();
                                        lumaTracksMap.put(currentKey, mapCollection);
                                    }
                                    final long currentKey_1 = cursor.getLong(columnIndexOrThrow);
                                    ArrayList mapCollection_1 = (ArrayList) cachedMarkersMap.get(currentKey_1, null);
                                    if (mapCollection_1 == null) {
                                        mapCollection_1 =
                                                new ArrayList<>();
                                        cachedMarkersMap.put(currentKey_1, mapCollection_1);
                                    }
                                }
                                // Rewinds so that moveToFirst below starts from the first row
                                // after the first pass has used the cursor.
                                cursor.moveToPosition(-1);
                                RelationProjectDao_Impl.fetchLumaTracksWithAssets(RelationProjectDao_Impl.this, lumaTracksMap);
                                RelationProjectDao_Impl.fetchCachedMarkers(RelationProjectDao_Impl.this, cachedMarkersMap);
                                final LumaProjectWithTracks _result;
                                // Only the first row is mapped. With no matching project the
                                // result is null, not an exception, and the transaction is still
                                // marked successful.
                                if (cursor.moveToFirst()) {
                                    final CachedLumaProject _item;
                                    final long _tmpProjectId;
                                    _tmpProjectId = cursor.getLong(columnIndexOrThrow);
                                    final String _tmpUuid;
                                    if (cursor.isNull(columnIndexOrThrow_1)) {
                                        _tmpUuid = null;
                                    } else {
                                        _tmpUuid = cursor.getString(columnIndexOrThrow_1);
                                    }
                                    final String _tmpProjectName;
                                    if (cursor.isNull(columnIndexOrThrow_2)) {
                                        _tmpProjectName = null;
                                    } else {
                                        _tmpProjectName = cursor.getString(columnIndexOrThrow_2);
                                    }
                                    final String _tmpNotes;
                                    if (cursor.isNull(columnIndexOrThrow_3)) {
                                        _tmpNotes = null;
                                    } else {
                                        _tmpNotes = cursor.getString(columnIndexOrThrow_3);
                                    }
                                    final String _tmp;
                                    if (cursor.isNull(columnIndexOrThrow_4)) {
                                        _tmp = null;
                                    } else {
                                        _tmp = cursor.getString(columnIndexOrThrow_4);
                                    }
                                    final ColorTag _tmpColorTag;
                                    _tmpColorTag = RelationProjectDao_Impl.getProjectColorConverter(RelationProjectDao_Impl.this).toProjectColor(_tmp);
                                    final String _tmp_1;
                                    if (cursor.isNull(columnIndexOrThrow_5)) {
                                        _tmp_1 = null;
                                    } else {
                                        _tmp_1 = cursor.getString(columnIndexOrThrow_5);
                                    }
                                    final FrameRateType _tmpFrameRateType;
                                    _tmpFrameRateType = RelationProjectDao_Impl.getFrameRateTypeConverter(RelationProjectDao_Impl.this).toFrameRateType(_tmp_1);
                                    final String _tmp_2;
                                    if (cursor.isNull(columnIndexOrThrow_6)) {
                                        _tmp_2 = null;
                                    } else {
                                        _tmp_2 = cursor.getString(columnIndexOrThrow_6);
                                    }
                                    final AspectRatioType _tmpAspectRatioType;
                                    _tmpAspectRatioType = RelationProjectDao_Impl.getAspectRatioTypeConverter(RelationProjectDao_Impl.this).toAspectRatioType(_tmp_2);
                                    final String _tmp_3;
                                    if (cursor.isNull(columnIndexOrThrow_7)) {
                                        _tmp_3 = null;
                                    } else {
                                        _tmp_3 = cursor.getString(columnIndexOrThrow_7);
                                    }
                                    final ColorSpaceType _tmpColorSpaceType;
                                    _tmpColorSpaceType = RelationProjectDao_Impl.getColorSpaceTypeConverter(RelationProjectDao_Impl.this).toColorSpaceType(_tmp_3);
                                    final long _tmp_4;
                                    _tmp_4 = cursor.getLong(columnIndexOrThrow_8);
                                    final Date _tmpCreated;
                                    _tmpCreated = RelationProjectDao_Impl.getDateConverter(RelationProjectDao_Impl.this).toDate(_tmp_4);
                                    final long _tmp_5;
                                    _tmp_5 = cursor.getLong(columnIndexOrThrow_9);
                                    final Date _tmpModified;
                                    _tmpModified = RelationProjectDao_Impl.getDateConverter(RelationProjectDao_Impl.this).toDate(_tmp_5);
                                    final int _tmpBackgroundColor;
                                    _tmpBackgroundColor = cursor.getInt(columnIndexOrThrow_10);
                                    final String _tmpCreatedInVersion;
                                    if (cursor.isNull(columnIndexOrThrow_11)) {
                                        _tmpCreatedInVersion = null;
                                    } else {
                                        _tmpCreatedInVersion = cursor.getString(columnIndexOrThrow_11);
                                    }
                                    final int _tmp_6;
                                    _tmp_6 = cursor.getInt(columnIndexOrThrow_12);
                                    final boolean _tmpIsSelected;
                                    _tmpIsSelected = _tmp_6 != 0;
                                    final float _tmpScaleFactor;
                                    _tmpScaleFactor = cursor.getFloat(columnIndexOrThrow_13);
                                    final double _tmpPlayHeadPosition;
                                    _tmpPlayHeadPosition = cursor.getDouble(columnIndexOrThrow_14);
                                    final float _tmpDuckStartTime;
                                    _tmpDuckStartTime = cursor.getFloat(columnIndexOrThrow_15);
                                    final float _tmpDuckStartDuration;
                                    _tmpDuckStartDuration = cursor.getFloat(columnIndexOrThrow_16);
                                    final float _tmpDuckEndTime;
                                    _tmpDuckEndTime = cursor.getFloat(columnIndexOrThrow_17);
                                    final float _tmpDuckEndDuration;
                                    _tmpDuckEndDuration = cursor.getFloat(columnIndexOrThrow_18);
                                    final float _tmpDuckVolume;
                                    _tmpDuckVolume = cursor.getFloat(columnIndexOrThrow_19);
                                    final float _tmpDuckThreshold;
                                    _tmpDuckThreshold = cursor.getFloat(columnIndexOrThrow_20);
                                    final String _tmp_7;
                                    if (cursor.isNull(columnIndexOrThrow_21)) {
                                        _tmp_7 = null;
                                    } else {
                                        _tmp_7 = cursor.getString(columnIndexOrThrow_21);
                                    }
                                    final FilmstripGrabbingState _tmpFsGrabbingState;
                                    _tmpFsGrabbingState = RelationProjectDao_Impl.getFilmstripGrabbingStateConverter(RelationProjectDao_Impl.this).toFilmstripGrabbingStateType(_tmp_7);
                                    final String _tmpUserMediaFolderUri;
                                    if (cursor.isNull(columnIndexOrThrow_22)) {
                                        _tmpUserMediaFolderUri = null;
                                    } else {
                                        _tmpUserMediaFolderUri = cursor.getString(columnIndexOrThrow_22);
                                    }
                                    final boolean _tmpIsAllTracksMuted;
                                    final int _tmp_8;
                                    _tmp_8 = cursor.getInt(columnIndexOrThrow_23);
                                    _tmpIsAllTracksMuted = _tmp_8 != 0;
                                    final float _tmpAllTracksVolumeDb;
                                    _tmpAllTracksVolumeDb = cursor.getFloat(columnIndexOrThrow_24);
                                    final AllTracksVolumeState _tmpAllAudioTracksVolumeState;
                                    _tmpAllAudioTracksVolumeState = new AllTracksVolumeState(_tmpIsAllTracksMuted, _tmpAllTracksVolumeDb);
                                    _item = new CachedLumaProject(_tmpProjectId, _tmpUuid, _tmpProjectName, _tmpNotes, _tmpColorTag, _tmpFrameRateType, _tmpAspectRatioType, _tmpColorSpaceType, _tmpCreated, _tmpModified, _tmpBackgroundColor, _tmpCreatedInVersion, _tmpAllAudioTracksVolumeState, _tmpIsSelected, _tmpScaleFactor, _tmpPlayHeadPosition,
                                            _tmpDuckStartTime, _tmpDuckStartDuration, _tmpDuckEndTime, _tmpDuckEndDuration, _tmpDuckVolume, _tmpDuckThreshold, _tmpFsGrabbingState, _tmpUserMediaFolderUri);
                                    ArrayList lumaTracksWithAssetsCollection = null;
                                    final long _tmpKey = cursor.getLong(columnIndexOrThrow);
                                    lumaTracksWithAssetsCollection = (ArrayList) lumaTracksMap.get(_tmpKey, null);
                                    if (lumaTracksWithAssetsCollection == null) {
                                        lumaTracksWithAssetsCollection = new ArrayList<>();
                                    }
                                    ArrayList doRequestsCollection = null;
                                    final long _tmpKey_1 = cursor.getLong(columnIndexOrThrow);
                                    doRequestsCollection = (ArrayList) cachedMarkersMap.get(_tmpKey_1, null);
                                    if (doRequestsCollection == null) {
                                        doRequestsCollection = new ArrayList<>();
                                    }
                                    _result = new LumaProjectWithTracks(_item, lumaTracksWithAssetsCollection, doRequestsCollection);
                                } else {
                                    _result = null;
                                }
                                // Marked successful whether or not a project was found. Only an
                                // exception leaves it unmarked.
                                RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this).setTransactionSuccessful();
                                return _result;
                            } finally {
                                cursor.close();
                                // Here the statement is handled in the finally block after the
                                // single read, unlike the list query, whose callable keeps its
                                // statement.
                                statement.release();
                            }
                        } finally {
                            RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this).endTransaction();
                        }
                    }
                }, continuation);
    }

    @Override
    public Object getProjectsStr(String projectId, Continuation<? super String> continuation) {
        // The lookup by a string project id is handled by DaoListLambda with this DAO and the id.
        return com.bumptech.glide.d_2.t0(__db, new DaoListLambda(2, this, projectId), continuation);
    }

    @Override
    public Object insertAssetMarker(final CachedAssetMarker assetMarker,
            Continuation<? super Long> continuation) {
        return com.bumptech.glide.d_2.z(__db, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // The single insert runs in its own transaction and returns the row id of the new
                // marker.
                RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this).beginTransaction();
                try {
                    final long _result = RelationProjectDao_Impl.getInsertionAdapterOfCachedAssetMarker(RelationProjectDao_Impl.this).insertAndReturnId(assetMarker);
                    // Without this mark, endTransaction in the finally block would end the
                    // transaction without success and the inserted row would not be kept.
                    RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this).setTransactionSuccessful();
                    return _result;
                } finally {
                    RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this).endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAssetMarkers(final List<CachedAssetMarker> assetMarkers,
            Continuation<? super Unit> continuation) {
        return com.bumptech.glide.d_2.z(__db, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // All markers in the list go in one transaction: if one insert throws, none of
                // them are kept. An empty list commits nothing and still returns normally.
                RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this).beginTransaction();
                try {
                    RelationProjectDao_Impl.getInsertionAdapterOfCachedAssetMarker(RelationProjectDao_Impl.this).insert(assetMarkers);
                    RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this).endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAssets(final List<CachedMediaAsset> cachedMediaAsset,
            Continuation<? super Unit> continuation) {
        return com.bumptech.glide.d_2.z(__db, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The media assets go in as one transaction, so a failure part way keeps none of
                // the list.
                RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this).beginTransaction();
                try {
                    RelationProjectDao_Impl.getInsertionAdapterOfCachedMediaAsset(RelationProjectDao_Impl.this).insert(cachedMediaAsset);
                    RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this).endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAudioTrackEffectMap(final CachedAudioTrackEffectMap audioTrackEffectMap,
            Continuation<? super Unit> continuation) {
        return com.bumptech.glide.d_2.z(__db, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // A single effect map row, inserted in its own transaction so a failure leaves no
                // partial row.
                RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this).beginTransaction();
                try {
                    RelationProjectDao_Impl.getInsertionAdapterOfCachedAudioTrackEffectMap(RelationProjectDao_Impl.this).insert(audioTrackEffectMap);
                    RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this).endTransaction();
                }
            }
        }, continuation);
    }

  @Override
  public Object insertAudioTrackEffectMapList(final List<CachedAudioTrackEffectMap> data,
      Continuation<? super Unit> $completion) {
    // Each write follows the same order: begin, run the adapter, mark success, then end in
    // finally, so a thrown exception rolls the whole list back.
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).beginTransaction();
        try {
          // All items of the list are inserted in one transaction; a failure on any item discards
          // the earlier ones too.
          RelationProjectDao_Impl.accessAudioTrackEffectMapInsertionAdapter(RelationProjectDao_Impl.this).insert(data);
          RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAudioTrackItems(final List<CachedAudioTrackItem> cachedAudioTrackItem,
      Continuation<? super Unit> $completion) {
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).beginTransaction();
        try {
          RelationProjectDao_Impl.accessAudioTrackItemInsertionAdapter(RelationProjectDao_Impl.this).insert(cachedAudioTrackItem);
          RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertEffects(final List<CachedMediaAssetEffect> list,
      Continuation<? super Unit> $completion) {
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).beginTransaction();
        try {
          RelationProjectDao_Impl.accessMediaAssetEffectInsertionAdapter(RelationProjectDao_Impl.this).insert(list);
          RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertMarker(final CachedMarker cachedMarker, Continuation<? super Long> $completion)
      {
    return d_2.z(__db, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).beginTransaction();
        try {
          // The row id from the insert is returned; its value on a conflict depends on the
          // adapter's conflict strategy.
          long _result = RelationProjectDao_Impl.accessMarkerInsertionAdapter(RelationProjectDao_Impl.this).insertAndReturnId(cachedMarker);
          RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).setTransactionSuccessful();
          return _result;
        } finally {
          RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertMarkers(final List<CachedMarker> markers,
      Continuation<? super Unit> $completion) {
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).beginTransaction();
        try {
          RelationProjectDao_Impl.accessMarkerInsertionAdapter(RelationProjectDao_Impl.this).insert(markers);
          RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOscillograms(
      final List<CachedAudioOscillogram> cachedAudioOscillogramList,
      Continuation<? super Unit> $completion) {
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).beginTransaction();
        try {
          RelationProjectDao_Impl.accessAudioOscillogramInsertionAdapter(RelationProjectDao_Impl.this).insert(cachedAudioOscillogramList);
          RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertProject(final CachedLumaProject cachedLumaProject,
      Continuation<? super Long> $completion) {
    return d_2.z(__db, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).beginTransaction();
        try {
          // Returns the new project's row id, which callers can use as the project id for its
          // tracks.
          long _result = RelationProjectDao_Impl.accessProjectInsertionAdapter(RelationProjectDao_Impl.this).insertAndReturnId(cachedLumaProject);
          RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).setTransactionSuccessful();
          return _result;
        } finally {
          RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertTracks(final List<CachedLumaTrack> cachedLumaTracks,
      Continuation<? super Unit> $completion) {
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).beginTransaction();
        try {
          // The tracks are written as one batch; a partial list never remains after an error.
          RelationProjectDao_Impl.accessTrackInsertionAdapter(RelationProjectDao_Impl.this).insert(cachedLumaTracks);
          RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object isProjectExists(final long projectId, Continuation<? super Boolean> $completion) {
    // The inner EXISTS always yields one row holding 0 or 1, so a missing project gives false, not
    // an empty cursor.
    final String _sql = "SELECT EXISTS (SELECT 1 FROM luma_project WHERE project_id =?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // binds the project id and creates the cancellation signal
    final CancellationSignal _cancellationSignal = g6_2.e(_statement, 1, projectId);
    // The flag passed as true asks for the query to run inside a transaction, which matches the
    // begin/end pair inside call.
    return d_2.A(__db, true, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this), _statement, false);
          try {
            final Boolean _result;
            // A null result is kept for an empty cursor or a NULL column; callers receiving a
            // Boolean must allow for null even though EXISTS never returns NULL.
            if(_cursor.moveToFirst()) {
              final Integer _tmp;
              if (_cursor.isNull(0)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(0);
              }
              if (_tmp == null) {
                _result = null;
              } else {
                // Any non-zero integer counts as true, so 1 from EXISTS maps to true and 0 to
                // false.
                _result = _tmp != 0;
              }
            } else {
              _result = null;
            }
            // The read is marked successful only after the value is extracted; an exception while
            // reading ends the transaction without commit.
            RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the statement is released, and both run even when
            // reading throws.
            _cursor.close();
            _statement.release();
          }
        } finally {
          RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object removeReverseValues(final List<Integer> ids,
      Continuation<? super Unit> $completion) {
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Every matched asset has its toggle flag set to 0 and its toggled source, path, size and
        // rotation reset to empty or zero values in one statement.
        final StringBuilder _stringBuilder = CommonUtils.newStringBuilder("UPDATE cached_media_asset SET is_reserved_toggle_state = 0, toggled_src = '', toggled_file_path = '', toggled_asset_height = 0, toggled_asset_width = 0, toggled_video_rotation = 0 WHERE media_asset_id IN (");
        // The placeholder count follows the list size, so three ids give "IN (?,?,?)"; an empty
        // list gives "IN ()", which matches no row.
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled and bound before the transaction starts, so a bind failure
        // leaves no transaction open.
        final SupportSQLiteStatement _stmt = RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).compileStatement(_sql);
        // SQLite argument indexes start at 1, so the first id binds to index 1.
        int _argIndex = 1;
        for (Integer _item : ids) {
          // A null id is bound as SQL NULL, and NULL never compares equal in IN, so that entry
          // updates nothing.
          if(_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).beginTransaction();
        try {
          // The update runs inside the transaction so all listed assets change together or none
          // do.
          _stmt.executeUpdateDelete();
          RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final LumaProjectWithTracks lumaProjectWithTracks,
      Continuation<? super Unit> $completion) {
    // The multi-step update from the interface default runs through this wrapper, so every write
    // it performs on the tracks shares one transaction.
    return d_2.t0(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // The work is delegated to the interface's default body; this class only supplies the
        // transaction around it.
        return RelationProjectDao.DefaultImpls.update(RelationProjectDao_Impl.this, lumaProjectWithTracks, __cont);
      }
    }, $completion);
  }

  @Override
  public Object updateAssetMarker(final CachedAssetMarker cachedAssetMarker,
      Continuation<? super Unit> $completion) {
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).beginTransaction();
        try {
          // The update adapter matches the row by its primary key; a marker with no matching row
          // changes nothing.
          RelationProjectDao_Impl.accessAssetMarkerUpdateAdapter(RelationProjectDao_Impl.this).handle(cachedAssetMarker);
          RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateAssets(final List<CachedMediaAsset> cachedMediaAssets,
      Continuation<? super Unit> $completion) {
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).beginTransaction();
        try {
          // All assets are updated in a single transaction, so the set stays consistent if one
          // update fails.
          RelationProjectDao_Impl.accessMediaAssetUpdateAdapter(RelationProjectDao_Impl.this).handleMultiple(cachedMediaAssets);
          RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateMarker(final CachedMarker cachedMarker, Continuation<? super Unit> $completion)
      {
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).beginTransaction();
        try {
          RelationProjectDao_Impl.accessMarkerUpdateAdapter(RelationProjectDao_Impl.this).handle(cachedMarker);
          RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateProject(final CachedLumaProject cachedLumaProject,
      Continuation<? super Unit> $completion) {
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).beginTransaction();
        try {
          RelationProjectDao_Impl.accessProjectUpdateAdapter(RelationProjectDao_Impl.this).handle(cachedLumaProject);
          RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }
}

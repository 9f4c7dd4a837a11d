package com.pelnodor.luma.data.cache.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.pelnodor.luma.data.cache.model.project.CachedAssetMarker;
import com.pelnodor.luma.data.cache.model.project.CachedAudioOscillogram;
import com.pelnodor.luma.data.cache.model.project.CachedAudioTrackEffectMap;
import com.pelnodor.luma.data.cache.model.project.CachedAudioTrackItem;
import com.pelnodor.luma.data.cache.model.project.CachedClipAttrs;
import com.pelnodor.luma.data.cache.model.project.CachedLumaProject;
import com.pelnodor.luma.data.cache.model.project.CachedLumaTrack;
import com.pelnodor.luma.data.cache.model.project.CachedMarker;
import com.pelnodor.luma.data.cache.model.project.CachedMediaAsset;
import com.pelnodor.luma.data.cache.model.project.CachedMediaAssetEffect;
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RelationProjectDao_Impl implements RelationProjectDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CachedLumaProject> __insertionAdapterOfCachedLumaProject;

  private final EntityInsertionAdapter<CachedMarker> __insertionAdapterOfCachedMarker;

  private final EntityInsertionAdapter<CachedAssetMarker> __insertionAdapterOfCachedAssetMarker;

  private final EntityInsertionAdapter<CachedLumaTrack> __insertionAdapterOfCachedLumaTrack;

  private final EntityInsertionAdapter<CachedMediaAsset> __insertionAdapterOfCachedMediaAsset;

  private final EntityInsertionAdapter<CachedMediaAssetEffect> __insertionAdapterOfCachedMediaAssetEffect;

  private final EntityInsertionAdapter<CachedAudioTrackEffectMap> __insertionAdapterOfCachedAudioTrackEffectMap;

  private final EntityInsertionAdapter<CachedAudioOscillogram> __insertionAdapterOfCachedAudioOscillogram;

  private final EntityInsertionAdapter<CachedAudioTrackItem> __insertionAdapterOfCachedAudioTrackItem;

  private final EntityDeletionOrUpdateAdapter<CachedLumaProject> __deletionAdapterOfCachedLumaProject;

  private final EntityDeletionOrUpdateAdapter<CachedMarker> __updateAdapterOfCachedMarker;

  private final EntityDeletionOrUpdateAdapter<CachedAssetMarker> __updateAdapterOfCachedAssetMarker;

  private final EntityDeletionOrUpdateAdapter<CachedMediaAsset> __updateAdapterOfCachedMediaAsset;

  private final EntityDeletionOrUpdateAdapter<CachedLumaProject> __updateAdapterOfCachedLumaProject;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMarker;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProjectMarkers;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAssetMarker;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAssetMarkers;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProjectTracks;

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

}

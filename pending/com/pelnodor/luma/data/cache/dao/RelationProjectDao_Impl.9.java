package com.pelnodor.luma.data.cache.dao;

import coroutines.Continuation;
import app.filters.animation.CommonUtils;
import query.ViewFinder;
import util.CoroutineUtils;
import drawable.DrawableUtils;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.bumptech.glide.d_2;
import com.google.android.gms.internal.measurement.g6_2;
import com.pelnodor.luma.data.cache.model.project.CachedClipAttrs;
import com.pelnodor.luma.data.cache.model.project.CachedLumaProject;
import com.pelnodor.luma.data.cache.model.project.CachedMediaAsset;
import com.pelnodor.luma.domain.entity.AspectRatioType;
import com.pelnodor.luma.domain.entity.ColorSpaceType;
import com.pelnodor.luma.domain.entity.DomainExtractorType;
import com.pelnodor.luma.domain.entity.FilmstripGrabbingState;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.gallery.DeviceFile;
import com.pelnodor.luma.domain.entity.project.color.ColorTag;
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState;
import com.pelnodor.luma.domain.entity.remote.RemoteAudioFile;
import com.pelnodor.luma.domain.entity.remote.RemoteVideoFile;
import com.pelnodor.luma.domain.entity.title.TitleModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/*
 * Reads cached projects and cached media assets from the local database and maps
 * each row to its model objects.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RelationProjectDao_Impl implements RelationProjectDao {
  private final RoomDatabase __db;

  @Override
  public Object getCachedProjectList(final List<Long> projectIdList,
      final Continuation<? super List<CachedLumaProject>> $completion) {
    // The SQL is built per call rather than held as a constant, because the number of placeholders
    // in the IN list follows the size of the id list.
    final StringBuilder _stringBuilder = CommonUtils.newBuilder("SELECT * FROM luma_project WHERE project_id IN (");
    final int _inputSize = projectIdList.size();
    CoroutineUtils.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per id, so the count must match the placeholders appended above. For
    // example, three ids give "IN (?,?,?)" and an argument count of 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.h(_argCount, _sql);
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
        final Cursor _cursor = ViewFinder.query(RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this), _statement, false);
        try {
          // Columns are located by name, so the mapping below does not depend on the column order
          // in the table.
          final int _cursorIndexOfProjectId = DrawableUtils.getColumnIndex(_cursor, "project_id");
          final int _cursorIndexOfUuid = DrawableUtils.getColumnIndex(_cursor, "uuid");
          final int _cursorIndexOfProjectName = DrawableUtils.getColumnIndex(_cursor, "project_name");
          final int _cursorIndexOfNotes = DrawableUtils.getColumnIndex(_cursor, "notes");
          final int _cursorIndexOfColorTag = DrawableUtils.getColumnIndex(_cursor, "colorTag");
          final int _cursorIndexOfFrameRateType = DrawableUtils.getColumnIndex(_cursor, "frameRateType");
          final int _cursorIndexOfAspectRatioType = DrawableUtils.getColumnIndex(_cursor, "aspectRatioType");
          final int _cursorIndexOfColorSpaceType = DrawableUtils.getColumnIndex(_cursor, "colorSpaceType");
          final int _cursorIndexOfCreated = DrawableUtils.getColumnIndex(_cursor, "created");
          final int _cursorIndexOfModified = DrawableUtils.getColumnIndex(_cursor, "modified");
          final int _cursorIndexOfBackgroundColor = DrawableUtils.getColumnIndex(_cursor, "backgroundColor");
          final int _cursorIndexOfCreatedInVersion = DrawableUtils.getColumnIndex(_cursor, "createdInVersion");
          final int _cursorIndexOfIsSelected = DrawableUtils.getColumnIndex(_cursor, "isSelected");
          final int _cursorIndexOfScaleFactor = DrawableUtils.getColumnIndex(_cursor, "scaleFactor");
          final int _cursorIndexOfPlayHeadPosition = DrawableUtils.getColumnIndex(_cursor, "playHeadPosition");
          final int _cursorIndexOfDuckStartTime = DrawableUtils.getColumnIndex(_cursor, "duckStartTime");
          final int _cursorIndexOfDuckStartDuration = DrawableUtils.getColumnIndex(_cursor, "duckStartDuration");
          final int _cursorIndexOfDuckEndTime = DrawableUtils.getColumnIndex(_cursor, "duckEndTime");
          final int _cursorIndexOfDuckEndDuration = DrawableUtils.getColumnIndex(_cursor, "duckEndDuration");
          final int _cursorIndexOfDuckVolume = DrawableUtils.getColumnIndex(_cursor, "duckVolume");
          final int _cursorIndexOfDuckThreshold = DrawableUtils.getColumnIndex(_cursor, "duckThreshold");
          final int _cursorIndexOfFilmstripGrabbingState = DrawableUtils.getColumnIndex(_cursor, "filmstripGrabbingState");
          final int _cursorIndexOfUserMediaFolderUri = DrawableUtils.getColumnIndex(_cursor, "userMediaFolderUri");
          final int _cursorIndexOfIsMuted = DrawableUtils.getColumnIndex(_cursor, "isMuted");
          final int _cursorIndexOfVolumeDb = DrawableUtils.getColumnIndex(_cursor, "volumeDb");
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.h(3, _sql);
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
        final Cursor _cursor = ViewFinder.query(RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this), _statement, false);
        try {
          final int _cursorIndexOfMediaAssetId = DrawableUtils.getColumnIndex(_cursor, "media_asset_id");
          final int _cursorIndexOfAssetType = DrawableUtils.getColumnIndex(_cursor, "asset_type");
          final int _cursorIndexOfOwnerLumaTrackId = DrawableUtils.getColumnIndex(_cursor, "owner_luma_track_id");
          final int _cursorIndexOfColorTag = DrawableUtils.getColumnIndex(_cursor, "color_tag");
          final int _cursorIndexOfNotes = DrawableUtils.getColumnIndex(_cursor, "notes");
          final int _cursorIndexOfName = DrawableUtils.getColumnIndex(_cursor, "name");
          final int _cursorIndexOfScale = DrawableUtils.getColumnIndex(_cursor, "scale");
          final int _cursorIndexOfDuration = DrawableUtils.getColumnIndex(_cursor, "duration");
          final int _cursorIndexOfOrigDuration = DrawableUtils.getColumnIndex(_cursor, "orig_duration");
          final int _cursorIndexOfStartPosition = DrawableUtils.getColumnIndex(_cursor, "start_position");
          final int _cursorIndexOfOffset = DrawableUtils.getColumnIndex(_cursor, "offset");
          final int _cursorIndexOfTrimPosition = DrawableUtils.getColumnIndex(_cursor, "trim_position");
          final int _cursorIndexOfIsSelected = DrawableUtils.getColumnIndex(_cursor, "is_selected");
          final int _cursorIndexOfCanLinked = DrawableUtils.getColumnIndex(_cursor, "can_linked");
          final int _cursorIndexOfLinkToAssetId = DrawableUtils.getColumnIndex(_cursor, "link_to_asset_id");
          final int _cursorIndexOfLinkToFramePosition = DrawableUtils.getColumnIndex(_cursor, "link_to_frame_position");
          final int _cursorIndexOfHasAudio = DrawableUtils.getColumnIndex(_cursor, "has_audio");
          final int _cursorIndexOfProjectFrameRate = DrawableUtils.getColumnIndex(_cursor, "project_frame_rate");
          final int _cursorIndexOfAssetId = DrawableUtils.getColumnIndex(_cursor, "asset_id");
          final int _cursorIndexOfVideoBitrate = DrawableUtils.getColumnIndex(_cursor, "video_bitrate");
          final int _cursorIndexOfVideoRotation = DrawableUtils.getColumnIndex(_cursor, "video_rotation");
          final int _cursorIndexOfAudioBitrate = DrawableUtils.getColumnIndex(_cursor, "audio_bitrate");
          final int _cursorIndexOfAudioSampleRate = DrawableUtils.getColumnIndex(_cursor, "audio_sample_rate");
          final int _cursorIndexOfChannelCount = DrawableUtils.getColumnIndex(_cursor, "channelCount");
          final int _cursorIndexOfPcmEncoding = DrawableUtils.getColumnIndex(_cursor, "pcm_encoding");
          final int _cursorIndexOfIsFfmpegAudioProhibited = DrawableUtils.getColumnIndex(_cursor, "is_ffmpeg_audio_prohibited");
          final int _cursorIndexOfAudioExtractorType = DrawableUtils.getColumnIndex(_cursor, "audio_extractor_type");
          final int _cursorIndexOfVideoExtractorType = DrawableUtils.getColumnIndex(_cursor, "video_extractor_type");
          final int _cursorIndexOfAssetHeight = DrawableUtils.getColumnIndex(_cursor, "asset_height");
          final int _cursorIndexOfAssetWidth = DrawableUtils.getColumnIndex(_cursor, "asset_width");
          final int _cursorIndexOfSrc = DrawableUtils.getColumnIndex(_cursor, "src");
          final int _cursorIndexOfCreationDateTime = DrawableUtils.getColumnIndex(_cursor, "creation_date_time");
          final int _cursorIndexOfFilePath = DrawableUtils.getColumnIndex(_cursor, "file_path");
          final int _cursorIndexOfIsReservedToggleState = DrawableUtils.getColumnIndex(_cursor, "is_reserved_toggle_state");
          final int _cursorIndexOfToggledSrc = DrawableUtils.getColumnIndex(_cursor, "toggled_src");
          final int _cursorIndexOfToggledFilePath = DrawableUtils.getColumnIndex(_cursor, "toggled_file_path");
          final int _cursorIndexOfToggledAssetHeight = DrawableUtils.getColumnIndex(_cursor, "toggled_asset_height");
          final int _cursorIndexOfToggledAssetWidth = DrawableUtils.getColumnIndex(_cursor, "toggled_asset_width");
          final int _cursorIndexOfToggledVideoRotation = DrawableUtils.getColumnIndex(_cursor, "toggled_video_rotation");
          final int _cursorIndexOfToggledColorStandard = DrawableUtils.getColumnIndex(_cursor, "toggled_color_standard");
          final int _cursorIndexOfToggledColorTransfer = DrawableUtils.getColumnIndex(_cursor, "toggled_color_transfer");
          final int _cursorIndexOfToggledKeyFrameInterval = DrawableUtils.getColumnIndex(_cursor, "toggled_key_frame_interval");
          final int _cursorIndexOfToggledAudioCodec = DrawableUtils.getColumnIndex(_cursor, "toggled_audio_codec");
          final int _cursorIndexOfToggledChannelCount = DrawableUtils.getColumnIndex(_cursor, "toggled_channel_count");
          final int _cursorIndexOfRatio = DrawableUtils.getColumnIndex(_cursor, "ratio");
          final int _cursorIndexOfFrameRate = DrawableUtils.getColumnIndex(_cursor, "frame_rate");
          final int _cursorIndexOfKeyFrameInterval = DrawableUtils.getColumnIndex(_cursor, "key_frame_interval");
          final int _cursorIndexOfOrigResolutionSrc = DrawableUtils.getColumnIndex(_cursor, "orig_resolution_src");
          final int _cursorIndexOfOrigResolutionFilePath = DrawableUtils.getColumnIndex(_cursor, "orig_resolution_file_path");
          final int _cursorIndexOfOrigResolutionWidth = DrawableUtils.getColumnIndex(_cursor, "orig_resolution_width");
          final int _cursorIndexOfOrigResolutionHeight = DrawableUtils.getColumnIndex(_cursor, "orig_resolution_height");
          final int _cursorIndexOfOrigVideoRotation = DrawableUtils.getColumnIndex(_cursor, "orig_video_rotation");
          final int _cursorIndexOfOrigColorStandard = DrawableUtils.getColumnIndex(_cursor, "orig_color_standard");
          // The column name is looked up exactly as spelled here; it must match the name the table
          // declares.
          final int _cursorIndexOfOrigColorTransfer = DrawableUtils.getColumnIndex(_cursor, "orig_color_tarnsfer");
          final int _cursorIndexOfOrigKeyFrameInterval = DrawableUtils.getColumnIndex(_cursor, "orig_key_frame_interval");
          final int _cursorIndexOfIsProxyRequired = DrawableUtils.getColumnIndex(_cursor, "is_proxy_required");
          final int _cursorIndexOfIsUnsupportedVideo = DrawableUtils.getColumnIndex(_cursor, "is_unsupported_video");
          final int _cursorIndexOfVideoCodec = DrawableUtils.getColumnIndex(_cursor, "video_codec");
          final int _cursorIndexOfAudioCodec = DrawableUtils.getColumnIndex(_cursor, "audio_codec");
          final int _cursorIndexOfColorStandard = DrawableUtils.getColumnIndex(_cursor, "color_standard");
          final int _cursorIndexOfColorTransfer = DrawableUtils.getColumnIndex(_cursor, "color_transfer");
          final int _cursorIndexOfFileSize = DrawableUtils.getColumnIndex(_cursor, "file_size");
          final int _cursorIndexOfTitleModel = DrawableUtils.getColumnIndex(_cursor, "title_model");
          final int _cursorIndexOfTransitionEffectId = DrawableUtils.getColumnIndex(_cursor, "transition_effect_id");
          final int _cursorIndexOfRemoteVideoFile = DrawableUtils.getColumnIndex(_cursor, "remote_video_file");
          // This column name is matched exactly as it is stored, and the field keeps the same
          // spelling.
          final int _cursorIndexOfRemoteAuidoFile = DrawableUtils.getColumnIndex(_cursor, "remote_auido_file");
          final int _cursorIndexOfDeviceFile = DrawableUtils.getColumnIndex(_cursor, "device_file");
          final int _cursorIndexOfIsExistFile = DrawableUtils.getColumnIndex(_cursor, "is_exist_file");
          final int _cursorIndexOfClipAAttrsClipId = DrawableUtils.getColumnIndex(_cursor, "clip_a_attrs_clip_id");
          final int _cursorIndexOfClipAAttrsDuration = DrawableUtils.getColumnIndex(_cursor, "clip_a_attrs_duration");
          final int _cursorIndexOfClipBAttrsClipId = DrawableUtils.getColumnIndex(_cursor, "clip_b_attrs_clip_id");
          final int _cursorIndexOfClipBAttrsDuration = DrawableUtils.getColumnIndex(_cursor, "clip_b_attrs_duration");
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
}

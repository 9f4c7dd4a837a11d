package com.pelnodor.luma.data.cache.dao;

import app.filters.animation.CommonUtils;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.google.android.gms.internal.measurement.g6_2;
import com.pelnodor.luma.data.cache.model.project.CachedAssetMarker;
import com.pelnodor.luma.data.cache.model.project.CachedAudioOscillogram;
import com.pelnodor.luma.data.cache.model.project.CachedAudioTrackEffectMap;
import com.pelnodor.luma.data.cache.model.project.CachedAudioTrackItem;
import com.pelnodor.luma.data.cache.model.project.CachedLumaTrack;
import com.pelnodor.luma.data.cache.model.project.CachedMarker;
import com.pelnodor.luma.domain.entity.DomainExtractorType;
import com.pelnodor.luma.domain.entity.Effect;
import com.pelnodor.luma.domain.entity.helpsettings.CleanupReverseAssetValues;
import com.pelnodor.luma.domain.entity.project.color.ColorTag;

import coroutines.Continuation;

import util.CoroutineUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import view.ViewFinder;

import graphics.DrawableUtils;

/**
 * Room DAO that reads project cache tables. Every method owns the statement it acquires and
 * releases it in a finally block, together with its cursor, so the pooled statement is returned
 * even when mapping throws.
 */
public final class RelationProjectDao_Impl implements RelationProjectDao {
  private final RoomDatabase __db;

  @Override
  public List<String> getAllProjectsAssetSrcList() {
    final String _sql = "SELECT src FROM cached_media_asset";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.h(0, _sql);
    // Blocking read. The assertion rejects running it inside a suspending transaction, so call it
    // off the main thread outside one.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ViewFinder.query(__db, _statement, false);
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.h(0, _sql);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ViewFinder.query(__db, _statement, false);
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.h(0, _sql);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ViewFinder.query(__db, _statement, false);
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.h(0, _sql);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ViewFinder.query(__db, _statement, false);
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
    CoroutineUtils.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize + 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.h(_argCount, _sql);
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
    final Cursor _cursor = ViewFinder.query(__db, _statement, false);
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.h(1, _sql);
    // This helper binds assetId to argument 1 of the statement and returns the signal that cancels
    // the query. The statement was created with one slot, so that bind index must stay 1.
    final CancellationSignal _cancellationSignal = g6_2.e(_statement, 1, assetId);
    // Runs the query as a suspending call with the coroutine continuation. The false argument
    // means no transaction is opened, so the rows are read in a single pass and are not made
    // atomic with other queries.
    return com.bumptech.glide.d_2.A(__db, false, _cancellationSignal, new Callable<List<CachedAudioTrackItem>>() {
      @Override
      public List<CachedAudioTrackItem> call() {
        final Cursor _cursor = ViewFinder.query(RelationProjectDao_Impl.accessDb(RelationProjectDao_Impl.this), _statement, false);
        try {
          // Column indexes are resolved by name once, before the loop. If a column is renamed in
          // the entity without updating this code, the lookup throws instead of reading the wrong
          // column.
          final int _cursorIndexOfId = DrawableUtils.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAssetId = DrawableUtils.getColumnIndexOrThrow(_cursor, "asset_id");
          final int _cursorIndexOfTrackIndex = DrawableUtils.getColumnIndexOrThrow(_cursor, "track_index");
          final int _cursorIndexOfAudioCodec = DrawableUtils.getColumnIndexOrThrow(_cursor, "audio_codec");
          final int _cursorIndexOfChannelCount = DrawableUtils.getColumnIndexOrThrow(_cursor, "channel_count");
          final int _cursorIndexOfSampleRate = DrawableUtils.getColumnIndexOrThrow(_cursor, "sample_rate");
          final int _cursorIndexOfLanguage = DrawableUtils.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfPcmEncoding = DrawableUtils.getColumnIndexOrThrow(_cursor, "pcm_encoding");
          final int _cursorIndexOfAudioExtractorType = DrawableUtils.getColumnIndexOrThrow(_cursor, "audio_extractor_type");
          final int _cursorIndexOfIsFfmpegAudioProhibited = DrawableUtils.getColumnIndexOrThrow(_cursor, "is_ffmpeg_audio_prohibited");
          final int _cursorIndexOfIsToggled = DrawableUtils.getColumnIndexOrThrow(_cursor, "is_toggled");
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.h(1, _sql);
    final CancellationSignal _cancellationSignal = g6_2.e(_statement, 1, ownerMediaAssetId);
    return com.bumptech.glide.d_2.A(__db, false, _cancellationSignal, new Callable<List<CachedAssetMarker>>() {
      @Override
      public List<CachedAssetMarker> call() {
        final Cursor _cursor = ViewFinder.query(RelationProjectDao_Impl.accessDb(RelationProjectDao_Impl.this), _statement, false);
        try {
          final int _cursorIndexOfAssetMarkerId = DrawableUtils.getColumnIndexOrThrow(_cursor, "asset_marker_id");
          final int _cursorIndexOfOwnerMediaAssetId = DrawableUtils.getColumnIndexOrThrow(_cursor, "owner_media_asset_id");
          final int _cursorIndexOfName = DrawableUtils.getColumnIndexOrThrow(_cursor, "name");
          // These column names are camelCase, unlike the snake_case id columns. The lookup strings
          // must match the schema exactly.
          final int _cursorIndexOfDateCreated = DrawableUtils.getColumnIndexOrThrow(_cursor, "dateCreated");
          final int _cursorIndexOfDateModified = DrawableUtils.getColumnIndexOrThrow(_cursor, "dateModified");
          final int _cursorIndexOfColorTag = DrawableUtils.getColumnIndexOrThrow(_cursor, "colorTag");
          final int _cursorIndexOfPosition = DrawableUtils.getColumnIndexOrThrow(_cursor, "position");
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.h(1, _sql);
    final CancellationSignal _cancellationSignal = g6_2.e(_statement, 1, assetId);
    return com.bumptech.glide.d_2.A(__db, false, _cancellationSignal, new Callable<List<CachedAudioOscillogram>>() {
      @Override
      public List<CachedAudioOscillogram> call() {
        final Cursor _cursor = ViewFinder.query(RelationProjectDao_Impl.accessDb(RelationProjectDao_Impl.this), _statement, false);
        try {
          final int _cursorIndexOfId = DrawableUtils.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAssetId = DrawableUtils.getColumnIndexOrThrow(_cursor, "asset_id");
          final int _cursorIndexOfPoints = DrawableUtils.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfOffset = DrawableUtils.getColumnIndexOrThrow(_cursor, "offset");
          final int _cursorIndexOfTrimPosition = DrawableUtils.getColumnIndexOrThrow(_cursor, "trim_position");
          final int _cursorIndexOfIsExact = DrawableUtils.getColumnIndexOrThrow(_cursor, "is_exact");
          final int _cursorIndexOfIsToggled = DrawableUtils.getColumnIndexOrThrow(_cursor, "is_toggled");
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.h(1, _sql);
    final CancellationSignal _cancellationSignal = g6_2.e(_statement, 1, ownerMediaAssetId);
    return com.bumptech.glide.d_2.A(__db, false, _cancellationSignal, new Callable<CachedAudioTrackEffectMap>() {
      @Override
      public CachedAudioTrackEffectMap call() {
        final Cursor _cursor = ViewFinder.query(RelationProjectDao_Impl.accessDb(RelationProjectDao_Impl.this), _statement, false);
        try {
          final int _cursorIndexOfMediaAssetEffectId = DrawableUtils.getColumnIndexOrThrow(_cursor, "mediaAssetEffectId");
          final int _cursorIndexOfOwnerMediaAssetId = DrawableUtils.getColumnIndexOrThrow(_cursor, "owner_media_asset_id");
          final int _cursorIndexOfAudioTrackEffectMap = DrawableUtils.getColumnIndexOrThrow(_cursor, "audioTrackEffectMap");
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
    CoroutineUtils.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize + 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.h(_argCount, _sql);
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
        final Cursor _cursor = ViewFinder.query(RelationProjectDao_Impl.accessDb(RelationProjectDao_Impl.this), _statement, false);
        try {
          final int _cursorIndexOfLumaTrackId = DrawableUtils.getColumnIndexOrThrow(_cursor, "luma_track_id");
          final int _cursorIndexOfOwnerProjectId = DrawableUtils.getColumnIndexOrThrow(_cursor, "owner_project_id");
          final int _cursorIndexOfLevel = DrawableUtils.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfName = DrawableUtils.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCanLink = DrawableUtils.getColumnIndexOrThrow(_cursor, "canLink");
          final int _cursorIndexOfIsLocked = DrawableUtils.getColumnIndexOrThrow(_cursor, "isLocked");
          final int _cursorIndexOfIsHidden = DrawableUtils.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsMuted = DrawableUtils.getColumnIndexOrThrow(_cursor, "isMuted");
          final int _cursorIndexOfVolume = DrawableUtils.getColumnIndexOrThrow(_cursor, "volume");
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.h(1, _sql);
    // The project id is a long. It binds to slot 1 through the same helper, which also returns the
    // cancellation signal.
    final CancellationSignal _cancellationSignal = g6_2.e(_statement, 1, ownerProjectId);
    return com.bumptech.glide.d_2.A(__db, false, _cancellationSignal, new Callable<List<CachedMarker>>() {
      @Override
      public List<CachedMarker> call() {
        final Cursor _cursor = ViewFinder.query(RelationProjectDao_Impl.accessDb(RelationProjectDao_Impl.this), _statement, false);
        try {
          final int _cursorIndexOfMarkerId = DrawableUtils.getColumnIndexOrThrow(_cursor, "marker_id");
          final int _cursorIndexOfOwnerProjectId = DrawableUtils.getColumnIndexOrThrow(_cursor, "owner_project_id");
          final int _cursorIndexOfName = DrawableUtils.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDateCreated = DrawableUtils.getColumnIndexOrThrow(_cursor, "dateCreated");
          final int _cursorIndexOfDateModified = DrawableUtils.getColumnIndexOrThrow(_cursor, "dateModified");
          final int _cursorIndexOfColorTag = DrawableUtils.getColumnIndexOrThrow(_cursor, "colorTag");
          final int _cursorIndexOfPosition = DrawableUtils.getColumnIndexOrThrow(_cursor, "position");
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
}

package com.pelnodor.luma.data.cache.dao;

import app.filters.animation.CommonUtils;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import com.pelnodor.luma.data.cache.converter.AudioTrackEffectMapConverter;
import com.pelnodor.luma.data.cache.converter.DomainExtractorTypeConverter;
import com.pelnodor.luma.data.cache.converter.FloatListConverter;
import com.pelnodor.luma.data.cache.converter.ProjectColorConverter;
import com.pelnodor.luma.data.cache.converter.TitleConverter;
import com.pelnodor.luma.data.cache.model.project.CachedAssetMarker;
import com.pelnodor.luma.data.cache.model.project.CachedAudioOscillogram;
import com.pelnodor.luma.data.cache.model.project.CachedAudioTrackEffectMap;
import com.pelnodor.luma.data.cache.model.project.CachedAudioTrackItem;
import com.pelnodor.luma.data.cache.model.project.CachedLumaTrack;
import com.pelnodor.luma.data.cache.model.project.CachedMarker;
import com.pelnodor.luma.data.cache.model.project.LumaTracksWithAssets;
import com.pelnodor.luma.domain.entity.DomainExtractorType;
import com.pelnodor.luma.domain.entity.Effect;
import com.pelnodor.luma.domain.entity.project.color.ColorTag;

import coroutines.CoroutineUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import views.ViewFinder;

import drawables.DrawableUtils;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RelationProjectDao_Impl implements RelationProjectDao {
  private final ProjectColorConverter __projectColorConverter = new ProjectColorConverter();

  private final DomainExtractorTypeConverter __domainExtractorTypeConverter = new DomainExtractorTypeConverter();

  private final TitleConverter __titleConverter = new TitleConverter();

  private final AudioTrackEffectMapConverter __audioTrackEffectMapConverter = new AudioTrackEffectMapConverter();

  private final FloatListConverter __floatListConverter = new FloatListConverter();

  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCachedMarker;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCachedAssetMarker;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCachedMediaAsset;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCachedLumaProject;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMarker;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProjectMarkers;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAssetMarker;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProjectTracks;

  // Fills each owner project's list in the map with its tracks, each paired with the media assets
  // attached to that track.
  private void __fetchRelationshipcachedLumaTrackAscomPelnodorLumaDataCacheModelProjectLumaTracksWithAssets(
      final n.d_2 _map) {
    // With no owner ids there is nothing to load, and an IN clause with no placeholders is never
    // built.
    if (_map.e()) {
      return;
    }
    // Owner ids are bound as one placeholder each, and 999 keeps every query within that bound.
    // With 2500 ids this method recurses on chunks of 999, 999 and 502, and the existing lists
    // from the caller's map are reused so rows land in them directly.
    if (_map.i() > 999) {
      n.d_2 _tmpInnerMap = new n.d_2(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.i();
      while (_mapIndex < _limit) {
        final long _tmpKey = _map.f(_mapIndex);
        _tmpInnerMap.g(_map.k(_mapIndex), _tmpKey);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipcachedLumaTrackAscomPelnodorLumaDataCacheModelProjectLumaTracksWithAssets(_tmpInnerMap);
          _tmpInnerMap = new n.d_2(999);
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
    final int _inputSize = _map.i();
    CoroutineUtils.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per owner id and no others, so the argument count equals the number of
    // keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.h(_argCount, _sql);
    int _argIndex = 1;
    for (int i = 0; i < _map.i(); i++) {
      final long _item = _map.f(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The true flag differs from the other relation queries; it is passed only for this query,
    // which also drives a nested asset fetch.
    final Cursor _cursor = ViewFinder.query(__db, _stmt, true);
    try {
      final int _itemKeyIndex = DrawableUtils.getColumnIndex(_cursor, "owner_project_id");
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
      final n.d_2 _map_1 = new n.d_2();
      while (_cursor.moveToNext()) {
        // Keys are track ids, not owner ids, so they can be used to look up the assets belonging
        // to each track.
        final long _tmpKey = _cursor.getLong(_cursorIndexOfLumaTrackId);
        ArrayList _tmpLumaAssetRelation_1;
        // Only adds an empty list when the id is not yet present, so two rows with the same track
        // id share one list.
        _tmpLumaAssetRelation_1 = (ArrayList) _map_1.d(null, _tmpKey);
        if (_tmpLumaAssetRelation_1 == null) {
          _tmpLumaAssetRelation_1 = new ArrayList<>();
          _map_1.g(_tmpLumaAssetRelation_1, _tmpKey);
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
        final ArrayList<LumaTracksWithAssets> _tmpRelation = (ArrayList<LumaTracksWithAssets>) _map.d(null, _tmpKey_1);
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
          _tmpMediaAssetsRelation = (ArrayList) _map_1.d(null, _tmpKey_2);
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
      final n.d_2 _map) {
    if (_map.e()) {
      return;
    }
    if (_map.i() > 999) {
      n.d_2 _tmpInnerMap = new n.d_2(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.i();
      while (_mapIndex < _limit) {
        final long _tmpKey = _map.f(_mapIndex);
        _tmpInnerMap.g(_map.k(_mapIndex), _tmpKey);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipcachedMarkerAscomPelnodorLumaDataCacheModelProjectCachedMarker(_tmpInnerMap);
          _tmpInnerMap = new n.d_2(999);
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
    final int _inputSize = _map.i();
    CoroutineUtils.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.h(_argCount, _sql);
    int _argIndex = 1;
    for (int i = 0; i < _map.i(); i++) {
      final long _item = _map.f(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = ViewFinder.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = DrawableUtils.getColumnIndex(_cursor, "owner_project_id");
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
        final ArrayList<CachedMarker> _tmpRelation = (ArrayList<CachedMarker>) _map.d(null, _tmpKey);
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
      final n.d_2 _map) {
    if (_map.e()) {
      return;
    }
    if (_map.i() > 999) {
      n.d_2 _tmpInnerMap = new n.d_2(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.i();
      while (_mapIndex < _limit) {
        final long _tmpKey = _map.f(_mapIndex);
        _tmpInnerMap.g(_map.k(_mapIndex), _tmpKey);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipcachedAssetMarkerAscomPelnodorLumaDataCacheModelProjectCachedAssetMarker(_tmpInnerMap);
          _tmpInnerMap = new n.d_2(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipcachedAssetMarkerAscomPelnodorLumaDataCacheModelProjectCachedAssetMarker(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = CommonUtils.newBuilder("SELECT `asset_marker_id`,`owner_media_asset_id`,`name`,`dateCreated`,`dateModified`,`colorTag`,`position` FROM `cached_asset_marker` WHERE `owner_media_asset_id` IN (");
    final int _inputSize = _map.i();
    CoroutineUtils.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.h(_argCount, _sql);
    int _argIndex = 1;
    for (int i = 0; i < _map.i(); i++) {
      final long _item = _map.f(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = ViewFinder.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = DrawableUtils.getColumnIndex(_cursor, "owner_media_asset_id");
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
        final ArrayList<CachedAssetMarker> _tmpRelation = (ArrayList<CachedAssetMarker>) _map.d(null, _tmpKey);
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
      final n.d_2 _map) {
    if (_map.e()) {
      return;
    }
    if (_map.i() > 999) {
      n.d_2 _tmpInnerMap = new n.d_2(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.i();
      while (_mapIndex < _limit) {
        // Chunks here carry only keys with null values, because results are written into the chunk
        // map and must be copied back into the caller's map after each chunk is fetched.
        _tmpInnerMap.g(null, _map.f(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipcachedAudioTrackEffectMapAscomPelnodorLumaDataCacheModelProjectCachedAudioTrackEffectMap(_tmpInnerMap);
          // Merges this chunk's results into the caller's map; without it the rows loaded for this
          // chunk would be lost when the chunk map is replaced.
          _map.h(_tmpInnerMap);
          _tmpInnerMap = new n.d_2(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipcachedAudioTrackEffectMapAscomPelnodorLumaDataCacheModelProjectCachedAudioTrackEffectMap(_tmpInnerMap);
        _map.h(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = CommonUtils.newBuilder("SELECT `mediaAssetEffectId`,`owner_media_asset_id`,`audioTrackEffectMap` FROM `cached_audio_track_effect_map` WHERE `owner_media_asset_id` IN (");
    final int _inputSize = _map.i();
    CoroutineUtils.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.h(_argCount, _sql);
    int _argIndex = 1;
    for (int i = 0; i < _map.i(); i++) {
      final long _item = _map.f(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = ViewFinder.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = DrawableUtils.getColumnIndex(_cursor, "owner_media_asset_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfMediaAssetEffectId = 0;
      final int _cursorIndexOfOwnerMediaAssetId = 1;
      final int _cursorIndexOfAudioTrackEffectMap = 2;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // compact the map first, then binary-search its keys for this owner id
        if (_map.q) {
          _map.c();
        }
        // Here the map holds owner ids to single results rather than lists, so a hit overwrites
        // the value for that key; with several rows per owner id, the last row read wins.
        if (com.bumptech.glide.c_2.f(_map.w, _map.y, _tmpKey) >= 0) {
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
          _map.g(_item_1, _tmpKey);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each asset's list in the map with its audio track items; null text columns stay null
  // rather than empty.
  private void __fetchRelationshipaudioTrackItemAscomPelnodorLumaDataCacheModelProjectCachedAudioTrackItem(
      final n.d_2 _map) {
    if (_map.e()) {
      return;
    }
    if (_map.i() > 999) {
      n.d_2 _tmpInnerMap = new n.d_2(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.i();
      while (_mapIndex < _limit) {
        final long _tmpKey = _map.f(_mapIndex);
        _tmpInnerMap.g(_map.k(_mapIndex), _tmpKey);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipaudioTrackItemAscomPelnodorLumaDataCacheModelProjectCachedAudioTrackItem(_tmpInnerMap);
          _tmpInnerMap = new n.d_2(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipaudioTrackItemAscomPelnodorLumaDataCacheModelProjectCachedAudioTrackItem(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = CommonUtils.newBuilder("SELECT `id`,`asset_id`,`track_index`,`audio_codec`,`channel_count`,`sample_rate`,`language`,`pcm_encoding`,`audio_extractor_type`,`is_ffmpeg_audio_prohibited`,`is_toggled` FROM `audio_track_item` WHERE `asset_id` IN (");
    final int _inputSize = _map.i();
    CoroutineUtils.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.h(_argCount, _sql);
    int _argIndex = 1;
    for (int i = 0; i < _map.i(); i++) {
      final long _item = _map.f(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = ViewFinder.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = DrawableUtils.getColumnIndex(_cursor, "asset_id");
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
        final ArrayList<CachedAudioTrackItem> _tmpRelation = (ArrayList<CachedAudioTrackItem>) _map.d(null, _tmpKey);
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
      final n.d_2 _map) {
    if (_map.e()) {
      return;
    }
    if (_map.i() > 999) {
      n.d_2 _tmpInnerMap = new n.d_2(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.i();
      while (_mapIndex < _limit) {
        final long _tmpKey = _map.f(_mapIndex);
        _tmpInnerMap.g(_map.k(_mapIndex), _tmpKey);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipaudioOscillogramAscomPelnodorLumaDataCacheModelProjectCachedAudioOscillogram(_tmpInnerMap);
          _tmpInnerMap = new n.d_2(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipaudioOscillogramAscomPelnodorLumaDataCacheModelProjectCachedAudioOscillogram(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = CommonUtils.newBuilder("SELECT `id`,`asset_id`,`points`,`offset`,`trim_position`,`is_exact`,`is_toggled` FROM `audio_oscillogram` WHERE `asset_id` IN (");
    final int _inputSize = _map.i();
    CoroutineUtils.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.h(_argCount, _sql);
    int _argIndex = 1;
    for (int i = 0; i < _map.i(); i++) {
      final long _item = _map.f(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = ViewFinder.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = DrawableUtils.getColumnIndex(_cursor, "asset_id");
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
        final ArrayList<CachedAudioOscillogram> _tmpRelation = (ArrayList<CachedAudioOscillogram>) _map.d(null, _tmpKey);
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
}

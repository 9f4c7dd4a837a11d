package com.pelnodor.luma.data.cache.dao;

import app.filters.animation.CommonUtils;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.pelnodor.luma.data.cache.converter.DomainExtractorTypeConverter;
import com.pelnodor.luma.data.cache.converter.FilesConverter;
import com.pelnodor.luma.data.cache.converter.TitleConverter;
import com.pelnodor.luma.data.cache.model.project.CachedClipAttrs;
import com.pelnodor.luma.data.cache.model.project.CachedMediaAsset;
import com.pelnodor.luma.domain.entity.DomainExtractorType;
import com.pelnodor.luma.domain.entity.gallery.DeviceFile;
import com.pelnodor.luma.domain.entity.remote.RemoteAudioFile;
import com.pelnodor.luma.domain.entity.remote.RemoteVideoFile;
import com.pelnodor.luma.domain.entity.title.TitleModel;

import collections.LongKeyMap;

import helpers.CoroutineUtils;

import views.ViewFinder;

import drawables.DrawableUtils;

/**
 * Room data-access class that loads cached media assets for a set of clip ids. Each fetch method
 * fills a LongKeyMap keyed by clip id, with the loaded asset as the value.
 */
public final class RelationProjectDao_Impl implements RelationProjectDao {
  private final DomainExtractorTypeConverter __domainExtractorTypeConverter = new DomainExtractorTypeConverter();
  private final TitleConverter __titleConverter = new TitleConverter();
  private final FilesConverter __filesConverter = new FilesConverter();
  private final RoomDatabase __db;

  // Fills the map with cached media assets whose clip B id is one of its keys;
  // more than 999 keys are loaded in chunks of 999.
  private void __fetchRelationshipcachedMediaAssetAscomPelnodorLumaDataCacheModelProjectCachedMediaAsset(
      final LongKeyMap _map) {
    if (_map.isEmpty()) {
      return;
    }
    // SQLite accepts at most 999 bound parameters by default, so a larger key set is split into
    // chunks. For example, 2100 keys run as 999, 999 and 102.
    if (_map.size() > 999) {
      LongKeyMap _tmpInnerMap = new LongKeyMap(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      while (_mapIndex < _map.size()) {
        // Only the key is copied into the chunk; null stands in as the value until the recursive
        // call fills it.
        _tmpInnerMap.put(null, _map.keyAt(_mapIndex));
        _tmpIndex++;
        _mapIndex++;
        if (_tmpIndex == 999) {
          // Each chunk has at most 999 keys, so the recursive call always takes the direct query
          // path below.
          __fetchRelationshipcachedMediaAssetAscomPelnodorLumaDataCacheModelProjectCachedMediaAsset(_tmpInnerMap);
          // Merges the assets loaded for this chunk back into the caller's map under the same
          // keys.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongKeyMap(999);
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
    CoroutineUtils.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders; the query adds no other arguments.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.h(0 + _inputSize, _sql);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The cursor is closed in the finally block, including on the early return when the key column
    // is missing.
    final Cursor _cursor = ViewFinder.query(__db, _stmt, false);
    try {
      final int _cursorIndexOfClipId = DrawableUtils.getColumnIndex(_cursor, "clip_b_attrs_clip_id");
      // If the key column is absent from the result, the map is returned unchanged and keeps its
      // placeholder values.
      if (_cursorIndexOfClipId == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfClipId);
        // Compacts the map before its key array and key count are read directly on the next line.
        // Otherwise stale or removed entries could be seen.
        if (_map.garbage) _map.gc();
        // Rows whose clip id does not pass this key check are skipped without being read.
        if ((com.bumptech.glide.c_2.f(_map.keys, _map.keyCount, _tmpKey) >= 0)) {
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
          _map.put(_item_1, _tmpKey);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills the map with cached media assets whose clip A id is one of its keys;
  // more than 999 keys are loaded in chunks of 999.
  private void __fetchRelationshipcachedMediaAssetAscomPelnodorLumaDataCacheModelProjectCachedMediaAsset_1(
      final LongKeyMap _map) {
    // An empty key set returns at once, so no query with an empty IN list is built.
    if (_map.isEmpty()) {
      return;
    }
    // This uses the same 999-key chunking as the clip B variant, to stay within the SQLite
    // parameter limit.
    if (_map.size() > 999) {
      LongKeyMap _tmpInnerMap = new LongKeyMap(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      while (_mapIndex < _map.size()) {
        _tmpInnerMap.put(null, _map.keyAt(_mapIndex));
        _tmpIndex++;
        _mapIndex++;
        if (_tmpIndex == 999) {
          // Each chunk has at most 999 keys, so this recursive call runs the direct query.
          __fetchRelationshipcachedMediaAssetAscomPelnodorLumaDataCacheModelProjectCachedMediaAsset_1(_tmpInnerMap);
          // Merges the chunk's loaded assets back under their keys.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongKeyMap(999);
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
    CoroutineUtils.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of placeholders appended for the keys.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.h(0 + _inputSize, _sql);
    // SQLite bind indexes start at 1.
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = ViewFinder.query(__db, _stmt, false);
    try {
      final int _cursorIndexOfClipId = DrawableUtils.getColumnIndex(_cursor, "clip_a_attrs_clip_id");
      // If the key column is absent, the method returns without changes. The finally block still
      // closes the cursor.
      if (_cursorIndexOfClipId == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfClipId);
        // Compacts the map before its internal key array is read directly.
        if (_map.garbage) _map.gc();
        // Rows whose clip id does not pass the key check are skipped.
        if ((com.bumptech.glide.c_2.f(_map.keys, _map.keyCount, _tmpKey) >= 0)) {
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
          _map.put(_item_1, _tmpKey);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}

package com.pelnodor.luma.data.cache.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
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
import com.pelnodor.luma.data.cache.converter.TitleConverter;
import com.pelnodor.luma.data.cache.model.project.CachedAssetMarker;
import com.pelnodor.luma.data.cache.model.project.CachedAudioOscillogram;
import com.pelnodor.luma.data.cache.model.project.CachedAudioTrackEffectMap;
import com.pelnodor.luma.data.cache.model.project.CachedAudioTrackItem;
import com.pelnodor.luma.data.cache.model.project.CachedClipAttrs;
import com.pelnodor.luma.data.cache.model.project.CachedLumaProject;
import com.pelnodor.luma.data.cache.model.project.CachedMediaAsset;
import com.pelnodor.luma.data.cache.model.project.CachedMediaAssetEffect;
import com.pelnodor.luma.data.cache.model.project.LumaAssetWithRelations;
import com.pelnodor.luma.domain.entity.DomainExtractorType;
import com.pelnodor.luma.domain.entity.Effect;
import com.pelnodor.luma.domain.entity.gallery.DeviceFile;
import com.pelnodor.luma.domain.entity.remote.RemoteAudioFile;
import com.pelnodor.luma.domain.entity.remote.RemoteVideoFile;
import com.pelnodor.luma.domain.entity.title.TitleModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RelationProjectDao_Impl implements RelationProjectDao {
  private final RoomDatabase __db;

  /**
   * This adapter is used for deleting or updating projects through the shared database above.
   */
  private final EntityDeletionOrUpdateAdapter<CachedLumaProject> __deletionAdapterOfCachedLumaProject;

  /**
   * Each converter instance lives as long as this DAO and is reused for every row read.
   */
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

  /**
   * This adapter is used for inserting asset markers.
   */
  private final EntityInsertionAdapter<CachedAssetMarker> __insertionAdapterOfCachedAssetMarker;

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
        _tmpInnerMap.g(_inner, _item);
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
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.h(_argCount, _sql);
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
        if (_collectionEffects.d(null, _tmpKey_4) == null) {
          _collectionEffects.g(new ArrayList<CachedMediaAssetEffect>(), _tmpKey_4);
        }
        // Single-valued relations are registered with a null placeholder, so the key exists before
        // the fetch fills it. A duplicate key just overwrites the same placeholder.
        _collectionTrackEffectMap.g((CachedAudioTrackEffectMap) null, _cursor.getLong(_cursorIndexOfMediaAssetId_1));
        final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfMediaAssetId_2);
        if (_collectionOscillograms.d(null, _tmpKey_5) == null) {
          _collectionOscillograms.g(new ArrayList<CachedAudioOscillogram>(), _tmpKey_5);
        }
        _collectionLinkedAsset.g((CachedMediaAsset) null, _cursor.getLong(_cursorIndexOfMediaAssetId_3));
        _collectionLinkedAsset_1.g((CachedMediaAsset) null, _cursor.getLong(_cursorIndexOfMediaAssetId_4));
        final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfMediaAssetId);
        if (_collectionAssetMarkers.d(null, _tmpKey_6) == null) {
          _collectionAssetMarkers.g(new ArrayList<CachedAssetMarker>(), _tmpKey_6);
        }
        final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfMediaAssetId);
        if (_collectionAudioTrackItems.d(null, _tmpKey_7) == null) {
          _collectionAudioTrackItems.g(new ArrayList<CachedAudioTrackItem>(), _tmpKey_7);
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
        final ArrayList<LumaAssetWithRelations> _tmpRelation = _map.d(null, _tmpKey_8);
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
          _tmpEffects = _collectionEffects.d(null, _tmpKey_9);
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
          _tmpAudioTrackEffectMap = _collectionTrackEffectMap.d(null, _tmpKey_10);
          final ArrayList<CachedAudioOscillogram> _tmpAudioOscillogram;
          final long _tmpKey_11 = _cursor.getLong(_cursorIndexOfMediaAssetId_2);
          final ArrayList<CachedAudioOscillogram> _tmpOscillogram = _collectionOscillograms.d(null, _tmpKey_11);
          if (_tmpOscillogram != null) {
            _tmpAudioOscillogram = _tmpOscillogram;
          } else {
            _tmpAudioOscillogram = new ArrayList<CachedAudioOscillogram>();
          }
          final CachedMediaAsset _tmpReplacedByAsset;
          final long _tmpKey_12 = _cursor.getLong(_cursorIndexOfMediaAssetId_3);
          _tmpReplacedByAsset = _collectionLinkedAsset.d(null, _tmpKey_12);
          final CachedMediaAsset _tmpReplaceAsset;
          final long _tmpKey_13 = _cursor.getLong(_cursorIndexOfMediaAssetId_4);
          _tmpReplaceAsset = _collectionLinkedAsset_1.d(null, _tmpKey_13);
          final ArrayList<CachedAssetMarker> _tmpMarkers;
          final long _tmpKey_14 = _cursor.getLong(_cursorIndexOfMediaAssetId);
          final ArrayList<CachedAssetMarker> _tmpMarkers_1 = _collectionAssetMarkers.d(null, _tmpKey_14);
          if (_tmpMarkers_1 != null) {
            _tmpMarkers = _tmpMarkers_1;
          } else {
            _tmpMarkers = new ArrayList<CachedAssetMarker>();
          }
          final ArrayList<CachedAudioTrackItem> _tmpAudioTrackItems;
          final long _tmpKey_15 = _cursor.getLong(_cursorIndexOfMediaAssetId);
          final ArrayList<CachedAudioTrackItem> _tmpAudioTrackItems_1 = _collectionAudioTrackItems.d(null, _tmpKey_15);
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
        _tmpInnerMap.g(_inner, _item);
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
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.h(_argCount, _sql);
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
        final ArrayList<CachedMediaAssetEffect> _tmpRelation = _map.d(null, _tmpKey);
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
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

package com.pelnodor.luma.data.cache.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.pelnodor.luma.data.cache.model.project.CachedClipAttrs;
import com.pelnodor.luma.data.cache.model.project.CachedMediaAsset;
import com.pelnodor.luma.domain.entity.DomainExtractorType;
import com.pelnodor.luma.domain.entity.gallery.DeviceFile;
import com.pelnodor.luma.domain.entity.remote.RemoteAudioFile;
import com.pelnodor.luma.domain.entity.remote.RemoteVideoFile;
import com.pelnodor.luma.domain.entity.title.TitleModel;

import coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import dbutil.ViewFinder;
import cursorutil.DrawableUtils;

/**
 * Implements RelationProjectDao by reading rows of the cached_media_asset table into
 * CachedMediaAsset objects. Every column is mapped by hand, so any change to the table or to
 * CachedMediaAsset must be mirrored here.
 */
public final class RelationProjectDao_Impl implements RelationProjectDao {
  private final RoomDatabase __db;

  /**
   * Returns every cached_media_asset row whose src equals the given value. An empty table or no
   * match gives an empty list, never null.
   */
  @Override
  public Object getCachedMediaAssetList(final String src,
      Continuation<? super List<CachedMediaAsset>> continuation) {
    final String _sql = "SELECT * FROM cached_media_asset WHERE src =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.h(1, _sql);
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
        final Cursor _cursor = ViewFinder.query(RelationProjectDao_Impl.getDb(RelationProjectDao_Impl.this), _statement, false);
        try {
          // Each column index is looked up once, before the loop, and reused for every row. The
          // strings must match the stored column names exactly, character for character. A name
          // that differs from the table's makes this lookup fail, so the whole query fails rather
          // than skipping that field.
          final int _cursorIndexOfMediaAssetId = DrawableUtils.getColumnIndexOrThrow(_cursor, "media_asset_id");
          final int _cursorIndexOfAssetType = DrawableUtils.getColumnIndexOrThrow(_cursor, "asset_type");
          final int _cursorIndexOfOwnerLumaTrackId = DrawableUtils.getColumnIndexOrThrow(_cursor, "owner_luma_track_id");
          final int _cursorIndexOfColorTag = DrawableUtils.getColumnIndexOrThrow(_cursor, "color_tag");
          final int _cursorIndexOfNotes = DrawableUtils.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfName = DrawableUtils.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfScale = DrawableUtils.getColumnIndexOrThrow(_cursor, "scale");
          final int _cursorIndexOfDuration = DrawableUtils.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfOrigDuration = DrawableUtils.getColumnIndexOrThrow(_cursor, "orig_duration");
          final int _cursorIndexOfStartPosition = DrawableUtils.getColumnIndexOrThrow(_cursor, "start_position");
          final int _cursorIndexOfOffset = DrawableUtils.getColumnIndexOrThrow(_cursor, "offset");
          final int _cursorIndexOfTrimPosition = DrawableUtils.getColumnIndexOrThrow(_cursor, "trim_position");
          final int _cursorIndexOfIsSelected = DrawableUtils.getColumnIndexOrThrow(_cursor, "is_selected");
          final int _cursorIndexOfCanLinked = DrawableUtils.getColumnIndexOrThrow(_cursor, "can_linked");
          final int _cursorIndexOfLinkToAssetId = DrawableUtils.getColumnIndexOrThrow(_cursor, "link_to_asset_id");
          final int _cursorIndexOfLinkToFramePosition = DrawableUtils.getColumnIndexOrThrow(_cursor, "link_to_frame_position");
          final int _cursorIndexOfHasAudio = DrawableUtils.getColumnIndexOrThrow(_cursor, "has_audio");
          final int _cursorIndexOfProjectFrameRate = DrawableUtils.getColumnIndexOrThrow(_cursor, "project_frame_rate");
          final int _cursorIndexOfAssetId = DrawableUtils.getColumnIndexOrThrow(_cursor, "asset_id");
          final int _cursorIndexOfVideoBitrate = DrawableUtils.getColumnIndexOrThrow(_cursor, "video_bitrate");
          final int _cursorIndexOfVideoRotation = DrawableUtils.getColumnIndexOrThrow(_cursor, "video_rotation");
          final int _cursorIndexOfAudioBitrate = DrawableUtils.getColumnIndexOrThrow(_cursor, "audio_bitrate");
          final int _cursorIndexOfAudioSampleRate = DrawableUtils.getColumnIndexOrThrow(_cursor, "audio_sample_rate");
          final int _cursorIndexOfChannelCount = DrawableUtils.getColumnIndexOrThrow(_cursor, "channelCount");
          final int _cursorIndexOfPcmEncoding = DrawableUtils.getColumnIndexOrThrow(_cursor, "pcm_encoding");
          final int _cursorIndexOfIsFfmpegAudioProhibited = DrawableUtils.getColumnIndexOrThrow(_cursor, "is_ffmpeg_audio_prohibited");
          final int _cursorIndexOfAudioExtractorType = DrawableUtils.getColumnIndexOrThrow(_cursor, "audio_extractor_type");
          final int _cursorIndexOfVideoExtractorType = DrawableUtils.getColumnIndexOrThrow(_cursor, "video_extractor_type");
          final int _cursorIndexOfAssetHeight = DrawableUtils.getColumnIndexOrThrow(_cursor, "asset_height");
          final int _cursorIndexOfAssetWidth = DrawableUtils.getColumnIndexOrThrow(_cursor, "asset_width");
          final int _cursorIndexOfSrc = DrawableUtils.getColumnIndexOrThrow(_cursor, "src");
          final int _cursorIndexOfCreationDateTime = DrawableUtils.getColumnIndexOrThrow(_cursor, "creation_date_time");
          final int _cursorIndexOfFilePath = DrawableUtils.getColumnIndexOrThrow(_cursor, "file_path");
          final int _cursorIndexOfIsReservedToggleState = DrawableUtils.getColumnIndexOrThrow(_cursor, "is_reserved_toggle_state");
          final int _cursorIndexOfToggledSrc = DrawableUtils.getColumnIndexOrThrow(_cursor, "toggled_src");
          final int _cursorIndexOfToggledFilePath = DrawableUtils.getColumnIndexOrThrow(_cursor, "toggled_file_path");
          final int _cursorIndexOfToggledAssetHeight = DrawableUtils.getColumnIndexOrThrow(_cursor, "toggled_asset_height");
          final int _cursorIndexOfToggledAssetWidth = DrawableUtils.getColumnIndexOrThrow(_cursor, "toggled_asset_width");
          final int _cursorIndexOfToggledVideoRotation = DrawableUtils.getColumnIndexOrThrow(_cursor, "toggled_video_rotation");
          final int _cursorIndexOfToggledColorStandard = DrawableUtils.getColumnIndexOrThrow(_cursor, "toggled_color_standard");
          final int _cursorIndexOfToggledColorTransfer = DrawableUtils.getColumnIndexOrThrow(_cursor, "toggled_color_transfer");
          final int _cursorIndexOfToggledKeyFrameInterval = DrawableUtils.getColumnIndexOrThrow(_cursor, "toggled_key_frame_interval");
          final int _cursorIndexOfToggledAudioCodec = DrawableUtils.getColumnIndexOrThrow(_cursor, "toggled_audio_codec");
          final int _cursorIndexOfToggledChannelCount = DrawableUtils.getColumnIndexOrThrow(_cursor, "toggled_channel_count");
          final int _cursorIndexOfRatio = DrawableUtils.getColumnIndexOrThrow(_cursor, "ratio");
          final int _cursorIndexOfFrameRate = DrawableUtils.getColumnIndexOrThrow(_cursor, "frame_rate");
          final int _cursorIndexOfKeyFrameInterval = DrawableUtils.getColumnIndexOrThrow(_cursor, "key_frame_interval");
          final int _cursorIndexOfOrigResolutionSrc = DrawableUtils.getColumnIndexOrThrow(_cursor, "orig_resolution_src");
          final int _cursorIndexOfOrigResolutionFilePath = DrawableUtils.getColumnIndexOrThrow(_cursor, "orig_resolution_file_path");
          final int _cursorIndexOfOrigResolutionWidth = DrawableUtils.getColumnIndexOrThrow(_cursor, "orig_resolution_width");
          final int _cursorIndexOfOrigResolutionHeight = DrawableUtils.getColumnIndexOrThrow(_cursor, "orig_resolution_height");
          final int _cursorIndexOfOrigVideoRotation = DrawableUtils.getColumnIndexOrThrow(_cursor, "orig_video_rotation");
          final int _cursorIndexOfOrigColorStandard = DrawableUtils.getColumnIndexOrThrow(_cursor, "orig_color_standard");
          final int _cursorIndexOfOrigColorTransfer = DrawableUtils.getColumnIndexOrThrow(_cursor, "orig_color_tarnsfer");
          final int _cursorIndexOfOrigKeyFrameInterval = DrawableUtils.getColumnIndexOrThrow(_cursor, "orig_key_frame_interval");
          final int _cursorIndexOfIsProxyRequired = DrawableUtils.getColumnIndexOrThrow(_cursor, "is_proxy_required");
          final int _cursorIndexOfIsUnsupportedVideo = DrawableUtils.getColumnIndexOrThrow(_cursor, "is_unsupported_video");
          final int _cursorIndexOfVideoCodec = DrawableUtils.getColumnIndexOrThrow(_cursor, "video_codec");
          final int _cursorIndexOfAudioCodec = DrawableUtils.getColumnIndexOrThrow(_cursor, "audio_codec");
          final int _cursorIndexOfColorStandard = DrawableUtils.getColumnIndexOrThrow(_cursor, "color_standard");
          final int _cursorIndexOfColorTransfer = DrawableUtils.getColumnIndexOrThrow(_cursor, "color_transfer");
          final int _cursorIndexOfFileSize = DrawableUtils.getColumnIndexOrThrow(_cursor, "file_size");
          final int _cursorIndexOfTitleModel = DrawableUtils.getColumnIndexOrThrow(_cursor, "title_model");
          final int _cursorIndexOfTransitionEffectId = DrawableUtils.getColumnIndexOrThrow(_cursor, "transition_effect_id");
          final int _cursorIndexOfRemoteVideoFile = DrawableUtils.getColumnIndexOrThrow(_cursor, "remote_video_file");
          final int _cursorIndexOfRemoteAudioFile = DrawableUtils.getColumnIndexOrThrow(_cursor, "remote_auido_file");
          final int _cursorIndexOfDeviceFile = DrawableUtils.getColumnIndexOrThrow(_cursor, "device_file");
          final int _cursorIndexOfIsExistFile = DrawableUtils.getColumnIndexOrThrow(_cursor, "is_exist_file");
          final int _cursorIndexOfClipAAttrsClipId = DrawableUtils.getColumnIndexOrThrow(_cursor, "clip_a_attrs_clip_id");
          final int _cursorIndexOfClipAAttrsDuration = DrawableUtils.getColumnIndexOrThrow(_cursor, "clip_a_attrs_duration");
          final int _cursorIndexOfClipBAttrsClipId = DrawableUtils.getColumnIndexOrThrow(_cursor, "clip_b_attrs_clip_id");
          final int _cursorIndexOfClipBAttrsDuration = DrawableUtils.getColumnIndexOrThrow(_cursor, "clip_b_attrs_duration");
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
}

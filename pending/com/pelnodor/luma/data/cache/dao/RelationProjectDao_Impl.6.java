package com.pelnodor.luma.data.cache.dao;

import sqlite.AudioChunkBuffer;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import runtime.Unit;
import coroutines.Continuation;
import com.pelnodor.luma.data.cache.model.project.CachedClipAttrs;
import com.pelnodor.luma.data.cache.model.project.CachedMediaAsset;
import com.pelnodor.luma.data.cache.model.project.LumaProjectWithTracks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import database.ViewFinder;

import cursor.DrawableUtils;

/**
 * Room DAO for a project and the rows that hang off it. Each write runs in its own transaction,
 * and each read maps cursor rows into cache models.
 */
public final class RelationProjectDao_Impl implements RelationProjectDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAssetMarkers;

  private final EntityInsertionAdapter __insertionAdapterOfCachedLumaProject;

  private final EntityInsertionAdapter __insertionAdapterOfCachedLumaTrack;

  private final EntityInsertionAdapter __insertionAdapterOfCachedMediaAsset;

  private final EntityInsertionAdapter __insertionAdapterOfCachedAudioTrackItem;

  private final EntityInsertionAdapter __insertionAdapterOfCachedAudioTrackEffectMap;

  private final EntityInsertionAdapter __insertionAdapterOfCachedMediaAssetEffect;

  private final EntityInsertionAdapter __insertionAdapterOfCachedAudioOscillogram;

  private final EntityInsertionAdapter __insertionAdapterOfCachedMarker;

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
    return com.bumptech.glide.d_2.t0(__db, new RelationProjectDaoCallable(this, tracks, 1), $completion);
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
        final AudioChunkBuffer _stmt = __preparedStmtOfDeleteAllAssetMarkers.acquire();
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
        final AudioChunkBuffer _stmt = accessPreparedStmtOfDeleteAssetMarker(RelationProjectDao_Impl.this).acquire();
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
        final AudioChunkBuffer _stmt = accessPreparedStmtOfDeleteMarker(RelationProjectDao_Impl.this).acquire();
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
        final AudioChunkBuffer _stmt = accessPreparedStmtOfDeleteProjectMarkers(RelationProjectDao_Impl.this).acquire();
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
        final AudioChunkBuffer _stmt = accessPreparedStmtOfDeleteProjectTracks(RelationProjectDao_Impl.this).acquire();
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.h(0, _sql);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The query runs with a cancellation signal, so cancelling the calling coroutine can stop the
    // read while it is in progress.
    return com.bumptech.glide.d_2.A(__db, false, _cancellationSignal, new Callable<List<CachedMediaAsset>>() {
      @Override
      public List<CachedMediaAsset> call() throws Exception {
        final Cursor _cursor = ViewFinder.query(__db, _statement, false);
        try {
          // Every column index is resolved once, before the row loop, so each row does only
          // positional reads. A lookup throws if the table lacks the column, so a schema that
          // drops or renames a column fails here rather than returning partial objects.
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
          // The column name is looked up exactly as spelled, so it must match the stored schema
          // name, not the field name.
          final int _cursorIndexOfOrigColorTransfer = DrawableUtils.getColumnIndexOrThrow(_cursor, "orig_color_tarnsfer");
          final int _cursorIndexOfOrigKeyFrameInterval = DrawableUtils.getColumnIndexOrThrow(_cursor, "orig_key_frame_interval");
          final int _cursorIndexOfIsProxyRequired = DrawableUtils.getColumnIndexOrThrow(_cursor, "is_proxy_required");
          final int _cursorIndexOfIsUnsupportedVideo = DrawableUtils.getColumnIndexOrThrow(_cursor, "is_unsupported_video");
          final int _cursorIndexOfVideoCodec = DrawableUtils.getColumnIndexOrThrow(_cursor, "video_codec");
          final int _cursorIndexOfAudioCodec = DrawableUtils.getColumnIndexOrThrow(_cursor, "audio_codec");
          final int _cursorIndexOfColorStandard = DrawableUtils.getColumnIndexOrThrow(_cursor, "color_standard");
          final int _cursorIndexOfColorTransfer = DrawableUtils.getColumnIndexOrThrow(_cursor, "color_transfer");
          final int _cursorIndexOfFileSize = DrawableUtils.getColumnIndexOrThrow(_cursor, "file_size");
          final int _cursorIndexOfTitle = DrawableUtils.getColumnIndexOrThrow(_cursor, "title_model");
          final int _cursorIndexOfTransitionEffectId = DrawableUtils.getColumnIndexOrThrow(_cursor, "transition_effect_id");
          final int _cursorIndexOfRemoteVideoFile = DrawableUtils.getColumnIndexOrThrow(_cursor, "remote_video_file");
          // The column name is looked up exactly as spelled, so it must match the stored schema
          // name, not the field name.
          final int _cursorIndexOfRemoteAudioFile = DrawableUtils.getColumnIndexOrThrow(_cursor, "remote_auido_file");
          final int _cursorIndexOfDeviceFile = DrawableUtils.getColumnIndexOrThrow(_cursor, "device_file");
          final int _cursorIndexOfIsExistFile = DrawableUtils.getColumnIndexOrThrow(_cursor, "is_exist_file");
          final int _cursorIndexOfClipAAttrsClipId = DrawableUtils.getColumnIndexOrThrow(_cursor, "clip_a_attrs_clip_id");
          final int _cursorIndexOfClipAAttrsDuration = DrawableUtils.getColumnIndexOrThrow(_cursor, "clip_a_attrs_duration");
          final int _cursorIndexOfClipBAttrsClipId = DrawableUtils.getColumnIndexOrThrow(_cursor, "clip_b_attrs_clip_id");
          final int _cursorIndexOfClipBAttrsDuration = DrawableUtils.getColumnIndexOrThrow(_cursor, "clip_b_attrs_duration");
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
}

package com.pelnodor.luma.data.cache.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.filters.animation.CommonUtils;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.Unit;

import com.bumptech.glide.d_2;
import com.google.android.gms.internal.measurement.g6_2;
import com.pelnodor.luma.data.cache.model.project.CachedAssetMarker;
import com.pelnodor.luma.data.cache.model.project.CachedAudioOscillogram;
import com.pelnodor.luma.data.cache.model.project.CachedAudioTrackEffectMap;
import com.pelnodor.luma.data.cache.model.project.CachedAudioTrackItem;
import com.pelnodor.luma.data.cache.model.project.CachedLumaProject;
import com.pelnodor.luma.data.cache.model.project.CachedLumaTrack;
import com.pelnodor.luma.data.cache.model.project.CachedMarker;
import com.pelnodor.luma.data.cache.model.project.CachedMediaAsset;
import com.pelnodor.luma.data.cache.model.project.CachedMediaAssetEffect;
import com.pelnodor.luma.data.cache.model.project.LumaProjectWithTracks;

import coroutine.CoroutineUtils;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import view.ViewFinder;

/**
 * Room-style data access for a project and its tracks, markers, assets, effects and oscillograms;
 * every method suspends and each write runs in its own transaction.
 */
public final class RelationProjectDao_Impl implements RelationProjectDao {
  private final RoomDatabase __db;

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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.h(1, _sql);
    // binds the project id and creates the cancellation signal
    final CancellationSignal _cancellationSignal = g6_2.e(_statement, 1, projectId);
    // The flag passed as true asks for the query to run inside a transaction, which matches the
    // begin/end pair inside call.
    return d_2.A(__db, true, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = ViewFinder.query(RelationProjectDao_Impl.accessDatabase(RelationProjectDao_Impl.this), _statement, false);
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
            _statement.j();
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
        CoroutineUtils.appendPlaceholders(_stringBuilder, _inputSize);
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
          _stmt.o();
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

/*
 * Maps the `media_source` table to `CachedMediaSource` objects for the DAO interface. The
 * constructor builds one update adapter and two shared UPDATE statements once, and the write
 * methods borrow them for each call. Each write acquires its statement, runs it inside a database
 * transaction and releases it in a `finally` block. Each read maps cursor rows by column name and
 * turns the stored integer flags back into booleans. `getSelectedMediaSource` differs from the
 * other reads: it returns a `Flow` and keeps its bound query until the callable object is
 * finalized.
 */
package com.pelnodor.luma.data.cache.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import kotlin.Unit;

import com.bumptech.glide.d_2;
import com.google.android.gms.internal.measurement.g6_2;
import com.pelnodor.luma.data.cache.model.CachedMediaSource;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaSourceDao_Impl implements MediaSourceDao {
  // Database handle shared by the adapter, both shared statements and every query below; all
  // transactions begin and end on it.
  private final RoomDatabase __db;

  // Writes a whole entity back by primary key; used only by `updateMediaSources`.
  private final EntityDeletionOrUpdateAdapter<CachedMediaSource> __updateAdapterOfCachedMediaSource;

  private final SharedSQLiteStatement __preparedStmtOfDeselectMediaSources;

  private final SharedSQLiteStatement __preparedStmtOfSelectMediaSources;

  public MediaSourceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__updateAdapterOfCachedMediaSource = new EntityDeletionOrUpdateAdapter<CachedMediaSource>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // `UPDATE OR ABORT` makes a constraint violation abort this statement instead of resolving
        // it silently. The id appears twice, once as a SET value and once in WHERE.
        return "UPDATE OR ABORT `media_source` SET `id` = ?,`sourcePosition` = ?,`isSelected` = ?,`isInUse` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CachedMediaSource entity) {
        // Slots 1 and 5 both receive the id, so the row is matched and keeps its key. Booleans are
        // stored as 1 or 0: selected=true and inUse=false bind slot 3 to 1 and slot 4 to 0.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getSourcePosition());
        final int _tmp = entity.isSelected() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1 = entity.isInUse() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        statement.bindLong(5, entity.getId());
      }
    };
    // Takes no arguments and clears `isSelected` on every row of the table.
    this.__preparedStmtOfDeselectMediaSources = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE media_source SET isSelected = 0";
        return _query;
      }
    };
    this.__preparedStmtOfSelectMediaSources = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The single placeholder is the row id. If no row has that id, no row changes and no error
        // is raised.
        final String _query = "UPDATE media_source SET isSelected = 1 WHERE id =?";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column is an integer, with booleans stored as 0
    // or 1.
    return Collections.emptyList();
  }

  @Override
  public Object changeMediaSourceSelection(final int chosenIndex,
      final Continuation<? super Unit> $completion) {
    // Runs the interface's default implementation inside a transaction
    return d_2.t0(__db, (continuation) -> MediaSourceDao.DefaultImpls.changeMediaSourceSelection(MediaSourceDao_Impl.this, chosenIndex, (Continuation) continuation), $completion);
  }

  @Override
  public Object deselectMediaSources(final Continuation<? super Unit> $completion) {
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins. It is released in `finally`, so
        // it is returned even when `execute` throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeselectMediaSources.acquire();
        __db.beginTransaction();
        try {
          _stmt.execute();
          // The transaction is marked successful only after `execute` returns. If `execute`
          // throws, `endTransaction` closes the transaction without committing, so no partial
          // update remains.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeselectMediaSources.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object selectMediaSources(final int mediaSourceId,
      final Continuation<? super Unit> $completion) {
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSelectMediaSources.acquire();
        // The id is bound before the transaction begins. The same shared statement object is
        // rebound on each call.
        _stmt.bindLong(1, mediaSourceId);
        __db.beginTransaction();
        try {
          _stmt.execute();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSelectMediaSources.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateMediaSources(final List<CachedMediaSource> sources,
      final Continuation<? super Unit> $completion) {
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the UPDATE once per list element, in list order. An empty list runs nothing, and
          // an element whose id matches no row changes nothing. If the list holds the same id
          // twice, the later element's values are the ones left.
          __updateAdapterOfCachedMediaSource.handleMultiple(sources);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<CachedMediaSource>> $completion) {
    // Takes no arguments. Rows come back sorted by `sourcePosition`, so the list order follows the
    // stored positions rather than the ids.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM media_source ORDER BY sourcePosition", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return d_2.A(__db, false, _cancellationSignal, new Callable<List<CachedMediaSource>>() {
      @Override
      @NonNull
      public List<CachedMediaSource> call() throws Exception {
        // Column indexes are looked up by name once, before the loop. `getColumnIndexOrThrow`
        // fails if the table lacks any of the four columns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSourcePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcePosition");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfIsInUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isInUse");
          // The list is sized to the cursor's row count, and an empty table yields an empty list
          // rather than null.
          final List<CachedMediaSource> _result = new ArrayList<CachedMediaSource>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CachedMediaSource _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpSourcePosition;
            _tmpSourcePosition = _cursor.getInt(_cursorIndexOfSourcePosition);
            final boolean _tmpIsSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            // Any non-zero stored value reads as true, so a stored 2 becomes true and only 0
            // becomes false.
            _tmpIsSelected = _tmp != 0;
            final boolean _tmpIsInUse;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsInUse);
            _tmpIsInUse = _tmp_1 != 0;
            // The constructor arguments are in the order id, position, selected, in-use. They must
            // match the parameter order of `CachedMediaSource`.
            _item = new CachedMediaSource(_tmpId,_tmpSourcePosition,_tmpIsSelected,_tmpIsInUse);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor and the query are both released after one run, so each call to `getAll`
          // acquires a fresh query.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getMediaSourcesBy(final boolean isInUse,
      final Continuation<? super List<CachedMediaSource>> $completion) {
    // The one placeholder takes the in-use flag, and the result is ordered by `sourcePosition`
    // like `getAll`.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM media_source WHERE media_source.isInUse =? ORDER BY sourcePosition", 1);
    // Converts the flag to the same 1/0 encoding the adapter writes, so true matches rows stored
    // with 1.
    final int _tmp = isInUse ? 1 : 0;
    final CancellationSignal _cancellationSignal = g6_2.e(_statement, 1, (long) _tmp);
    return d_2.A(__db, false, _cancellationSignal, new Callable<List<CachedMediaSource>>() {
      @Override
      @NonNull
      public List<CachedMediaSource> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSourcePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcePosition");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfIsInUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isInUse");
          final List<CachedMediaSource> _result = new ArrayList<CachedMediaSource>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CachedMediaSource _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpSourcePosition;
            _tmpSourcePosition = _cursor.getInt(_cursorIndexOfSourcePosition);
            final boolean _tmpIsSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_1 != 0;
            final boolean _tmpIsInUse;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsInUse);
            _tmpIsInUse = _tmp_2 != 0;
            _item = new CachedMediaSource(_tmpId,_tmpSourcePosition,_tmpIsSelected,_tmpIsInUse);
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
  public Flow getSelectedMediaSource(final boolean isSelected) {
    // Filters on `isSelected`, with no ordering clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM media_source WHERE media_source.isSelected =?", 1);
    int _argIndex = 1;
    final int _tmp = isSelected ? 1 : 0;
    // The argument is bound once, when the `Flow` is built, not on each call of the callable.
    _statement.bindLong(_argIndex, _tmp);
    // The table-name array names `media_source`, the only table the query reads.
    return d_2.v(__db, false, new String[] {"media_source"}, new Callable<CachedMediaSource>() {
      @Override
      @Nullable
      public CachedMediaSource call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSourcePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcePosition");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfIsInUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isInUse");
          final CachedMediaSource _result;
          // Only the first row is read. If several rows carry the flag, the rest are ignored, and
          // with no ordering the choice among them is not fixed. If no row matches, the result is
          // null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpSourcePosition;
            _tmpSourcePosition = _cursor.getInt(_cursorIndexOfSourcePosition);
            final boolean _tmpIsSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_1 != 0;
            final boolean _tmpIsInUse;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsInUse);
            _tmpIsInUse = _tmp_2 != 0;
            _result = new CachedMediaSource(_tmpId,_tmpSourcePosition,_tmpIsSelected,_tmpIsInUse);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The query stays bound for later calls of this same
          // callable.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The bound query is returned to Room only when the callable object is finalized, not
        // after any single call.
        _statement.release();
      }
    });
  }
}

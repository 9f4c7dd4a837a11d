/*
 * Keeps the import_source table, whose rows are matched by id plus import_type.
 * updateImportMediaSources rewrites a list of sources in a single transaction, inside a Callable
 * passed to d_2.z with the continuation. getAll loads every source of one import type into
 * CachedImportSource objects. is_in_use is carried as an integer and written as 1 or 0.
 */
package com.pelnodor.luma.data.cache.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomSQLiteQuery;

import kotlin.Unit;

import com.google.android.gms.internal.measurement.g6_2;
import com.pelnodor.luma.data.cache.model.CachedImportSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ImportSourceDao_Impl implements ImportSourceDao {
  private final RoomDatabase __db;

  // A single adapter reused for every update; bind fills six placeholders per entity, and the last
  // two are the WHERE keys.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCachedImportSource;

  public ImportSourceDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__updateAdapterOfCachedImportSource = new EntityDeletionOrUpdateAdapter<CachedImportSource>(__db) {
      @Override
      public String createQuery() {
        // SET rewrites id and import_type with the same values used to find the row, so position
        // and is_in_use are the real changes. A source whose pair is absent changes no row.
        return "UPDATE OR ABORT `import_source` SET `id` = ?,`import_type` = ?,`position` = ?,`is_in_use` = ? WHERE `id` = ? AND `import_type` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final CachedImportSource entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getImportType());
        statement.bindLong(3, entity.getPosition());
        final int _tmp = entity.isInUse() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.getId());
        statement.bindLong(6, entity.getImportType());
      }
    };
  }

  @Override
  public Object updateImportMediaSources(final List<CachedImportSource> cachedImportSources,
      final Continuation<? super Unit> $completion) {
    return com.bumptech.glide.d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // Each list element is one UPDATE in the shared transaction. An exception from any of
          // them skips setTransactionSuccessful, so endTransaction undoes the whole batch; an
          // empty list commits with no change.
          __updateAdapterOfCachedImportSource.handleMultiple(cachedImportSources);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final int importType,
      final Continuation<? super List<CachedImportSource>> $completion) {
    final String _sql = "SELECT * FROM import_source WHERE import_type = ?";
    // acquire reserves one argument for the single ?, and importType goes with the statement to
    // g6_2.e.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = g6_2.e(_statement, _argIndex, importType);
    return com.bumptech.glide.d_2.A(__db, false, _cancellationSignal, new Callable<List<CachedImportSource>>() {
      @Override
      public List<CachedImportSource> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImportType = CursorUtil.getColumnIndexOrThrow(_cursor, "import_type");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfIsInUse = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_use");
          // Capacity comes from getCount; with no matching rows the loop never runs and an empty
          // list is returned.
          final List<CachedImportSource> _result = new ArrayList<CachedImportSource>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CachedImportSource _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpImportType;
            _tmpImportType = _cursor.getInt(_cursorIndexOfImportType);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final boolean _tmpIsInUse;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsInUse);
            // A stored 0 maps to false and every other integer maps to true.
            _tmpIsInUse = _tmp != 0;
            _item = new CachedImportSource(_tmpId,_tmpImportType,_tmpPosition,_tmpIsInUse);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor and the statement are both released in finally, so they are freed even when
          // a column lookup throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  // This DAO requires no converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Reads and rewrites rows of export_destination, where a row is addressed by its id together with
 * its export_type. update writes a whole list inside one transaction, through a Callable given to
 * d_2.z with the caller's continuation. getAll selects the rows of one export type and maps each
 * one to a CachedExportDestination. The is_in_use flag is written as 1 or 0 and read back with any
 * nonzero value meaning true.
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
import com.pelnodor.luma.data.cache.model.CachedExportDestination;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExportDestinationDao_Impl implements ExportDestinationDao {
  private final RoomDatabase __db;

  // Built once and reused for every update; it binds one entity per UPDATE.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCachedExportDestination;

  public ExportDestinationDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__updateAdapterOfCachedExportDestination = new EntityDeletionOrUpdateAdapter<CachedExportDestination>(__db) {
      @Override
      public String createQuery() {
        // The WHERE pair repeats the entity's id and export_type, and SET writes that same pair
        // back, so only position and is_in_use actually change. An entity whose pair matches no
        // row updates nothing and raises no error.
        return "UPDATE OR ABORT `export_destination` SET `id` = ?,`export_type` = ?,`position` = ?,`is_in_use` = ? WHERE `id` = ? AND `export_type` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final CachedExportDestination entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getExportType());
        statement.bindLong(3, entity.getPosition());
        // true is stored as 1 and false as 0.
        final int _tmp = entity.isInUse() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.getId());
        statement.bindLong(6, entity.getExportType());
      }
    };
  }

  @Override
  public Object update(final List<CachedExportDestination> exportDestinations,
      final Continuation<? super Unit> $completion) {
    return com.bumptech.glide.d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // All entities run in this one transaction. If any UPDATE throws,
          // setTransactionSuccessful is skipped and endTransaction rolls back the ones already
          // applied. The count of changed rows is discarded.
          __updateAdapterOfCachedExportDestination.handleMultiple(exportDestinations);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final int exportType,
      final Continuation<? super List<CachedExportDestination>> $completion) {
    final String _sql = "SELECT * FROM export_destination WHERE export_type = ?";
    // One argument slot is reserved for the single placeholder; _argIndex 1 and exportType are
    // passed with the statement to g6_2.e.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = g6_2.e(_statement, _argIndex, exportType);
    return com.bumptech.glide.d_2.A(__db, false, _cancellationSignal, new Callable<List<CachedExportDestination>>() {
      @Override
      public List<CachedExportDestination> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExportType = CursorUtil.getColumnIndexOrThrow(_cursor, "export_type");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfIsInUse = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_use");
          // There is no ORDER BY, so list order follows SQLite's scan order rather than position;
          // no matching rows gives an empty list.
          final List<CachedExportDestination> _result = new ArrayList<CachedExportDestination>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CachedExportDestination _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpExportType;
            _tmpExportType = _cursor.getInt(_cursorIndexOfExportType);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final boolean _tmpIsInUse;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsInUse);
            // Any nonzero value reads as true: 1 or 2 gives true, and 0 gives false.
            _tmpIsInUse = _tmp != 0;
            _item = new CachedExportDestination(_tmpId,_tmpExportType,_tmpPosition,_tmpIsInUse);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released after this one read, so the Callable must not be run a
          // second time.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Empty: this class uses no converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Stores and reads CachedSavedExportState rows in the export_states table, where each row pairs an
 * integer destinationId and exportTypeId with a nullable currentFolderId string. Each method first
 * asserts it is not inside a suspending transaction, then runs on the calling thread. Every write
 * runs in a transaction that commits only if its statement did not throw. insert replaces a
 * colliding row, the two deletes clear either the whole table or one destination, and
 * selectCurrentFolderId looks up the folder for a destination and export type pair.
 */
package com.pelnodor.luma.data.cache.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

import com.pelnodor.luma.data.cache.model.CachedSavedExportState;

import java.util.Collections;
import java.util.List;

import androidx.room.util.DBUtil;

public final class SavedExportStateDao_Impl implements SavedExportStateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CachedSavedExportState> __insertionAdapterOfCachedSavedExportState;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SavedExportStateDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedSavedExportState = new EntityInsertionAdapter<CachedSavedExportState>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // REPLACE makes an insert that collides with an existing key overwrite that row instead of
        // throwing.
        return "INSERT OR REPLACE INTO `export_states` (`destinationId`,`exportTypeId`,`currentFolderId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CachedSavedExportState entity) {
        // The two ids are ints bound as longs, and only currentFolderId can be NULL.
        statement.bindLong(1, entity.getDestinationId());
        statement.bindLong(2, entity.getExportTypeId());
        if (entity.getCurrentFolderId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCurrentFolderId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM export_states";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row for the destination, whatever its exportTypeId.
        final String _query = "DELETE FROM export_states WHERE destinationId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CachedSavedExportState exportState) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCachedSavedExportState.insert(exportState);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void delete(final int destinationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, destinationId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public String selectCurrentFolderId(final int destinationId, final int exportTypeId) {
    // Two parameters, bound in order: destinationId, then exportTypeId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT currentFolderId FROM export_states WHERE destinationId = ? AND exportTypeId = ?", 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, destinationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, exportTypeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final String _result;
      // Only the first matching row is read. Null is returned both when no row matches and when
      // the stored folder id is NULL, so callers cannot tell those cases apart.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The ids are ints and the folder id a string, so no type converters are required.
    return Collections.emptyList();
  }
}

/*
 * Stores layout scheme sizes, each an id with two fractions, in layout_scheme_size_table. insert
 * writes one row in a transaction and returns its row id; get looks up one row by id and yields
 * null when it is absent; getAll returns every row. These methods hand their Callables to d_2.z or
 * d_2.A together with the caller's continuation. The two reads release their statement as soon as
 * the cursor is finished.
 */
package com.pelnodor.luma.data.cache.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;

import com.google.android.gms.internal.measurement.g6_2;
import com.pelnodor.luma.data.cache.model.CachedLayoutSchemeSize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LayoutSchemeSizeDao_Impl implements LayoutSchemeSizeDao {
  private final RoomDatabase __db;

  // A single adapter reused by every insert call.
  private final EntityInsertionAdapter __insertionAdapterOfCachedLayoutSchemeSize;

  public LayoutSchemeSizeDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedLayoutSchemeSize = new EntityInsertionAdapter<CachedLayoutSchemeSize>(__db) {
      @Override
      public String createQuery() {
        // There is no nullif here, so id is stored exactly as given, including 0. OR REPLACE means
        // an existing row that clashes on a unique or primary key is deleted and the new row is
        // written, instead of an error being raised.
        return "INSERT OR REPLACE INTO `layout_scheme_size_table` (`id`,`fractionX`,`fractionY`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final CachedLayoutSchemeSize entity) {
        statement.bindLong(1, entity.getId());
        // Fractions are bound as double and read back with getFloat, so they leave the database
        // narrowed to float.
        statement.bindDouble(2, entity.getFractionX());
        statement.bindDouble(3, entity.getFractionY());
      }
    };
  }

  @Override
  public Object insert(final CachedLayoutSchemeSize layoutSchemeSize,
      final Continuation<? super Long> $completion) {
    return com.bumptech.glide.d_2.z(__db, new Callable<Long>() {
      @Override
      public Long call() {
        __db.beginTransaction();
        try {
          // insertAndReturnId gives the SQLite row id of the written row, and that id is returned
          // once the transaction is marked successful. If the insert throws, endTransaction rolls
          // it back.
          final Long _result = __insertionAdapterOfCachedLayoutSchemeSize.insertAndReturnId(layoutSchemeSize);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object get(final int id,
      final Continuation<? super CachedLayoutSchemeSize> $completion) {
    final String _sql = "SELECT * FROM layout_scheme_size_table WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // One slot is reserved for id=?; _argIndex 1 and id are passed along with the statement to
    // g6_2.e.
    final CancellationSignal _cancellationSignal = g6_2.e(_statement, _argIndex, id);
    return com.bumptech.glide.d_2.A(__db, false, _cancellationSignal, new Callable<CachedLayoutSchemeSize>() {
      @Override
      public CachedLayoutSchemeSize call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFractionX = CursorUtil.getColumnIndexOrThrow(_cursor, "fractionX");
          final int _cursorIndexOfFractionY = CursorUtil.getColumnIndexOrThrow(_cursor, "fractionY");
          final CachedLayoutSchemeSize _result;
          // Only the first row is read. If no row has this id, moveToFirst returns false and the
          // result is null, so callers must handle a missing size.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final float _tmpFractionX;
            _tmpFractionX = _cursor.getFloat(_cursorIndexOfFractionX);
            final float _tmpFractionY;
            _tmpFractionY = _cursor.getFloat(_cursorIndexOfFractionY);
            _result = new CachedLayoutSchemeSize(_tmpId,_tmpFractionX,_tmpFractionY);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released on every path, including a throw from
          // getColumnIndexOrThrow.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(
      final Continuation<? super List<CachedLayoutSchemeSize>> $completion) {
    final String _sql = "SELECT * FROM layout_scheme_size_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // With no arguments, a fresh CancellationSignal is created directly here.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return com.bumptech.glide.d_2.A(__db, false, _cancellationSignal, new Callable<List<CachedLayoutSchemeSize>>() {
      @Override
      public List<CachedLayoutSchemeSize> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFractionX = CursorUtil.getColumnIndexOrThrow(_cursor, "fractionX");
          final int _cursorIndexOfFractionY = CursorUtil.getColumnIndexOrThrow(_cursor, "fractionY");
          // Rows come in SQLite's scan order; an empty table yields an empty list.
          final List<CachedLayoutSchemeSize> _result = new ArrayList<CachedLayoutSchemeSize>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CachedLayoutSchemeSize _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final float _tmpFractionX;
            _tmpFractionX = _cursor.getFloat(_cursorIndexOfFractionX);
            final float _tmpFractionY;
            _tmpFractionY = _cursor.getFloat(_cursorIndexOfFractionY);
            _item = new CachedLayoutSchemeSize(_tmpId,_tmpFractionX,_tmpFractionY);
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

  // Empty: no converters are involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

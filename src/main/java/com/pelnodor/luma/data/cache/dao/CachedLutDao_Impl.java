/*
 * Stores LUT records in lut_table, one row per entry with id, lutType, filename, uri, size and
 * blend, where lutType is turned into text and back by LutTypeConverter. insert and the four
 * lookups (getAll, get by uri, get by id, getByFileName) take a Continuation and hand their work
 * as a Callable to d_2.z or d_2.A, returning Object. update, delete, rename and selectAll block
 * the caller after assertNotSuspendingTransaction. Each write runs its statement in its own
 * transaction, and every read maps a cursor row to CachedLutEntity with the same column-by-column
 * code.
 */
package com.pelnodor.luma.data.cache.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.pelnodor.luma.data.cache.converter.LutTypeConverter;
import com.pelnodor.luma.data.cache.model.CachedLutEntity;
import com.pelnodor.luma.domain.entity.LutType;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CachedLutDao_Impl implements CachedLutDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CachedLutEntity> __insertionAdapterOfCachedLutEntity;

  // Despite the EntityDeletionOrUpdateAdapter type, this field only ever carries the UPDATE
  // statement built below.
  private final EntityDeletionOrUpdateAdapter<CachedLutEntity> __updateAdapterOfCachedLutEntity;

  // Shared statements are reused across calls; each call acquires one, binds it, executes it and
  // releases it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfRename;

  // Shared by both binding adapters and all four row readers; fromLutType and toLutType must agree
  // for a stored type to read back unchanged.
  private final LutTypeConverter __lutTypeConverter = new LutTypeConverter();

  public CachedLutDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedLutEntity = new EntityInsertionAdapter<CachedLutEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets an insert with an existing id overwrite the whole row; nullif(?, 0)
        // turns id 0 into NULL, so a new entity with id 0 is inserted without an explicit key
        // while id 12 replaces row 12.
        return "INSERT OR REPLACE INTO `lut_table` (`id`,`lutType`,`filename`,`uri`,`size`,`blend`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CachedLutEntity entity) {
        // Bind positions follow the column list above: 1 id, 2 lutType, 3 filename, 4 uri, 5 size,
        // 6 blend; reordering either side would write values into the wrong columns.
        statement.bindLong(1, entity.getId());
        final String _tmp = __lutTypeConverter.fromLutType(entity.getLutType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        // A null filename or uri is stored as SQL NULL rather than as an empty string.
        if (entity.getFilename() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFilename());
        }
        if (entity.getUri() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUri());
        }
        statement.bindLong(5, entity.getSize());
        // The float blend widens to double for binding; for example 0.75f binds as 0.75 exactly,
        // and reading it back with getFloat restores the same float.
        statement.bindDouble(6, entity.getBlend());
      }
    };
    this.__updateAdapterOfCachedLutEntity = new EntityDeletionOrUpdateAdapter<CachedLutEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops the statement on a constraint conflict instead of replacing rows. The id
        // is both set (parameter 1) and matched (parameter 7) from the same value, so a row's key
        // never changes, and an entity whose id matches no row updates nothing.
        return "UPDATE OR ABORT `lut_table` SET `id` = ?,`lutType` = ?,`filename` = ?,`uri` = ?,`size` = ?,`blend` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CachedLutEntity entity) {
        statement.bindLong(1, entity.getId());
        final String _tmp = __lutTypeConverter.fromLutType(entity.getLutType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (entity.getFilename() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFilename());
        }
        if (entity.getUri() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUri());
        }
        statement.bindLong(5, entity.getSize());
        statement.bindDouble(6, entity.getBlend());
        statement.bindLong(7, entity.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM lut_table WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfRename = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE lut_table SET filename = ? WHERE id=?";
        return _query;
      }
    };
  }

  // call() returns the Long from insertAndReturnId, the rowid of the written row; the method
  // itself returns whatever d_2.z gives back for this Callable and continuation.
  @Override
  public Object insert(final CachedLutEntity cachedLutEntity,
      Continuation<? super Long> arg1) {
    return com.bumptech.glide.d_2.z(__db, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Begin, mark successful and end all happen inside call(), so the transaction brackets
        // exactly the one insert and rolls back if it throws.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfCachedLutEntity.insertAndReturnId(cachedLutEntity);
          // The result is captured before endTransaction, so the Callable returns the id of the
          // committed insert.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public void update(final List<CachedLutEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs one UPDATE per entity inside this single transaction, so an exception
      // on any entity rolls back the ones already updated.
      __updateAdapterOfCachedLutEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long id) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before beginTransaction and the statement released in finally after
    // endTransaction, so it is returned even if the delete throws; an id with no row deletes
    // nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the affected row count, which this method discards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void rename(final long id, final String newName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRename.acquire();
    // A null newName binds SQL NULL and clears the filename column; an unknown id changes no row.
    if (newName == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, newName);
    }
    // Parameter 2 is the WHERE id and parameter 1 the new name, matching the order of the ? marks.
    _stmt.bindLong(2, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRename.release(_stmt);
    }
  }

  @Override
  public Object getAll(Continuation<? super List<CachedLutEntity>> continuation) {
    // Unordered, unlike selectAll; the query is acquired here but closed and released inside
    // call(), after the cursor is read.
    final String _sql = "SELECT * FROM lut_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The statement and a fresh CancellationSignal go to d_2.A together with the Callable and the
    // continuation; the Object returned is whatever d_2.A gives back.
    return com.bumptech.glide.d_2.A(__db, false, _cancellationSignal, new Callable<List<CachedLutEntity>>() {
      @Override
      public List<CachedLutEntity> call() throws Exception {
        // The cursor is opened only when call() runs, so nothing is read at the moment getAll
        // returns its Object.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter; a
          // missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLutType = CursorUtil.getColumnIndexOrThrow(_cursor, "lutType");
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfBlend = CursorUtil.getColumnIndexOrThrow(_cursor, "blend");
          // Presized to the row count; an empty table gives an empty list.
          final List<CachedLutEntity> _result = new ArrayList<CachedLutEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CachedLutEntity _item;
            final long _tmpId;
            // Here the id is read as a long, matching bindLong in the adapters.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final LutType _tmpLutType;
            final String _tmp;
            // A NULL lutType column is passed to toLutType as null rather than skipped.
            if (_cursor.isNull(_cursorIndexOfLutType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLutType);
            }
            _tmpLutType = __lutTypeConverter.toLutType(_tmp);
            final String _tmpFilename;
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null;
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
            }
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            final int _tmpSize;
            _tmpSize = _cursor.getInt(_cursorIndexOfSize);
            final float _tmpBlend;
            // blend comes back through getFloat, the reverse of the double bind in the adapters.
            _tmpBlend = _cursor.getFloat(_cursorIndexOfBlend);
            // Constructor argument order must be id, lutType, filename, uri, size, blend.
            _item = new CachedLutEntity(_tmpId,_tmpLutType,_tmpFilename,_tmpUri,_tmpSize,_tmpBlend);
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

  @Override
  public List<CachedLutEntity> selectAll() {
    // This blocking variant sorts by id descending: rows with ids 3, 9 and 5 come back as 9, 5, 3.
    final String _sql = "SELECT * FROM lut_table ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLutType = CursorUtil.getColumnIndexOrThrow(_cursor, "lutType");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfBlend = CursorUtil.getColumnIndexOrThrow(_cursor, "blend");
      final List<CachedLutEntity> _result = new ArrayList<CachedLutEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CachedLutEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final LutType _tmpLutType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLutType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLutType);
        }
        _tmpLutType = __lutTypeConverter.toLutType(_tmp);
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        final int _tmpSize;
        _tmpSize = _cursor.getInt(_cursorIndexOfSize);
        final float _tmpBlend;
        _tmpBlend = _cursor.getFloat(_cursorIndexOfBlend);
        _item = new CachedLutEntity(_tmpId,_tmpLutType,_tmpFilename,_tmpUri,_tmpSize,_tmpBlend);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally, on both success and failure of the
      // mapping loop.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object get(final String uri, Continuation<? super CachedLutEntity> arg1) {
    // Matches by uri and keeps only the first row if several share it. A null uri binds NULL, and
    // since uri = NULL is never true in SQL, that lookup always yields null.
    final String _sql = "SELECT * FROM lut_table WHERE uri=?";
    // One argument slot, bound at index 1 before the Callable is built.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uri == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uri);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Same row mapping as getAll, but only for the first row.
    return com.bumptech.glide.d_2.A(__db, false, _cancellationSignal, new Callable<CachedLutEntity>() {
      @Override
      public CachedLutEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLutType = CursorUtil.getColumnIndexOrThrow(_cursor, "lutType");
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfBlend = CursorUtil.getColumnIndexOrThrow(_cursor, "blend");
          final CachedLutEntity _result;
          // moveToFirst fails on an empty cursor, so no match gives null rather than an exception.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final LutType _tmpLutType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLutType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLutType);
            }
            _tmpLutType = __lutTypeConverter.toLutType(_tmp);
            final String _tmpFilename;
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null;
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
            }
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            final int _tmpSize;
            _tmpSize = _cursor.getInt(_cursorIndexOfSize);
            final float _tmpBlend;
            _tmpBlend = _cursor.getFloat(_cursorIndexOfBlend);
            // The whole row is copied into a new entity, so the cursor is not needed after it is
            // closed.
            _result = new CachedLutEntity(_tmpId,_tmpLutType,_tmpFilename,_tmpUri,_tmpSize,_tmpBlend);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  @Override
  public Object get(final long id, Continuation<? super CachedLutEntity> arg1) {
    // Lookup by key; at most the first matching row is mapped.
    final String _sql = "SELECT * FROM lut_table WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id binds directly as a long, so there is no null case here.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return com.bumptech.glide.d_2.A(__db, false, _cancellationSignal, new Callable<CachedLutEntity>() {
      @Override
      public CachedLutEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLutType = CursorUtil.getColumnIndexOrThrow(_cursor, "lutType");
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfBlend = CursorUtil.getColumnIndexOrThrow(_cursor, "blend");
          final CachedLutEntity _result;
          // No row with this id yields null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final LutType _tmpLutType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLutType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLutType);
            }
            _tmpLutType = __lutTypeConverter.toLutType(_tmp);
            final String _tmpFilename;
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null;
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
            }
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            final int _tmpSize;
            _tmpSize = _cursor.getInt(_cursorIndexOfSize);
            final float _tmpBlend;
            _tmpBlend = _cursor.getFloat(_cursorIndexOfBlend);
            _result = new CachedLutEntity(_tmpId,_tmpLutType,_tmpFilename,_tmpUri,_tmpSize,_tmpBlend);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  @Override
  public Object getByFileName(final String filename, Continuation<? super CachedLutEntity> arg1) {
    // Matches filename exactly; as with the uri lookup, a null filename matches no row, and when
    // several rows match only the first is kept.
    final String _sql = "SELECT * FROM lut_table WHERE filename=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (filename == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filename);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return com.bumptech.glide.d_2.A(__db, false, _cancellationSignal, new Callable<CachedLutEntity>() {
      @Override
      public CachedLutEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLutType = CursorUtil.getColumnIndexOrThrow(_cursor, "lutType");
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfBlend = CursorUtil.getColumnIndexOrThrow(_cursor, "blend");
          final CachedLutEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final LutType _tmpLutType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLutType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLutType);
            }
            _tmpLutType = __lutTypeConverter.toLutType(_tmp);
            final String _tmpFilename;
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null;
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
            }
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            final int _tmpSize;
            _tmpSize = _cursor.getInt(_cursorIndexOfSize);
            final float _tmpBlend;
            _tmpBlend = _cursor.getFloat(_cursorIndexOfBlend);
            _result = new CachedLutEntity(_tmpId,_tmpLutType,_tmpFilename,_tmpUri,_tmpSize,_tmpBlend);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query released whether mapping succeeds or throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // This DAO declares no extra required converter classes, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

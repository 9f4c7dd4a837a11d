/*
 * Blocking DAO for the frame_fit_preset table, where each CachedVeldaDexPreset keeps its VeldaDex
 * as a string made by VeldaDexRoomConverter. Every method runs on the calling thread and checks
 * that it is not inside a suspending transaction before running any SQL. Each write opens and
 * closes its own transaction, so a multi-row insert either lands fully or is rolled back fully.
 * getAll reads the whole table and rebuilds each VeldaDex through the same converter.
 */
package com.pelnodor.luma.data.cache.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

import com.pelnodor.luma.data.cache.converter.VeldaDexRoomConverter;
import com.pelnodor.luma.data.cache.model.CachedVeldaDexPreset;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VeldaDexPresetsDao_Impl implements VeldaDexPresetsDao {
  private final RoomDatabase __db;

  // Shared by both insert overloads.
  private final EntityInsertionAdapter __insertionAdapterOfCachedVeldaDexPreset;

  // Used only by delete; its statement keys on id alone.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCachedVeldaDexPreset;

  // One reusable statement for clear, taken with acquire and handed back with release.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final VeldaDexRoomConverter __veldaDexRoomConverter = new VeldaDexRoomConverter();

  public VeldaDexPresetsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedVeldaDexPreset = new EntityInsertionAdapter<CachedVeldaDexPreset>(__db) {
      @Override
      public String createQuery() {
        // nullif makes id 0 insert NULL, while a nonzero id is written as given. OR REPLACE
        // replaces an existing row that clashes on a unique or primary key instead of failing.
        return "INSERT OR REPLACE INTO `frame_fit_preset` (`id`,`veldaDex`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final CachedVeldaDexPreset entity) {
        statement.bindLong(1, entity.getId());
        // A null from the converter becomes SQL NULL in veldaDex, and reading it back passes null
        // to toVeldaDex.
        final String _tmp = __veldaDexRoomConverter.fromVeldaDex(entity.getVeldaDex());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
      }
    };
    this.__deletionAdapterOfCachedVeldaDexPreset = new EntityDeletionOrUpdateAdapter<CachedVeldaDexPreset>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id only; the veldaDex value of the passed entity is ignored.
        return "DELETE FROM `frame_fit_preset` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final CachedVeldaDexPreset entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM frame_fit_preset";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CachedVeldaDexPreset cachedVeldaDexPreset) {
    // Room throws here if this blocking call is made while a suspending Room transaction is open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCachedVeldaDexPreset.insert(cachedVeldaDexPreset);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<CachedVeldaDexPreset> veldaDexPresetList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All list items go through one transaction. An exception on any item skips
      // setTransactionSuccessful, and endTransaction rolls back the items already inserted.
      __insertionAdapterOfCachedVeldaDexPreset.insert(veldaDexPresetList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CachedVeldaDexPreset cachedVeldaDexPreset) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle deletes by id; an entity whose id is absent deletes nothing, and the returned row
      // count is ignored.
      __deletionAdapterOfCachedVeldaDexPreset.handle(cachedVeldaDexPreset);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after endTransaction in
    // finally, so it is returned for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row; the affected count is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<CachedVeldaDexPreset> getAll() {
    final String _sql = "SELECT * FROM frame_fit_preset";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike the write methods, this read opens no transaction, but the check still runs before
    // the query.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVeldaDex = CursorUtil.getColumnIndexOrThrow(_cursor, "veldaDex");
      final List<CachedVeldaDexPreset> _result = new ArrayList<CachedVeldaDexPreset>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CachedVeldaDexPreset _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final VeldaDex _tmpVeldaDex;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfVeldaDex)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfVeldaDex);
        }
        _tmpVeldaDex = __veldaDexRoomConverter.toVeldaDex(_tmp);
        _item = new CachedVeldaDexPreset(_tmpId,_tmpVeldaDex);
        _result.add(_item);
      }
      // An empty table returns an empty list; rows keep SQLite's scan order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty list: the single converter is a field created in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Persists audio filter presets in the audio_filter_preset table, one row per preset holding an id
 * and the AudioFilter encoded as text by AudioFilterRoomConverter. Each write (insert, delete,
 * clear) wraps its statement in a transaction that is committed only if no exception escapes, and
 * getAll reads every row back through the same converter. Every method blocks the calling thread
 * and first calls assertNotSuspendingTransaction on the shared RoomDatabase.
 */
package com.pelnodor.luma.data.cache.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.pelnodor.luma.data.cache.converter.AudioFilterRoomConverter;
import com.pelnodor.luma.data.cache.model.CachedAudioFilterPreset;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

public final class AudioFilterPresetsDao_Impl implements AudioFilterPresetsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CachedAudioFilterPreset> __insertionAdapterOfCachedAudioFilterPreset;

  private final EntityDeletionOrUpdateAdapter<CachedAudioFilterPreset> __deletionAdapterOfCachedAudioFilterPreset;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * One converter instance serves both directions: bind() encodes with fromAudioFilter and
   * getAll() decodes with toAudioFilter, so a stored preset reads back only as well as that pair
   * round-trips.
   */
  private final AudioFilterRoomConverter __audioFilterRoomConverter = new AudioFilterRoomConverter();

  public AudioFilterPresetsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedAudioFilterPreset = new EntityInsertionAdapter<CachedAudioFilterPreset>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites an existing row with the same id; nullif(?, 0) binds NULL instead
        // of 0, so a preset with id 0 is written without an explicit key while id 7 replaces row
        // 7.
        return "INSERT OR REPLACE INTO `audio_filter_preset` (`id`,`audioFilter`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CachedAudioFilterPreset entity) {
        statement.bindLong(1, entity.getId());
        final String _tmp = __audioFilterRoomConverter.fromAudioFilter(entity.getAudioFilter());
        // A null encoding is stored as SQL NULL; the early return skips the string bind for
        // parameter 2.
        if (_tmp == null) {
          statement.bindNull(2);
          return;
        }
        statement.bindString(2, _tmp);
      }
    };
    this.__deletionAdapterOfCachedAudioFilterPreset = new EntityDeletionOrUpdateAdapter<CachedAudioFilterPreset>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so a delete matches by key and ignores the preset's filter
        // contents.
        return "DELETE FROM `audio_filter_preset` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CachedAudioFilterPreset entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM audio_filter_preset";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CachedAudioFilterPreset item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCachedAudioFilterPreset.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<CachedAudioFilterPreset> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction: if any row throws, setTransactionSuccessful is
      // never reached and endTransaction rolls back the rows already inserted.
      __insertionAdapterOfCachedAudioFilterPreset.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CachedAudioFilterPreset item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCachedAudioFilterPreset.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it is returned for reuse even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<CachedAudioFilterPreset> getAll() {
    final String _sql = "SELECT * FROM audio_filter_preset";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAudioFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFilter");
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<CachedAudioFilterPreset> _result = new ArrayList<CachedAudioFilterPreset>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CachedAudioFilterPreset _item;
        final int _tmpId;
        // The id is read as an int although bind() writes it with bindLong.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final AudioFilter _tmpAudioFilter;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAudioFilter)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAudioFilter);
        }
        // A NULL column reaches toAudioFilter as null; the value for that case is whatever the
        // converter returns.
        _tmpAudioFilter = __audioFilterRoomConverter.toAudioFilter(_tmp);
        _item = new CachedAudioFilterPreset(_tmpId,_tmpAudioFilter);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, on both normal return and
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

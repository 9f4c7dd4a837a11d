/*
 * Maps CachedProxyRenderedVideo objects onto the proxy_rendered_video table, whose rows hold three
 * nullable strings: an origin URI, a proxy file URI and a proxy media URI. Writes go through one
 * insertion adapter, one update adapter that finds rows by originUriString, three reusable
 * statements built once in the constructor, and IN-list deletes compiled on each call. Each write
 * runs in its own database transaction, which commits only if the statement finished without
 * throwing. Methods that take a Continuation wrap their work in a Callable handed to d_2 with that
 * continuation. getAll reads on the calling thread, and getAllFlow returns a Flow built from the
 * table name and a read Callable.
 */
package com.pelnodor.luma.data.cache.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

import app.filters.animation.CommonUtils;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

import kotlin.Unit;

import com.bumptech.glide.d_2;
import com.pelnodor.luma.data.cache.model.CachedProxyRenderedVideo;

import androidx.room.util.StringUtil;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

/**
 * Every adapter and statement is bound to the same RoomDatabase passed to the constructor, so all
 * methods read and write through that one database.
 */
public final class ProxyRenderedDao_Impl implements ProxyRenderedDao {
  private final RoomDatabase __db;

  /**
   * Shared by insert and addAll. Its REPLACE conflict rule means a row that collides with an
   * existing key overwrites that row instead of failing.
   */
  private final EntityInsertionAdapter<CachedProxyRenderedVideo> __insertionAdapterOfCachedProxyRenderedVideo;

  /**
   * Used only by update, which passes it a whole list at once.
   */
  private final EntityDeletionOrUpdateAdapter<CachedProxyRenderedVideo> __updateAdapterOfCachedProxyRenderedVideo;

  /**
   * Each shared statement is compiled once and reused: callers acquire it, bind its parameters,
   * execute it, then release it.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetProxyMediaUri;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProxyRenderedVideo;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ProxyRenderedDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedProxyRenderedVideo = new EntityInsertionAdapter<CachedProxyRenderedVideo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Column order here fixes the bind indices below: 1 is the origin, 2 the proxy file and 3
        // the proxy media URI.
        return "INSERT OR REPLACE INTO `proxy_rendered_video` (`originUriString`,`proxyFileUriString`,`proxyMediaUriString`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CachedProxyRenderedVideo entity) {
        // Each null field is bound as SQL NULL rather than skipped, so every placeholder always
        // receives a value.
        if (entity.getOriginUriString() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getOriginUriString());
        }
        if (entity.getProxyFileUriString() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProxyFileUriString());
        }
        if (entity.getProxyMediaUriString() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProxyMediaUriString());
        }
      }
    };
    this.__updateAdapterOfCachedProxyRenderedVideo = new EntityDeletionOrUpdateAdapter<CachedProxyRenderedVideo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // ABORT makes a constraint violation throw. In update, that skips setTransactionSuccessful
        // and rolls back the whole batch.
        return "UPDATE OR ABORT `proxy_rendered_video` SET `originUriString` = ?,`proxyFileUriString` = ?,`proxyMediaUriString` = ? WHERE `originUriString` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CachedProxyRenderedVideo entity) {
        if (entity.getOriginUriString() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getOriginUriString());
        }
        if (entity.getProxyFileUriString() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProxyFileUriString());
        }
        if (entity.getProxyMediaUriString() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProxyMediaUriString());
        }
        // Index 4 is the WHERE key, bound from the same getter as index 1. A row is found by its
        // current origin and that same value is written back. For example, an entity with origin
        // "a" updates only the row whose origin is "a", so this adapter cannot change a row's
        // origin.
        if (entity.getOriginUriString() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getOriginUriString());
        }
      }
    };
    this.__preparedStmtOfSetProxyMediaUri = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The first placeholder is the new media URI and the second is the proxy file URI to
        // match. setProxyMediaUri binds them in that order.
        final String _query = "UPDATE proxy_rendered_video SET proxyMediaUriString=? WHERE proxyFileUriString =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteProxyRenderedVideo = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches by a single origin, so it removes every row with that origin value.
        final String _query = "DELETE FROM proxy_rendered_video WHERE (originUriString =?)";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM proxy_rendered_video";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final CachedProxyRenderedVideo item,
      final Continuation<? super Unit> $completion) {
    // If insert throws, endTransaction runs without the success mark and the transaction rolls
    // back.
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCachedProxyRenderedVideo.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<CachedProxyRenderedVideo> items,
      final Continuation<? super Unit> $completion) {
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the update once per item. An item whose origin matches no row
          // changes nothing. A failure partway rolls back the items already updated along with the
          // rest.
          __updateAdapterOfCachedProxyRenderedVideo.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object addAll(final List<CachedProxyRenderedVideo> item,
      final Continuation<? super Unit> $completion) {
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter inserts every list element in this one transaction, so either all rows
          // land or, on an exception, none do. Under REPLACE, a later element colliding with an
          // earlier one overwrites it. An empty list commits an empty transaction.
          __insertionAdapterOfCachedProxyRenderedVideo.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object setProxyMediaUri(final String proxyDocumentUriString, final String proxyMediaUriString,
      final Continuation<? super Unit> $completion) {
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetProxyMediaUri.acquire();
        int _argIndex = 1;
        // The media URI fills parameter 1 (the SET value) and the document URI fills parameter 2
        // (the WHERE value), the reverse of the method's argument order.
        if (proxyMediaUriString == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, proxyMediaUriString);
        }
        _argIndex = 2;
        // A null binds NULL, and proxyFileUriString = NULL is never true in SQL, so no row is
        // updated.
        if (proxyDocumentUriString == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, proxyDocumentUriString);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released in the finally, after endTransaction, so the shared statement is returned for
          // reuse even when executeUpdateDelete throws.
          __preparedStmtOfSetProxyMediaUri.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteProxyRenderedVideo(final String originUriString,
      final Continuation<? super Unit> $completion) {
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProxyRenderedVideo.acquire();
        int _argIndex = 1;
        // A null origin matches no row for the same reason: a comparison with NULL is never true.
        if (originUriString == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, originUriString);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteProxyRenderedVideo.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteProxyRenderedVideos(final List<String> originUriStringList,
      final Continuation<? super Unit> $completion) {
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The placeholder count depends on the list size, so this SQL is built and compiled on
        // each call instead of through a shared statement.
        final StringBuilder _stringBuilder = CommonUtils.newBuilder("DELETE FROM proxy_rendered_video WHERE originUriString in (");
        final int _inputSize = originUriStringList.size();
        // For a list of 3 strings this appends ?,?,?, giving "in (?,?,?)". An empty list leaves
        // "in ()", which SQLite accepts and which matches no rows. Lists longer than SQLite's host
        // parameter limit fail at compileStatement.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : originUriStringList) {
          // Null elements bind NULL, which an IN list never matches, so rows whose origin is NULL
          // are not deleted.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteProxyFileUri(final List<String> proxyFileUriStringList,
      final Continuation<? super Unit> $completion) {
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same build as deleteProxyRenderedVideos, with the placeholders compared against
        // proxyFileUriString instead.
        final StringBuilder _stringBuilder = CommonUtils.newBuilder("DELETE FROM proxy_rendered_video WHERE proxyFileUriString in (");
        final int _inputSize = proxyFileUriStringList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : proxyFileUriStringList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteProxyMediaUri(final List<String> proxyMediaUriString,
      final Continuation<? super Unit> $completion) {
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same build again, compared against proxyMediaUriString; null elements likewise match
        // nothing.
        final StringBuilder _stringBuilder = CommonUtils.newBuilder("DELETE FROM proxy_rendered_video WHERE proxyMediaUriString in (");
        final int _inputSize = proxyMediaUriString.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : proxyMediaUriString) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getProxyRenderedVideos(
      final Continuation<? super List<CachedProxyRenderedVideo>> $completion) {
    // A pooled query with zero arguments, released in the finally after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM proxy_rendered_video", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return d_2.A(__db, false, _cancellationSignal, new Callable<List<CachedProxyRenderedVideo>>() {
      @Override
      @NonNull
      public List<CachedProxyRenderedVideo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // getColumnIndexOrThrow fails the read with an exception if a column is missing, instead
          // of returning -1.
          final int _cursorIndexOfOriginUriString = CursorUtil.getColumnIndexOrThrow(_cursor, "originUriString");
          final int _cursorIndexOfProxyFileUriString = CursorUtil.getColumnIndexOrThrow(_cursor, "proxyFileUriString");
          final int _cursorIndexOfProxyMediaUriString = CursorUtil.getColumnIndexOrThrow(_cursor, "proxyMediaUriString");
          // getCount sizes the list to the row count, so an empty table gives an empty list, never
          // null.
          final List<CachedProxyRenderedVideo> _result = new ArrayList<CachedProxyRenderedVideo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CachedProxyRenderedVideo _item;
            final String _tmpOriginUriString;
            // Each column is read as null when it holds SQL NULL, so returned entities may carry
            // null fields.
            if (_cursor.isNull(_cursorIndexOfOriginUriString)) {
              _tmpOriginUriString = null;
            } else {
              _tmpOriginUriString = _cursor.getString(_cursorIndexOfOriginUriString);
            }
            final String _tmpProxyFileUriString;
            if (_cursor.isNull(_cursorIndexOfProxyFileUriString)) {
              _tmpProxyFileUriString = null;
            } else {
              _tmpProxyFileUriString = _cursor.getString(_cursorIndexOfProxyFileUriString);
            }
            final String _tmpProxyMediaUriString;
            if (_cursor.isNull(_cursorIndexOfProxyMediaUriString)) {
              _tmpProxyMediaUriString = null;
            } else {
              _tmpProxyMediaUriString = _cursor.getString(_cursorIndexOfProxyMediaUriString);
            }
            _item = new CachedProxyRenderedVideo(_tmpOriginUriString,_tmpProxyFileUriString,_tmpProxyMediaUriString);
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
  public Object getAllProxyMediaUri(final Continuation<? super List<String>> $completion) {
    // Selects one column, which is why the loop below reads index 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT proxyMediaUriString FROM proxy_rendered_video", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return d_2.A(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // NULL values add null entries, so the list has exactly one element per row,
            // duplicates included.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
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
  public List<CachedProxyRenderedVideo> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM proxy_rendered_video", 0);
    // A synchronous read: this check throws if called inside a suspending transaction, and the
    // query then runs on the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfOriginUriString = CursorUtil.getColumnIndexOrThrow(_cursor, "originUriString");
      final int _cursorIndexOfProxyFileUriString = CursorUtil.getColumnIndexOrThrow(_cursor, "proxyFileUriString");
      final int _cursorIndexOfProxyMediaUriString = CursorUtil.getColumnIndexOrThrow(_cursor, "proxyMediaUriString");
      final List<CachedProxyRenderedVideo> _result = new ArrayList<CachedProxyRenderedVideo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CachedProxyRenderedVideo _item;
        final String _tmpOriginUriString;
        if (_cursor.isNull(_cursorIndexOfOriginUriString)) {
          _tmpOriginUriString = null;
        } else {
          _tmpOriginUriString = _cursor.getString(_cursorIndexOfOriginUriString);
        }
        final String _tmpProxyFileUriString;
        if (_cursor.isNull(_cursorIndexOfProxyFileUriString)) {
          _tmpProxyFileUriString = null;
        } else {
          _tmpProxyFileUriString = _cursor.getString(_cursorIndexOfProxyFileUriString);
        }
        final String _tmpProxyMediaUriString;
        if (_cursor.isNull(_cursorIndexOfProxyMediaUriString)) {
          _tmpProxyMediaUriString = null;
        } else {
          _tmpProxyMediaUriString = _cursor.getString(_cursorIndexOfProxyMediaUriString);
        }
        _item = new CachedProxyRenderedVideo(_tmpOriginUriString,_tmpProxyFileUriString,_tmpProxyMediaUriString);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<CachedProxyRenderedVideo>> getAllFlow() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM proxy_rendered_video", 0);
    // The array names proxy_rendered_video as the table this Flow reads.
    return d_2.v(__db, false, new String[] {"proxy_rendered_video"}, new Callable<List<CachedProxyRenderedVideo>>() {
      @Override
      @NonNull
      public List<CachedProxyRenderedVideo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfOriginUriString = CursorUtil.getColumnIndexOrThrow(_cursor, "originUriString");
          final int _cursorIndexOfProxyFileUriString = CursorUtil.getColumnIndexOrThrow(_cursor, "proxyFileUriString");
          final int _cursorIndexOfProxyMediaUriString = CursorUtil.getColumnIndexOrThrow(_cursor, "proxyMediaUriString");
          final List<CachedProxyRenderedVideo> _result = new ArrayList<CachedProxyRenderedVideo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CachedProxyRenderedVideo _item;
            final String _tmpOriginUriString;
            if (_cursor.isNull(_cursorIndexOfOriginUriString)) {
              _tmpOriginUriString = null;
            } else {
              _tmpOriginUriString = _cursor.getString(_cursorIndexOfOriginUriString);
            }
            final String _tmpProxyFileUriString;
            if (_cursor.isNull(_cursorIndexOfProxyFileUriString)) {
              _tmpProxyFileUriString = null;
            } else {
              _tmpProxyFileUriString = _cursor.getString(_cursorIndexOfProxyFileUriString);
            }
            final String _tmpProxyMediaUriString;
            if (_cursor.isNull(_cursorIndexOfProxyMediaUriString)) {
              _tmpProxyMediaUriString = null;
            } else {
              _tmpProxyMediaUriString = _cursor.getString(_cursorIndexOfProxyMediaUriString);
            }
            _item = new CachedProxyRenderedVideo(_tmpOriginUriString,_tmpProxyFileUriString,_tmpProxyMediaUriString);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each call, and the pooled query stays bound, so call can
          // run again on the same query.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The query is released when the Callable is finalized rather than after call, so it stays
        // usable for as long as the Callable is reachable.
        _statement.release();
      }
    });
  }

  @Override
  public Object clear(final Continuation<? super Unit> $completion) {
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Deletes every row. Nothing is bound because the statement has no parameters.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearAndInsert(final List<CachedProxyRenderedVideo> list,
      final Continuation<? super Unit> $completion) {
    // Runs the interface's default clear-then-insert inside one transaction.
    return d_2.t0(__db, (cont) -> ProxyRenderedDao.DefaultImpls.clearAndInsert(ProxyRenderedDao_Impl.this, list, cont), $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column is a plain string, so no type converters are required.
    return Collections.emptyList();
  }

  // Body of DaoListLambda kind 1: the interface's clearAndInsert transaction.
  static Object listBlock(ProxyRenderedDao_Impl impl, List list, Continuation continuation) {
    // Passes the DAO explicitly, the same call the lambda in clearAndInsert makes with
    // ProxyRenderedDao_Impl.this.
    return ProxyRenderedDao.DefaultImpls.clearAndInsert(impl, list, continuation);
  }
}

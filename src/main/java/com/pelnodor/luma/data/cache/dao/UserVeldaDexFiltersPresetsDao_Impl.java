/*
 * Stores user filter presets in the user_veldadex_filters_preset table through Room, turning each
 * CachedUserVeldaDexFilter into a row and back again. The constructor builds three reusable
 * statements: an upsert, a delete by id and a delete of all rows. The insert, delete and clear
 * methods run these inside transactions, while get, getAll and isExist read rows back through
 * cursors. The two list columns pass through the same converter instances on write and on read, so
 * a stored string must be one the matching to-method can parse. The suspending methods hand their
 * work as a Callable, with the caller's continuation, to helper calls, while clear and isExist run
 * directly in the caller.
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

import kotlin.Unit;

import com.google.android.gms.internal.measurement.g6_2;
import com.pelnodor.luma.data.cache.converter.VeldaDexKeyframesSchemeConverter;
import com.pelnodor.luma.data.cache.converter.VeldaDexRoomConverter;
import com.pelnodor.luma.data.cache.model.CachedUserVeldaDexFilter;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDexKeyframesScheme;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

/**
 * Room DAO for the user_veldadex_filters_preset table; each row holds an int id, a nullable name
 * and two list columns stored as strings produced by the two converters.
 */
public final class UserVeldaDexFiltersPresetsDao_Impl implements UserVeldaDexFiltersPresetsDao {
    /**
     * Database shared by every adapter, statement and query below; each transaction begins and
     * ends on it.
     */
    private final RoomDatabase db;

    /**
     * Binds the four columns in the order id, name, veldaDexFilterList, veldaDexKeyframesScheme,
     * matching the placeholders of its INSERT OR REPLACE.
     */
    private final EntityInsertionAdapter<CachedUserVeldaDexFilter> insertionAdapterOfCachedUserVeldaDexFilter;

    private final EntityDeletionOrUpdateAdapter<CachedUserVeldaDexFilter> deletionAdapterOfCachedUserVeldaDexFilter;

    /**
     * A single DELETE statement kept for reuse; clear acquires it and must release it afterwards.
     */
    private final SharedSQLiteStatement preparedStmtOfClear;

    /**
     * Converter instances used on both the bind path and the read path, created here rather than
     * supplied from outside.
     */
    private final VeldaDexRoomConverter veldaDexRoomConverter = new VeldaDexRoomConverter();

    private final VeldaDexKeyframesSchemeConverter veldaDexKeyframesSchemeConverter = new VeldaDexKeyframesSchemeConverter();

    /**
     * All three statements are created once here and reused by every call; the adapters read the
     * converter fields, which Java initializes before this constructor body runs.
     */
    public UserVeldaDexFiltersPresetsDao_Impl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapterOfCachedUserVeldaDexFilter = new EntityInsertionAdapter<CachedUserVeldaDexFilter>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes an insert whose id is already present overwrite that row
                // instead of failing, so insert acts as an upsert; e.g. inserting id 3 twice
                // leaves one row holding the second values.
                return "INSERT OR REPLACE INTO `user_veldadex_filters_preset` (`id`,`name`,`veldaDexFilterList`,`veldaDexKeyframesScheme`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, final CachedUserVeldaDexFilter entity) {
                // Index 1 is the id placeholder; the int id is widened to long for binding.
                statement.bindLong(1, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                // A null return from the converter is stored as SQL NULL, and on read a NULL
                // column is handed back to toVeldaDexFilters as null.
                final String _tmp = veldaDexRoomConverter.fromVeldaDexFilters(entity.getVeldaDexFilterList());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                // Same null handling for the keyframes column, written with fromFrameFits and read
                // back with toFrameFits.
                final String _tmp_1 = veldaDexKeyframesSchemeConverter.fromFrameFits(entity.getVeldaDexKeyframesScheme());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_1);
                }
            }
        };
        this.deletionAdapterOfCachedUserVeldaDexFilter = new EntityDeletionOrUpdateAdapter<CachedUserVeldaDexFilter>(__db) {
            @Override
            public String createQuery() {
                // Only the id is matched, so a preset whose other fields differ from the stored
                // row is still deleted; an id with no row deletes nothing.
                return "DELETE FROM `user_veldadex_filters_preset` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, final CachedUserVeldaDexFilter entity) {
                // Binds only the id, the sole placeholder in the DELETE.
                statement.bindLong(1, entity.getId());
            }
        };
        this.preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every preset row is removed.
                final String _query = "DELETE FROM user_veldadex_filters_preset";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final CachedUserVeldaDexFilter obj,
            final Continuation<? super Unit> continuation) {
        // The write is wrapped in a Callable and passed, with the continuation, to the helper
        // call, whose return value goes back to the suspending caller.
        return com.bumptech.glide.d_2.z(db, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // endTransaction in the finally block commits only if setTransactionSuccessful was
                // reached; an exception from the adapter skips that call, so the write rolls back
                // and the exception propagates.
                db.beginTransaction();
                try {
                    insertionAdapterOfCachedUserVeldaDexFilter.insert(obj);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final List<CachedUserVeldaDexFilter> obj,
            final Continuation<? super Unit> continuation) {
        return com.bumptech.glide.d_2.z(db, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    // Every element goes through the same upsert within one transaction, so a
                    // failure part way leaves none of the list written; an empty list writes
                    // nothing.
                    insertionAdapterOfCachedUserVeldaDexFilter.insert(obj);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final CachedUserVeldaDexFilter obj,
            final Continuation<? super Unit> continuation) {
        return com.bumptech.glide.d_2.z(db, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    // handle runs the delete-by-id statement with obj's id bound.
                    deletionAdapterOfCachedUserVeldaDexFilter.handle(obj);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public void clear() {
        // clear blocks the caller, so it first asserts that it is not called inside a suspending
        // transaction.
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = preparedStmtOfClear.acquire();
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Released after the transaction ends, even on failure, so a later clear can acquire
            // the shared statement again.
            preparedStmtOfClear.release(_stmt);
        }
    }

    @Override
    public Object get(final int id,
            final Continuation<? super CachedUserVeldaDexFilter> continuation) {
        final String _sql = "SELECT * FROM user_veldadex_filters_preset WHERE id=?";
        // One argument slot is reserved for the id placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The statement, argument index 1 and the id are all passed here, and the returned signal
        // is what the query helper receives.
        final CancellationSignal _cancellationSignal = g6_2.e(_statement, _argIndex, id);
        return com.bumptech.glide.d_2.A(db, false, _cancellationSignal, new Callable<CachedUserVeldaDexFilter>() {
            @Override
            public CachedUserVeldaDexFilter call() throws Exception {
                // The cursor is opened inside call, so the query runs wherever the helper invokes
                // the Callable.
                final Cursor _cursor = DBUtil.query(db, _statement, false);
                try {
                    // Columns are looked up by name because the query selects *, and a missing
                    // column throws instead of reading a wrong index.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfVeldaDexFilterList = CursorUtil.getColumnIndexOrThrow(_cursor, "veldaDexFilterList");
                    final int _cursorIndexOfVeldaDexKeyframesScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "veldaDexKeyframesScheme");
                    final CachedUserVeldaDexFilter _result;
                    // Only the first row is read; when no row matches the id, the result is null.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final List<VeldaDex> _tmpVeldaDexFilterList;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfVeldaDexFilterList)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfVeldaDexFilterList);
                        }
                        _tmpVeldaDexFilterList = veldaDexRoomConverter.toVeldaDexFilters(_tmp);
                        final List<VeldaDexKeyframesScheme> _tmpVeldaDexKeyframesScheme;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfVeldaDexKeyframesScheme)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfVeldaDexKeyframesScheme);
                        }
                        _tmpVeldaDexKeyframesScheme = veldaDexKeyframesSchemeConverter.toFrameFits(_tmp_1);
                        // Arguments follow the constructor order: id, name, filter list, keyframes
                        // list.
                        _result = new CachedUserVeldaDexFilter(_tmpId,_tmpName,_tmpVeldaDexFilterList,_tmpVeldaDexKeyframesScheme);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the pooled query released even if a converter
                    // throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(
            final Continuation<? super List<CachedUserVeldaDexFilter>> continuation) {
        final String _sql = "SELECT * FROM user_veldadex_filters_preset";
        // Zero bind arguments, since the query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return com.bumptech.glide.d_2.A(db, false, _cancellationSignal, new Callable<List<CachedUserVeldaDexFilter>>() {
            @Override
            public List<CachedUserVeldaDexFilter> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfVeldaDexFilterList = CursorUtil.getColumnIndexOrThrow(_cursor, "veldaDexFilterList");
                    final int _cursorIndexOfVeldaDexKeyframesScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "veldaDexKeyframesScheme");
                    // Presized to the row count; an empty table yields an empty list, never null.
                    final List<CachedUserVeldaDexFilter> _result = new ArrayList<CachedUserVeldaDexFilter>(_cursor.getCount());
                    // Rows arrive in whatever order SQLite returns them, as the query has no ORDER
                    // BY.
                    while (_cursor.moveToNext()) {
                        final CachedUserVeldaDexFilter _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final List<VeldaDex> _tmpVeldaDexFilterList;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfVeldaDexFilterList)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfVeldaDexFilterList);
                        }
                        _tmpVeldaDexFilterList = veldaDexRoomConverter.toVeldaDexFilters(_tmp);
                        final List<VeldaDexKeyframesScheme> _tmpVeldaDexKeyframesScheme;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfVeldaDexKeyframesScheme)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfVeldaDexKeyframesScheme);
                        }
                        _tmpVeldaDexKeyframesScheme = veldaDexKeyframesSchemeConverter.toFrameFits(_tmp_1);
                        _item = new CachedUserVeldaDexFilter(_tmpId,_tmpName,_tmpVeldaDexFilterList,_tmpVeldaDexKeyframesScheme);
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
    public boolean isExist(String name) {
        final String _sql = "SELECT EXISTS (SELECT 1 FROM user_veldadex_filters_preset WHERE name=?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null name is bound as NULL, and since name=NULL is never true in SQL, the method then
        // returns false even when rows with a null name exist.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        // Like clear, this query blocks the caller, so it may not run inside a suspending
        // transaction.
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
            final boolean _result;
            if (_cursor.moveToFirst()) {
                final int _tmp;
                // EXISTS puts 1 or 0 in the single result column, so 1 maps to true and 0 to
                // false.
                _tmp = _cursor.getInt(0);
                _result = _tmp == 0 ? false : true;
            } else {
                // Used only when the cursor has no row.
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * oldValue and newValue are forwarded unchanged; the lambda passes on the continuation the
     * helper supplies, not the outer one.
     */
    @Override
    public Object replace(final CachedUserVeldaDexFilter oldValue,
            final CachedUserVeldaDexFilter newValue, final Continuation<? super Unit> continuation) {
        // Delegates to the interface's default replace implementation
        return com.bumptech.glide.d_2.t0(db,
                (__cont) -> UserVeldaDexFiltersPresetsDao.DefaultImpls.replace(this, oldValue, newValue, __cont),
                continuation);
    }

    /**
     * Returns an empty list; both converters are constructed as fields of this class.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Body of DaoReplaceLambda kind 2: the interface's replace transaction.
    static Object replaceDefault(UserVeldaDexFiltersPresetsDao_Impl impl, CachedUserVeldaDexFilter oldValue, CachedUserVeldaDexFilter newValue, Continuation continuation) {
        // Forwards the same three arguments to the default body, with impl serving as the DAO.
        return UserVeldaDexFiltersPresetsDao.DefaultImpls.replace(impl, oldValue, newValue, continuation);
    }
}

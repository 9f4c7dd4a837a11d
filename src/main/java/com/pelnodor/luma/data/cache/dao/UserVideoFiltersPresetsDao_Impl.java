/*
 * Reads and writes the user_video_filters_preset table through Room. Each row holds an integer id,
 * an optional name and two text columns that converters produce from a list of video filters and a
 * list of keyframe schemes. The constructor prepares three pieces of SQL on the shared
 * RoomDatabase: an insert-or-replace adapter, a delete-by-id adapter and a shared statement that
 * empties the table. The suspending methods wrap their work in a Callable and pass it, with the
 * database and the continuation, to helper calls, while clear and isExist run on the calling
 * thread. replace goes through DaoReplaceLambda with kind 3 back into replaceDefault, which
 * reaches the interface's default replace.
 */
package com.pelnodor.luma.data.cache.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import kotlin.Unit;

import com.google.android.gms.internal.measurement.g6_2;
import com.pelnodor.luma.data.cache.converter.VideoFilterRoomConverter;
import com.pelnodor.luma.data.cache.converter.VideoKeyframesSchemeConverter;
import com.pelnodor.luma.data.cache.model.CachedUserVideoFilter;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.filters.video.VideoKeyframesScheme;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import kotlin.coroutines.Continuation;

public final class UserVideoFiltersPresetsDao_Impl implements UserVideoFiltersPresetsDao {
    /**
     * All adapters and queries below share this database, and each write opens and closes its own
     * transaction on it.
     */
    private final RoomDatabase __db;

    /**
     * Its statement uses INSERT OR REPLACE, so inserting a preset whose id already exists
     * overwrites that row instead of failing.
     */
    private final EntityInsertionAdapter<CachedUserVideoFilter> __insertionAdapterOfCachedUserVideoFilter;

    /**
     * Only the deletion side is used here. It matches rows by id alone, so the other fields of the
     * passed preset play no part.
     */
    private final EntityDeletionOrUpdateAdapter<CachedUserVideoFilter> __deletionAdapterOfCachedUserVideoFilter;

    /**
     * clear acquires and releases this statement on each call, so the compiled DELETE is reused
     * across calls.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;

    /**
     * On insert this turns the filter list into the videoFilterList column text, and on read it
     * turns the text back. One instance serves every row.
     */
    private final VideoFilterRoomConverter __videoFilterRoomConverter = new VideoFilterRoomConverter();

    private final VideoKeyframesSchemeConverter __videoKeyframesSchemeConverter = new VideoKeyframesSchemeConverter();

    public UserVideoFiltersPresetsDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // The anonymous adapters capture the converter fields. Field initializers run before the
        // constructor body, so both converters exist by the time bind is called.
        this.__insertionAdapterOfCachedUserVideoFilter = new EntityInsertionAdapter<CachedUserVideoFilter>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `user_video_filters_preset` (`id`,`name`,`videoFilterList`,`videoKeyframesScheme`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final CachedUserVideoFilter entity) {
                // Positions 1 to 4 follow the column list in createQuery, so any reordering there
                // must be mirrored here.
                statement.bindLong(1, entity.getId());
                // A null name is stored as SQL NULL rather than skipped, because every placeholder
                // must be bound.
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                // The converter result may be null, and then the column gets NULL. get and getAll
                // later hand that null back to toVideoFilters.
                final String _tmp = __videoFilterRoomConverter.fromVideoFilters(entity.getVideoFilterList());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                final String _tmp_1 = __videoKeyframesSchemeConverter.fromVideoSchemes(entity.getVideoKeyframesScheme());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_1);
                }
            }
        };
        this.__deletionAdapterOfCachedUserVideoFilter = new EntityDeletionOrUpdateAdapter<CachedUserVideoFilter>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `user_video_filters_preset` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final CachedUserVideoFilter entity) {
                // Only the id is bound because the WHERE clause has one placeholder. A preset with
                // id 5 deletes the row with id 5, whatever its name.
                statement.bindLong(1, entity.getId());
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every preset row is removed.
                final String _query = "DELETE FROM user_video_filters_preset";
                return _query;
            }
        };
    }

    // Target of DaoReplaceLambda: runs the interface's default replace.
    public static Object replaceDefault(UserVideoFiltersPresetsDao_Impl impl, CachedUserVideoFilter toRemove,
            CachedUserVideoFilter toAdd, Continuation continuation) {
        return impl.replaceUsingDefaults(toRemove, toAdd, continuation);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Lets the static replaceDefault reach the interface's default replace, with this instance
     * passed in as the DAO.
     */
    private Object replaceUsingDefaults(CachedUserVideoFilter toRemove, CachedUserVideoFilter toAdd,
            Continuation continuation) {
        return UserVideoFiltersPresetsDao.DefaultImpls.replace(this, toRemove, toAdd, continuation);
    }

    @Override
    public Object insert(final CachedUserVideoFilter filter,
            final Continuation<? super Unit> continuation) {
        return com.bumptech.glide.d_2.z(__db, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The order is begin, mark successful, end. If insert throws,
                // setTransactionSuccessful is skipped and endTransaction in the finally block
                // rolls the write back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfCachedUserVideoFilter.insert(filter);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final List<CachedUserVideoFilter> filters,
            final Continuation<? super Unit> continuation) {
        return com.bumptech.glide.d_2.z(__db, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The whole list is written in one transaction, so a failure on any element
                    // leaves none of them stored. An empty list writes nothing and still commits.
                    __insertionAdapterOfCachedUserVideoFilter.insert(filters);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final CachedUserVideoFilter filter,
            final Continuation<? super Unit> continuation) {
        return com.bumptech.glide.d_2.z(__db, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle runs the delete-by-id statement for this preset. A preset with no
                    // matching id changes nothing and raises no error.
                    __deletionAdapterOfCachedUserVideoFilter.handle(filter);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object replace(final CachedUserVideoFilter toRemove, final CachedUserVideoFilter toAdd,
            final Continuation<? super Unit> continuation) {
        // Kind 3 makes DaoReplaceLambda route back to replaceDefault on this object. The lambda is
        // passed here, not a Callable.
        return com.bumptech.glide.d_2.t0(__db, new DaoReplaceLambda(UserVideoFiltersPresetsDao_Impl.this, toRemove, toAdd, 3), continuation);
    }

    @Override
    public void clear() {
        // Room throws here if a suspending transaction is active, because this method blocks the
        // calling thread.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement is released after endTransaction in the same finally block, so it is
            // returned to the shared statement even when the delete throws.
            __preparedStmtOfClear.release(_stmt);
        }
    }

    @Override
    public Object get(final int id,
            final Continuation<? super CachedUserVideoFilter> continuation) {
        // The code reads only the first row, so any further rows with the same id would be
        // ignored.
        final String _sql = "SELECT * FROM user_video_filters_preset WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        final CancellationSignal _cancellationSignal = g6_2.e(_statement, 1, id);
        return com.bumptech.glide.d_2.A(__db, false, _cancellationSignal, new Callable<CachedUserVideoFilter>() {
            @Override
            public CachedUserVideoFilter call() throws Exception {
                // Column indexes are looked up by name rather than assumed, so SELECT * works
                // whatever the column order. A missing column throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfVideoFilterList = CursorUtil.getColumnIndexOrThrow(_cursor, "videoFilterList");
                    final int _cursorIndexOfVideoKeyframesScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "videoKeyframesScheme");
                    final CachedUserVideoFilter _result;
                    // When no row has the id, the result is null instead of an exception, so
                    // callers must handle a missing preset.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final List<VideoFilter> _tmpVideoFilterList;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfVideoFilterList)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfVideoFilterList);
                        }
                        // A NULL column reaches the converter as null, and whatever the converter
                        // returns for null becomes the list stored in the entity.
                        _tmpVideoFilterList = __videoFilterRoomConverter.toVideoFilters(_tmp);
                        final List<VideoKeyframesScheme> _tmpVideoKeyframesScheme;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfVideoKeyframesScheme)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfVideoKeyframesScheme);
                        }
                        _tmpVideoKeyframesScheme = __videoKeyframesSchemeConverter.toVideoSchemes(_tmp_1);
                        _result = new CachedUserVideoFilter(_tmpId,_tmpName,_tmpVideoFilterList,_tmpVideoKeyframesScheme);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor and the pooled query are both freed in the finally block, whether
                    // mapping succeeds or a column lookup throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(
            final Continuation<? super List<CachedUserVideoFilter>> continuation) {
        final String _sql = "SELECT * FROM user_video_filters_preset";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // A fresh signal is created because there are no arguments to bind, unlike get, which
        // takes its signal from g6_2.e.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return com.bumptech.glide.d_2.A(__db, false, _cancellationSignal, new Callable<List<CachedUserVideoFilter>>() {
            @Override
            public List<CachedUserVideoFilter> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfVideoFilterList = CursorUtil.getColumnIndexOrThrow(_cursor, "videoFilterList");
                    final int _cursorIndexOfVideoKeyframesScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "videoKeyframesScheme");
                    // The list is sized from the row count up front. An empty table gives an empty
                    // list, never null.
                    final List<CachedUserVideoFilter> _result = new ArrayList<CachedUserVideoFilter>(_cursor.getCount());
                    // Each row is mapped exactly as in get, including the null handling of the
                    // name and of both converted columns.
                    while (_cursor.moveToNext()) {
                        final CachedUserVideoFilter _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final List<VideoFilter> _tmpVideoFilterList;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfVideoFilterList)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfVideoFilterList);
                        }
                        _tmpVideoFilterList = __videoFilterRoomConverter.toVideoFilters(_tmp);
                        final List<VideoKeyframesScheme> _tmpVideoKeyframesScheme;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfVideoKeyframesScheme)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfVideoKeyframesScheme);
                        }
                        _tmpVideoKeyframesScheme = __videoKeyframesSchemeConverter.toVideoSchemes(_tmp_1);
                        _item = new CachedUserVideoFilter(_tmpId,_tmpName,_tmpVideoFilterList,_tmpVideoKeyframesScheme);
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
    public boolean isExist(final String name) {
        // EXISTS yields 1 or 0 in a single row, which is read below as an int. A name shared by
        // several presets still gives 1.
        final String _sql = "SELECT EXISTS (SELECT 1 FROM user_video_filters_preset WHERE name=?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null name binds NULL. Because name=NULL is never true in SQL, the query then returns 0
        // and the method returns false.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        // This runs synchronously on the caller's thread, unlike the suspending methods, so Room
        // throws if a suspending transaction is active.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final boolean _result;
            // SELECT EXISTS returns one row, so the false branch only guards against an empty
            // cursor.
            if (_cursor.moveToFirst()) {
                final int _tmp;
                // Column 0 holds the EXISTS value, and any non-zero value counts as true.
                _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}

/*
 * Keeps named audio filter presets in the user_audio_filters_preset table through Room. Each row
 * holds an id, a name and two list-valued columns that AudioFilterRoomConverter and
 * AudioKeyframesSchemeConverter turn into strings on write and back into lists on read. The
 * constructor prepares an insert-or-replace adapter, a delete-by-id adapter and a shared
 * delete-all statement. The Continuation-taking methods pass Callables to d_2 helpers, while clear
 * and isExist run their SQL directly on the calling thread. The insert, delete and clear writes
 * run inside beginTransaction/endTransaction, and replace hands its work to the interface's
 * default implementation with this DAO as the target.
 */
package com.pelnodor.luma.data.cache.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.bumptech.glide.d_2;
import com.google.android.gms.internal.measurement.g6_2;
import com.pelnodor.luma.data.cache.converter.AudioFilterRoomConverter;
import com.pelnodor.luma.data.cache.converter.AudioKeyframesSchemeConverter;
import com.pelnodor.luma.data.cache.model.CachedUserAudioFilter;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.domain.entity.filters.audio.AudioKeyframesScheme;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;







public final class UserAudioFiltersPresetsDao_Impl implements UserAudioFiltersPresetsDao {
    private final RoomDatabase __db;
    /**
     * Both converters are used for writing and reading, so each pair of from/to methods must
     * round-trip the same lists.
     */
    private final AudioFilterRoomConverter __audioFilterRoomConverter = new AudioFilterRoomConverter();
    private final AudioKeyframesSchemeConverter __audioKeyframesSchemeConverter = new AudioKeyframesSchemeConverter();
    private final EntityInsertionAdapter<CachedUserAudioFilter> __insertionAdapterOfCachedUserAudioFilter;
    private final EntityDeletionOrUpdateAdapter<CachedUserAudioFilter> __deletionAdapterOfCachedUserAudioFilter;
    /**
     * Compiled once and lent out through acquire/release; clear returns it in its finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;

    public UserAudioFiltersPresetsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCachedUserAudioFilter = new EntityInsertionAdapter<CachedUserAudioFilter>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means inserting a preset whose key conflicts with an existing row
                // replaces that row instead of failing.
                return "INSERT OR REPLACE INTO `user_audio_filters_preset` (`id`,`name`,`audioFilterList`,`audioKeyframesScheme`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, CachedUserAudioFilter value) {
                // The id is bound as given, with no nullif, so an id of 0 is stored as 0 rather
                // than left for SQLite to assign.
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                // The filter list is written as the string the converter returns; a null result
                // becomes SQL NULL because bindString does not accept null.
                String _tmp = __audioFilterRoomConverter.fromAudioFilters(value.getAudioFilterList());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                // The keyframe schemes go through their own converter and get the same null
                // handling as the filter list.
                String _tmp2 = __audioKeyframesSchemeConverter.fromAudioSchemes(value.getAudioKeyframesScheme());
                if (_tmp2 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp2);
                }
            }
        };
        this.__deletionAdapterOfCachedUserAudioFilter = new EntityDeletionOrUpdateAdapter<CachedUserAudioFilter>(__db) {
            @Override
            public String createQuery() {
                // Deletion matches on id alone, so the name and list fields of the passed object
                // are ignored.
                return "DELETE FROM `user_audio_filters_preset` WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, CachedUserAudioFilter value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Unconditional delete: every preset row is removed.
                return "DELETE FROM user_audio_filters_preset";
            }
        };
    }

    @Override
    public Object insert(final CachedUserAudioFilter item, Continuation<? super Unit> $completion) {
        return d_2.z(this.__db, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                UserAudioFiltersPresetsDao_Impl.this.__db.beginTransaction();
                try {
                    // Runs inside a transaction so a failed insert is rolled back by
                    // endTransaction in the finally block.
                    UserAudioFiltersPresetsDao_Impl.this.__insertionAdapterOfCachedUserAudioFilter.insert(item);
                    UserAudioFiltersPresetsDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserAudioFiltersPresetsDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final List<CachedUserAudioFilter> items, Continuation<? super Unit> $completion) {
        return d_2.z(this.__db, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                UserAudioFiltersPresetsDao_Impl.this.__db.beginTransaction();
                try {
                    // The whole list is inserted in one transaction; if any row throws,
                    // setTransactionSuccessful is skipped and none of the rows are kept.
                    UserAudioFiltersPresetsDao_Impl.this.__insertionAdapterOfCachedUserAudioFilter.insert(items);
                    UserAudioFiltersPresetsDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserAudioFiltersPresetsDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final CachedUserAudioFilter item, Continuation<? super Unit> $completion) {
        return d_2.z(this.__db, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                UserAudioFiltersPresetsDao_Impl.this.__db.beginTransaction();
                try {
                    // Deletes the row whose id matches item's id; if no such row exists, nothing
                    // is removed and no error is raised.
                    UserAudioFiltersPresetsDao_Impl.this.__deletionAdapterOfCachedUserAudioFilter.handle(item);
                    UserAudioFiltersPresetsDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserAudioFiltersPresetsDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public void clear() {
        // clear is blocking and takes no Continuation; this Room check rejects a call made from a
        // coroutine context inherited from a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        androidx.sqlite.db.SupportSQLiteStatement _stmt = this.__preparedStmtOfClear.acquire();
        this.__db.beginTransaction();
        try {
            // The deleted-row count is discarded, so clearing an already empty table looks the
            // same as clearing a full one.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // The shared statement goes back to its pool even when the delete throws.
            this.__preparedStmtOfClear.release(_stmt);
        }
    }

    @Override
    public Object get(int id, Continuation<? super CachedUserAudioFilter> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user_audio_filters_preset WHERE id=?", 1);
        // binds the id argument and creates the cancellation signal for the query
        CancellationSignal _cancellationSignal = g6_2.e(_statement, 1, id);
        return d_2.A(this.__db, false, _cancellationSignal, new Callable<CachedUserAudioFilter>() {
            @Override
            public CachedUserAudioFilter call() throws Exception {
                // Returned as null when no preset has this id.
                CachedUserAudioFilter _result = null;
                Cursor _cursor = androidx.room.util.DBUtil.query(UserAudioFiltersPresetsDao_Impl.this.__db, _statement, false);
                try {
                    int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfAudioFilterList = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "audioFilterList");
                    int _cursorIndexOfAudioKeyframesScheme = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "audioKeyframesScheme");
                    // Only the first row is mapped; the query filters on id, so at most one row is
                    // expected.
                    if (_cursor.moveToFirst()) {
                        String _tmpName;
                        List<AudioFilter> _tmpAudioFilterList;
                        List<AudioKeyframesScheme> _tmpAudioKeyframesScheme;
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        String _tmp;
                        if (_cursor.isNull(_cursorIndexOfAudioFilterList)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfAudioFilterList);
                        }
                        // A NULL column is passed to the converter as null; what list that becomes
                        // is up to toAudioFilters.
                        _tmpAudioFilterList = __audioFilterRoomConverter.toAudioFilters(_tmp);
                        String _tmp2;
                        if (_cursor.isNull(_cursorIndexOfAudioKeyframesScheme)) {
                            _tmp2 = null;
                        } else {
                            _tmp2 = _cursor.getString(_cursorIndexOfAudioKeyframesScheme);
                        }
                        // The keyframe column follows the same rule: NULL reaches toAudioSchemes
                        // as null.
                        _tmpAudioKeyframesScheme = __audioKeyframesSchemeConverter.toAudioSchemes(_tmp2);
                        _result = new CachedUserAudioFilter(_tmpId, _tmpName, _tmpAudioFilterList, _tmpAudioKeyframesScheme);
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
    public Object getAll(Continuation<? super List<CachedUserAudioFilter>> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user_audio_filters_preset", 0);
        // This CancellationSignal is created fresh here and not kept anywhere, so nothing in this
        // class ever cancels the query.
        return d_2.A(this.__db, false, new CancellationSignal(), new Callable<List<CachedUserAudioFilter>>() {
            @Override
            public List<CachedUserAudioFilter> call() throws Exception {
                Cursor _cursor = androidx.room.util.DBUtil.query(UserAudioFiltersPresetsDao_Impl.this.__db, _statement, false);
                try {
                    int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfAudioFilterList = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "audioFilterList");
                    int _cursorIndexOfAudioKeyframesScheme = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "audioKeyframesScheme");
                    // Sized from the row count; an empty table yields an empty list.
                    List<CachedUserAudioFilter> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpName;
                        List<AudioFilter> _tmpAudioFilterList;
                        List<AudioKeyframesScheme> _tmpAudioKeyframesScheme;
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        String _tmp;
                        if (_cursor.isNull(_cursorIndexOfAudioFilterList)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfAudioFilterList);
                        }
                        _tmpAudioFilterList = __audioFilterRoomConverter.toAudioFilters(_tmp);
                        String _tmp2;
                        if (_cursor.isNull(_cursorIndexOfAudioKeyframesScheme)) {
                            _tmp2 = null;
                        } else {
                            _tmp2 = _cursor.getString(_cursorIndexOfAudioKeyframesScheme);
                        }
                        _tmpAudioKeyframesScheme = __audioKeyframesSchemeConverter.toAudioSchemes(_tmp2);
                        // Each row is rebuilt with both converters, exactly as get does for a
                        // single id.
                        CachedUserAudioFilter _item = new CachedUserAudioFilter(_tmpId, _tmpName, _tmpAudioFilterList, _tmpAudioKeyframesScheme);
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
    public boolean isExist(String name) {
        // z starts true and turns false only when the EXISTS value is 0, so _result ends up as
        // (value != 0) whenever a row is returned.
        boolean z = true;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM user_audio_filters_preset WHERE name=?)", 1);
        // A null name binds NULL, and name = NULL is never true in SQL, so a null name always
        // gives false.
        if (name == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, name);
        }
        // Like clear, this runs on the calling thread and is rejected if called from a coroutine
        // context inherited from a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        boolean _result = false;
        Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);
        try {
            if (_cursor.moveToFirst()) {
                // Example: EXISTS returns 1 for a matching name, giving true, and 0 otherwise,
                // giving false.
                if (_cursor.getInt(0) == 0) {
                    z = false;
                }
                _result = z;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Object replace(final CachedUserAudioFilter oldFilter, final CachedUserAudioFilter newFilter, Continuation<? super Unit> $completion) {
        // The lambda receives its own continuation and passes this instance, the old filter and
        // the new filter to the interface's default replace, so the replace logic lives in that
        // default method rather than in this class.
        return d_2.t0(this.__db, (continuation) -> UserAudioFiltersPresetsDao.DefaultImpls.replace(UserAudioFiltersPresetsDao_Impl.this, oldFilter, newFilter, continuation), $completion);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Body of DaoReplaceLambda kind 1: the interface's replace transaction.
    static Object replaceDefault(UserAudioFiltersPresetsDao_Impl impl, CachedUserAudioFilter oldFilter, CachedUserAudioFilter newFilter, Continuation continuation) {
        // Makes the same call as the lambda in replace, with the DAO passed in explicitly as impl.
        return UserAudioFiltersPresetsDao.DefaultImpls.replace(impl, oldFilter, newFilter, continuation);
    }
}

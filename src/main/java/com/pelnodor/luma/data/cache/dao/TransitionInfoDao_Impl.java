/*
 * Stores and reads name and notes for transitions in the cached_transition_info table through
 * Room. The constructor builds one insert adapter and two reusable UPDATE statements on the shared
 * RoomDatabase. Each Continuation-taking method wraps its database work in a Callable and passes
 * it, with the caller's Continuation, to a d_2 helper. Each write runs between beginTransaction
 * and endTransaction and is marked successful only after the statement returns, so an exception
 * leaves the transaction unmarked and it is rolled back. Lookups and updates key rows by the pair
 * (transitionId, transitionType), and one TransitionTypeConverter turns the enum into a long when
 * binding and back when reading.
 */
package com.pelnodor.luma.data.cache.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.bumptech.glide.d_2;
import com.google.android.gms.internal.measurement.g6_2;
import com.pelnodor.luma.data.cache.converter.TransitionTypeConverter;
import com.pelnodor.luma.data.cache.model.CachedTransitionInfo;
import com.pelnodor.luma.domain.entity.CachedTransitionType;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;







public final class TransitionInfoDao_Impl implements TransitionInfoDao {
    private final RoomDatabase __db;
    /**
     * One converter instance serves both directions, so fromCachedTransitionType and
     * toCachedTransitionType must stay exact inverses or rows written here will not be found or
     * will read back as the wrong type.
     */
    private final TransitionTypeConverter __transitionTypeConverter = new TransitionTypeConverter();
    private final EntityInsertionAdapter<CachedTransitionInfo> __insertionAdapterOfCachedTransitionInfo;
    /**
     * Each update statement is compiled once per DAO and lent out through acquire/release, so
     * every acquire below is paired with a release in a finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfSetNewName;
    private final SharedSQLiteStatement __preparedStmtOfSetNewNotes;

    public TransitionInfoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCachedTransitionInfo = new EntityInsertionAdapter<CachedTransitionInfo>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) binds an id of 0 as NULL and any other id as itself, e.g. id 0
                // inserts NULL and id 7 inserts 7. OR ABORT makes a constraint conflict fail the
                // statement with an exception instead of overwriting the existing row.
                return "INSERT OR ABORT INTO `cached_transition_info` (`id`,`transitionId`,`name`,`notes`,`transitionType`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, CachedTransitionInfo value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getTransitionId());
                // bindString does not accept null, so a missing name is written as SQL NULL, and
                // the readers below turn it back into null.
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getNotes() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNotes());
                }
                // The enum is stored as the long the converter produces, which is the same value
                // the UPDATE and SELECT statements bind for their transitionType filter.
                stmt.bindLong(5, __transitionTypeConverter.fromCachedTransitionType(value.getTransitionType()));
            }
        };
        this.__preparedStmtOfSetNewName = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Every row matching both transitionId and transitionType gets the new name; if no
                // row matches, nothing changes and no error is raised.
                return "UPDATE cached_transition_info SET name =? WHERE transitionId =? AND transitionType =?";
            }
        };
        this.__preparedStmtOfSetNewNotes = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE cached_transition_info SET notes =? WHERE transitionId =? AND transitionType =?";
            }
        };
    }

    @Override
    public Object addTransitionInfo(final CachedTransitionInfo cachedTransitionInfoDao, Continuation<? super Unit> $completion) {
        // The Callable wraps the insert in a transaction; if OR ABORT rejects the row,
        // setTransactionSuccessful is skipped and the finally block rolls the insert back.
        return d_2.z(this.__db, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                TransitionInfoDao_Impl.this.__db.beginTransaction();
                try {
                    TransitionInfoDao_Impl.this.__insertionAdapterOfCachedTransitionInfo.insert(cachedTransitionInfoDao);
                    TransitionInfoDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TransitionInfoDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object setNewName(final int transitionId, final String newName, final CachedTransitionType type, Continuation<? super Unit> $completion) {
        return d_2.z(this.__db, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is taken before binding and handed back in the finally
                // block, even when binding or the update throws.
                androidx.sqlite.db.SupportSQLiteStatement _stmt = TransitionInfoDao_Impl.this.__preparedStmtOfSetNewName.acquire();
                // A null newName clears the column, because bindNull writes SQL NULL where
                // bindString would reject null.
                if (newName == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, newName);
                }
                // Binding order follows the placeholders in the UPDATE text: 1 is the name, 2 the
                // transitionId and 3 the converted type.
                _stmt.bindLong(2, transitionId);
                _stmt.bindLong(3, __transitionTypeConverter.fromCachedTransitionType(type));
                TransitionInfoDao_Impl.this.__db.beginTransaction();
                try {
                    // The affected-row count is discarded, so callers cannot tell an update of
                    // zero rows from a successful one.
                    _stmt.executeUpdateDelete();
                    TransitionInfoDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TransitionInfoDao_Impl.this.__db.endTransaction();
                    // Release runs after endTransaction so the statement is not returned to the
                    // pool while the transaction still uses it.
                    TransitionInfoDao_Impl.this.__preparedStmtOfSetNewName.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object setNewNotes(final int transitionId, final String newNotes, final CachedTransitionType type, Continuation<? super Unit> $completion) {
        return d_2.z(this.__db, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Same flow as setNewName, but for the notes column: bind notes, id and type,
                // update in a transaction, then release the shared statement.
                androidx.sqlite.db.SupportSQLiteStatement _stmt = TransitionInfoDao_Impl.this.__preparedStmtOfSetNewNotes.acquire();
                // A null newNotes writes SQL NULL into the notes column.
                if (newNotes == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, newNotes);
                }
                _stmt.bindLong(2, transitionId);
                _stmt.bindLong(3, __transitionTypeConverter.fromCachedTransitionType(type));
                TransitionInfoDao_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    TransitionInfoDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TransitionInfoDao_Impl.this.__db.endTransaction();
                    TransitionInfoDao_Impl.this.__preparedStmtOfSetNewNotes.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Flow<List<CachedTransitionInfo>> getTransitionInfos(CachedTransitionType type) {
        // The query declares one argument slot, which is filled at once with the converted type so
        // every run of the Callable reuses the same bound query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cached_transition_info WHERE transitionType =?", 1);
        _statement.bindLong(1, __transitionTypeConverter.fromCachedTransitionType(type));
        // The only table named here is cached_transition_info; the Callable below is the code that
        // reads it.
        return d_2.v(this.__db, false, new String[]{"cached_transition_info"}, new Callable<List<CachedTransitionInfo>>() {
            @Override
            public List<CachedTransitionInfo> call() throws Exception {
                // Each call opens a fresh cursor over the same bound statement and closes it in
                // finally, so the Callable can run more than once.
                Cursor _cursor = androidx.room.util.DBUtil.query(TransitionInfoDao_Impl.this.__db, _statement, false);
                try {
                    // Column positions are looked up by name on every run; getColumnIndexOrThrow
                    // throws if the result lacks a column, e.g. after the schema changes without
                    // this code changing with it.
                    int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfTransitionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "transitionId");
                    int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfNotes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
                    int _cursorIndexOfTransitionType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "transitionType");
                    // The list is sized to the row count up front; with no matching rows, an empty
                    // list is returned, never null.
                    List<CachedTransitionInfo> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpName;
                        String _tmpNotes;
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        int _tmpTransitionId = _cursor.getInt(_cursorIndexOfTransitionId);
                        // A NULL name is kept as null rather than read as an empty string.
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        if (_cursor.isNull(_cursorIndexOfNotes)) {
                            _tmpNotes = null;
                        } else {
                            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                        }
                        // The stored integer is turned back into a CachedTransitionType by the
                        // same converter used for writing.
                        CachedTransitionInfo _item = new CachedTransitionInfo(_tmpId, _tmpTransitionId, _tmpName, _tmpNotes, __transitionTypeConverter.toCachedTransitionType(_cursor.getInt(_cursorIndexOfTransitionType)));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The bound statement is released only here, not in call, because call leaves it open
            // for later runs.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object getTransitionInfoBy(int transitionId, CachedTransitionType type, Continuation<? super CachedTransitionInfo> $completion) {
        // Two placeholders: transitionId is bound directly below, and the converted type is bound
        // through the g6_2 helper.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cached_transition_info WHERE transitionId =? AND transitionType =?", 2);
        _statement.bindLong(1, transitionId);
        // binds the second argument and creates the cancellation signal for the query
        CancellationSignal _cancellationSignal = g6_2.e(_statement, 2, __transitionTypeConverter.fromCachedTransitionType(type));
        return d_2.A(this.__db, false, _cancellationSignal, new Callable<CachedTransitionInfo>() {
            @Override
            public CachedTransitionInfo call() throws Exception {
                // This stays null when no row matches, so the caller receives null for an unknown
                // (transitionId, type) pair.
                CachedTransitionInfo _result = null;
                Cursor _cursor = androidx.room.util.DBUtil.query(TransitionInfoDao_Impl.this.__db, _statement, false);
                try {
                    int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfTransitionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "transitionId");
                    int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfNotes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
                    int _cursorIndexOfTransitionType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "transitionType");
                    // Only the first row is read; if several rows share the pair, the rest are
                    // ignored.
                    if (_cursor.moveToFirst()) {
                        String _tmpName;
                        String _tmpNotes;
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        int _tmpTransitionId = _cursor.getInt(_cursorIndexOfTransitionId);
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        if (_cursor.isNull(_cursorIndexOfNotes)) {
                            _tmpNotes = null;
                        } else {
                            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                        }
                        _result = new CachedTransitionInfo(_tmpId, _tmpTransitionId, _tmpName, _tmpNotes, __transitionTypeConverter.toCachedTransitionType(_cursor.getInt(_cursorIndexOfTransitionType)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Unlike the Flow query, this statement is used once, so it is released right
                    // after its cursor is closed.
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object isExists(int transitionId, CachedTransitionType type, Continuation<? super Boolean> $completion) {
        // SELECT EXISTS always yields one row holding 0 or 1, so the result depends only on
        // whether a matching row exists.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM cached_transition_info WHERE transitionId = ? AND transitionType =?)", 2);
        _statement.bindLong(1, transitionId);
        // binds the second argument and creates the cancellation signal for the query
        CancellationSignal _cancellationSignal = g6_2.e(_statement, 2, __transitionTypeConverter.fromCachedTransitionType(type));
        return d_2.A(this.__db, false, _cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The Boolean stays null only if no row came back or the column was NULL, neither
                // of which the EXISTS query produces.
                Boolean _result = null;
                Cursor _cursor = androidx.room.util.DBUtil.query(TransitionInfoDao_Impl.this.__db, _statement, false);
                try {
                    if (_cursor.moveToFirst()) {
                        Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = Integer.valueOf(_cursor.getInt(0));
                        }
                        if (_tmp != null) {
                            // Any nonzero value means a match, e.g. 1 gives TRUE and 0 gives
                            // FALSE.
                            _result = Boolean.valueOf(_tmp.intValue() != 0);
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns an empty list, so no converter classes are reported for this DAO.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

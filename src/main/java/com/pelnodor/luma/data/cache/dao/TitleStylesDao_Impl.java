/*
 * Stores and reads title styles in the title_styles table. On write it flattens each style's face,
 * edge, shadow and scale attribute groups into prefixed columns, and on read it rebuilds those
 * groups from the same columns. Writes use one insertion adapter and three shared update or delete
 * statements, all built once in the constructor. Each write runs in its own transaction that is
 * marked successful only after the statement returns, so an exception rolls it back. Blocking
 * reads take a pooled query, bind it, read the cursor and return the query in a finally block,
 * while selectAll gives a callable to d_2.v and keeps its query until that callable is finalized.
 */
package com.pelnodor.luma.data.cache.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.pelnodor.luma.data.cache.model.title.CachedTitleStyle;
import com.pelnodor.luma.data.cache.model.title.EdgeAttributes;
import com.pelnodor.luma.data.cache.model.title.FaceAttributes;
import com.pelnodor.luma.data.cache.model.title.ScaleAttributes;
import com.pelnodor.luma.data.cache.model.title.ShadowAttributes;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

public final class TitleStylesDao_Impl implements TitleStylesDao {
    /**
     * Database that every statement, transaction and query of this DAO runs against; the anonymous
     * adapters and shared statements below are built on this same instance.
     */
    private final RoomDatabase __db;
    /**
     * Binds all 18 columns of one CachedTitleStyle into the insert statement; it is built once and
     * used by every call to insert.
     */
    private final EntityInsertionAdapter __insertionAdapterOfCachedTitleStyle;
    /**
     * Each shared statement holds one compiled UPDATE or DELETE, and callers must acquire it, bind
     * it, execute it and release it; releasing it hands it back so the next acquire can use it
     * again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    private final SharedSQLiteStatement __preparedStmtOfUpdateFileUri;
    private final SharedSQLiteStatement __preparedStmtOfUpdateName;

    public TitleStylesDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCachedTitleStyle = new EntityInsertionAdapter<CachedTitleStyle>(__db) {
            @Override
            public String createQuery() {
                // An id of 0 is stored as NULL so that a new row id is generated
                return "INSERT OR ABORT INTO `title_styles` (`id`,`name`,`custom`,`fileUri`,`face_color`,`face_opacity`,`edge_color`,`edge_opacity`,`edge_width`,`shadow_color`,`shadow_opacity`,`shadow_degrees`,`shadow_distance`,`shadow_blur`,`scale_rotation`,`scale_percent`,`scale_percent_x`,`scale_percent_y`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CachedTitleStyle value) {
                // A nonzero id is inserted exactly as given, so reusing an id that already exists
                // makes the OR ABORT insert fail rather than overwrite the stored row.
                statement.bindLong(1, value.getId());
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                // The boolean is stored as 1 or 0, and both read paths turn any nonzero value back
                // into true.
                statement.bindLong(3, value.isCustom() ? 1L : 0L);
                if (value.getFileUri() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getFileUri());
                }
                // Each attribute group fills a fixed run of placeholders: face 5–6, edge 7–9,
                // shadow 10–14 and scale 15–18. A null group writes NULL into every column of its
                // run. The bind order must stay in step with the column list in createQuery, or
                // values land in the wrong columns.
                FaceAttributes _tmpFaceAttributes = value.getFaceAttributes();
                if (_tmpFaceAttributes != null) {
                    statement.bindLong(5, _tmpFaceAttributes.getColor());
                    statement.bindLong(6, _tmpFaceAttributes.getOpacity());
                } else {
                    statement.bindNull(5);
                    statement.bindNull(6);
                }
                EdgeAttributes _tmpEdgeAttributes = value.getEdgeAttributes();
                if (_tmpEdgeAttributes != null) {
                    statement.bindLong(7, _tmpEdgeAttributes.getColor());
                    statement.bindLong(8, _tmpEdgeAttributes.getOpacity());
                    statement.bindLong(9, _tmpEdgeAttributes.getWidth());
                } else {
                    statement.bindNull(7);
                    statement.bindNull(8);
                    statement.bindNull(9);
                }
                ShadowAttributes _tmpShadowAttributes = value.getShadowAttributes();
                if (_tmpShadowAttributes != null) {
                    statement.bindLong(10, _tmpShadowAttributes.getColor());
                    statement.bindLong(11, _tmpShadowAttributes.getOpacity());
                    // The angle from getAngleDegress is bound as a double, but both read paths
                    // load shadow_degrees back with getFloat.
                    statement.bindDouble(12, _tmpShadowAttributes.getAngleDegress());
                    statement.bindLong(13, _tmpShadowAttributes.getDistance());
                    statement.bindLong(14, _tmpShadowAttributes.getBlur());
                } else {
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                }
                ScaleAttributes _tmpScaleAttributes = value.getScaleAttributes();
                if (_tmpScaleAttributes != null) {
                    statement.bindDouble(15, _tmpScaleAttributes.getRotationDegress());
                    statement.bindDouble(16, _tmpScaleAttributes.getScalePercent());
                    statement.bindDouble(17, _tmpScaleAttributes.getScaleXPercent());
                    statement.bindDouble(18, _tmpScaleAttributes.getScaleYPercent());
                    // The early return skips the four NULL bindings below, so they run only when
                    // the scale group is null.
                    return;
                }
                statement.bindNull(15);
                statement.bindNull(16);
                statement.bindNull(17);
                statement.bindNull(18);
            }
        };
        this.__preparedStmtOfUpdateName = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Sets only the name of the row whose id matches; an id that matches nothing
                // changes no row and raises no error.
                return "UPDATE title_styles SET name = ? WHERE id=?";
            }
        };
        this.__preparedStmtOfUpdateFileUri = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE title_styles SET fileUri = ? WHERE id=?";
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM title_styles WHERE id=?";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // com.pelnodor.luma.data.cache.dao.TitleStylesDao
    public long insert(CachedTitleStyle style) {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls the insert back.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the SQLite row id of the inserted row, which is the newly generated id when
            // the style's id was 0.
            long _result = this.__insertionAdapterOfCachedTitleStyle.insertAndReturnId(style);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.pelnodor.luma.data.cache.dao.TitleStylesDao
    public void updateName(int id, String name) {
        this.__db.assertNotSuspendingTransaction();
        // The statement is bound before the transaction opens. It is released in the finally block
        // after endTransaction, so it goes back even when the update throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateName.acquire();
        if (name == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, name);
        }
        _stmt.bindLong(2, id);
        this.__db.beginTransaction();
        try {
            // The count of affected rows is ignored, so a caller cannot tell whether the id
            // existed.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateName.release(_stmt);
        }
    }

    /**
     * Works like updateName on the fileUri column; passing null stores NULL and clears the file
     * reference.
     */
    @Override // com.pelnodor.luma.data.cache.dao.TitleStylesDao
    public void updateFileUri(int id, String fileUri) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateFileUri.acquire();
        if (fileUri == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, fileUri);
        }
        _stmt.bindLong(2, id);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateFileUri.release(_stmt);
        }
    }

    /**
     * Removes the row with this id. Deleting an id that no row has runs without error and changes
     * nothing.
     */
    @Override // com.pelnodor.luma.data.cache.dao.TitleStylesDao
    public void delete(int id) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDelete.acquire();
        _stmt.bindLong(1, id);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDelete.release(_stmt);
        }
    }

    /**
     * Reports whether any style already has exactly this name. A null name binds NULL, and name =
     * NULL is never true in SQL, so isExist(null) returns false even if some rows have a NULL
     * name.
     */
    @Override // com.pelnodor.luma.data.cache.dao.TitleStylesDao
    public boolean isExist(String name) {
        boolean _result;
        boolean z = false;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT * FROM title_styles WHERE name=? LIMIT 1)", 1);
        if (name == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, name);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            // EXISTS always yields exactly one row holding 0 or 1, so the fallback to false
            // applies only if the cursor were empty.
            if (_cursor.moveToFirst()) {
                int tmp = _cursor.getInt(0);
                _result = tmp != 0;
            } else {
                _result = z;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the style with this id, or null when no row matches.
     */
    @Override // com.pelnodor.luma.data.cache.dao.TitleStylesDao
    public CachedTitleStyle selectById(int id) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM title_styles WHERE id=?", 1);
        _statement.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            // Column indexes are looked up by name, so if any of these columns is missing from the
            // table this throws before a row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
            int _cursorIndexOfFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUri");
            int _cursorIndexOfFaceColor = CursorUtil.getColumnIndexOrThrow(_cursor, "face_color");
            int _cursorIndexOfFaceOpacity = CursorUtil.getColumnIndexOrThrow(_cursor, "face_opacity");
            int _cursorIndexOfEdgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "edge_color");
            int _cursorIndexOfEdgeOpacity = CursorUtil.getColumnIndexOrThrow(_cursor, "edge_opacity");
            int _cursorIndexOfEdgeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "edge_width");
            int _cursorIndexOfShadowColor = CursorUtil.getColumnIndexOrThrow(_cursor, "shadow_color");
            int _cursorIndexOfShadowOpacity = CursorUtil.getColumnIndexOrThrow(_cursor, "shadow_opacity");
            int _cursorIndexOfShadowDegrees = CursorUtil.getColumnIndexOrThrow(_cursor, "shadow_degrees");
            int _cursorIndexOfShadowDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "shadow_distance");
            int _cursorIndexOfShadowBlur = CursorUtil.getColumnIndexOrThrow(_cursor, "shadow_blur");
            int _cursorIndexOfScaleRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "scale_rotation");
            int _cursorIndexOfScalePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "scale_percent");
            int _cursorIndexOfScalePercentX = CursorUtil.getColumnIndexOrThrow(_cursor, "scale_percent_x");
            int _cursorIndexOfScalePercentY = CursorUtil.getColumnIndexOrThrow(_cursor, "scale_percent_y");
            CachedTitleStyle _result = null;
            if (_cursor.moveToFirst()) {
                // The four attribute objects are always built from their columns with no null
                // check, unlike name and fileUri. A row whose group columns were written as NULL
                // therefore reads back with non-null attribute objects. The constructor takes
                // fileUri last, after the scale group, even though it is the fourth column.
                _result = new CachedTitleStyle(_cursor.getInt(_cursorIndexOfId), !_cursor.isNull(_cursorIndexOfName) ? _cursor.getString(_cursorIndexOfName) : null, _cursor.getInt(_cursorIndexOfCustom) != 0, new FaceAttributes(_cursor.getInt(_cursorIndexOfFaceColor), _cursor.getInt(_cursorIndexOfFaceOpacity)), new EdgeAttributes(_cursor.getInt(_cursorIndexOfEdgeColor), _cursor.getInt(_cursorIndexOfEdgeOpacity), _cursor.getInt(_cursorIndexOfEdgeWidth)), new ShadowAttributes(_cursor.getInt(_cursorIndexOfShadowColor), _cursor.getInt(_cursorIndexOfShadowOpacity), _cursor.getFloat(_cursorIndexOfShadowDegrees), _cursor.getInt(_cursorIndexOfShadowDistance), _cursor.getInt(_cursorIndexOfShadowBlur)), new ScaleAttributes(_cursor.getFloat(_cursorIndexOfScaleRotation), _cursor.getFloat(_cursorIndexOfScalePercent), _cursor.getFloat(_cursorIndexOfScalePercentX), _cursor.getFloat(_cursorIndexOfScalePercentY)), !_cursor.isNull(_cursorIndexOfFileUri) ? _cursor.getString(_cursorIndexOfFileUri) : null);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns null both when no row has this id and when the row's fileUri is NULL, and the caller
     * cannot tell the two cases apart.
     */
    @Override // com.pelnodor.luma.data.cache.dao.TitleStylesDao
    public String selectFileUri(int id) {
        String _result;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT fileUri FROM title_styles WHERE id=?", 1);
        _statement.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            // Reads column 0 directly, because the query selects only fileUri.
            if (!_cursor.moveToFirst() || _cursor.isNull(0)) {
                _result = null;
            } else {
                _result = _cursor.getString(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override // com.pelnodor.luma.data.cache.dao.TitleStylesDao
    public Flow selectAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM title_styles", 0);
        // The returned Flow is whatever d_2.v gives back for this database, the title_styles table
        // name and the callable below.
        return com.bumptech.glide.d_2.v(this.__db, false, new String[]{"title_styles"}, new Callable<List<CachedTitleStyle>>() {
            @Override // java.util.concurrent.Callable
            public List<CachedTitleStyle> call() {
                Cursor _cursor = DBUtil.query(TitleStylesDao_Impl.this.__db, _statement, false);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfId3 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
                    int _cursorIndexOfId4 = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUri");
                    int _cursorIndexOfId5 = CursorUtil.getColumnIndexOrThrow(_cursor, "face_color");
                    int _cursorIndexOfId6 = CursorUtil.getColumnIndexOrThrow(_cursor, "face_opacity");
                    int _cursorIndexOfId7 = CursorUtil.getColumnIndexOrThrow(_cursor, "edge_color");
                    int _cursorIndexOfId8 = CursorUtil.getColumnIndexOrThrow(_cursor, "edge_opacity");
                    int _cursorIndexOfId9 = CursorUtil.getColumnIndexOrThrow(_cursor, "edge_width");
                    int _cursorIndexOfId10 = CursorUtil.getColumnIndexOrThrow(_cursor, "shadow_color");
                    int _cursorIndexOfId11 = CursorUtil.getColumnIndexOrThrow(_cursor, "shadow_opacity");
                    int _cursorIndexOfId12 = CursorUtil.getColumnIndexOrThrow(_cursor, "shadow_degrees");
                    int _cursorIndexOfId13 = CursorUtil.getColumnIndexOrThrow(_cursor, "shadow_distance");
                    int _cursorIndexOfId14 = CursorUtil.getColumnIndexOrThrow(_cursor, "shadow_blur");
                    int _cursorIndexOfId15 = CursorUtil.getColumnIndexOrThrow(_cursor, "scale_rotation");
                    int _cursorIndexOfId16 = CursorUtil.getColumnIndexOrThrow(_cursor, "scale_percent");
                    int _cursorIndexOfId17 = CursorUtil.getColumnIndexOrThrow(_cursor, "scale_percent_x");
                    int _cursorIndexOfId18 = CursorUtil.getColumnIndexOrThrow(_cursor, "scale_percent_y");
                    // The list is sized to the row count up front. moveToNext starts before the
                    // first row, so an empty table gives an empty list, never null.
                    List<CachedTitleStyle> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Each row maps to a CachedTitleStyle exactly as in selectById, including
                        // the attribute objects built without null checks and fileUri passed last.
                        CachedTitleStyle _item = new CachedTitleStyle(_cursor.getInt(_cursorIndexOfId), !_cursor.isNull(_cursorIndexOfId2) ? _cursor.getString(_cursorIndexOfId2) : null, _cursor.getInt(_cursorIndexOfId3) != 0, new FaceAttributes(_cursor.getInt(_cursorIndexOfId5), _cursor.getInt(_cursorIndexOfId6)), new EdgeAttributes(_cursor.getInt(_cursorIndexOfId7), _cursor.getInt(_cursorIndexOfId8), _cursor.getInt(_cursorIndexOfId9)), new ShadowAttributes(_cursor.getInt(_cursorIndexOfId10), _cursor.getInt(_cursorIndexOfId11), _cursor.getFloat(_cursorIndexOfId12), _cursor.getInt(_cursorIndexOfId13), _cursor.getInt(_cursorIndexOfId14)), new ScaleAttributes(_cursor.getFloat(_cursorIndexOfId15), _cursor.getFloat(_cursorIndexOfId16), _cursor.getFloat(_cursorIndexOfId17), _cursor.getFloat(_cursorIndexOfId18)), !_cursor.isNull(_cursorIndexOfId4) ? _cursor.getString(_cursorIndexOfId4) : null);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the statement stays bound for later calls.
                    _cursor.close();
                }
            }

            // The query is reused on every emission and released only with the callable
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}

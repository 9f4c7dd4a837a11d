/*
 * Reads the title_shapes table as CachedTitleShape objects. Each row's stored path string is
 * turned into the shape's path value by a ShapePathConverter that the DAO owns. The only query is
 * selectAll, which returns whatever d_2.v builds from the database, the table name and a callable
 * that maps every row.
 */
package com.pelnodor.luma.data.cache.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.pelnodor.luma.data.cache.converter.ShapePathConverter;
import com.pelnodor.luma.data.cache.model.title.CachedTitleShape;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

public final class TitlesShapesDao_Impl implements TitlesShapesDao {
    private final RoomDatabase __db;
    /**
     * One converter instance is created with the DAO and is used for every row in every selectAll
     * call.
     */
    private final ShapePathConverter __shapePathConverter = new ShapePathConverter();

    public TitlesShapesDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // com.pelnodor.luma.data.cache.dao.TitlesShapesDao
    public Flow selectAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM title_shapes", 0);
        return com.bumptech.glide.d_2.v(this.__db, false, new String[]{"title_shapes"}, new Callable<List<CachedTitleShape>>() {
            @Override // java.util.concurrent.Callable
            public List<CachedTitleShape> call() {
                Cursor _cursor = DBUtil.query(TitlesShapesDao_Impl.this.__db, _statement, false);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfId3 = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    // The list is sized to the row count up front, and an empty table gives an
                    // empty list.
                    List<CachedTitleShape> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // A NULL path column is passed to decode as null, so whatever path the
                        // shape gets in that case depends on ShapePathConverter.
                        CachedTitleShape _item = new CachedTitleShape(_cursor.getInt(_cursorIndexOfId), !_cursor.isNull(_cursorIndexOfId2) ? _cursor.getString(_cursorIndexOfId2) : null, TitlesShapesDao_Impl.this.__shapePathConverter.decode(!_cursor.isNull(_cursorIndexOfId3) ? _cursor.getString(_cursorIndexOfId3) : null));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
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

/*
 * Stores and reads title images in the title_images table, mapping each CachedTitleImage to an id,
 * name, path and custom flag. insert writes one image in its own transaction and replaces any row
 * that clashes with it. update rewrites a batch of existing rows by id inside one transaction, and
 * d_2.z runs that work together with the given $completion. getAll reads the whole table once
 * through d_2.A with a cancellation signal and frees its query after that read. selectAll gives
 * d_2.v a callable that keeps its query until the callable is finalized.
 */
package com.pelnodor.luma.data.cache.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.Unit;

import com.pelnodor.luma.data.cache.model.title.CachedTitleImage;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

public final class TitlesImagesDao_Impl implements TitlesImagesDao {
    private final RoomDatabase __db;
    /**
     * Writes a single image with INSERT OR REPLACE; used only by insert.
     */
    private final EntityInsertionAdapter __insertionAdapterOfCachedTitleImage;
    /**
     * Rewrites an existing row, matched by id, with the image's current values; used by update for
     * each item in the list.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfCachedTitleImage;

    public TitlesImagesDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCachedTitleImage = new EntityInsertionAdapter<CachedTitleImage>(__db) {
            @Override
            public String createQuery() {
                // The id is bound exactly as given, with no nullif, so an id of 0 is stored as 0.
                // OR REPLACE settles a key clash by deleting the old row and inserting this one,
                // so a repeated insert does not fail.
                return "INSERT OR REPLACE INTO `title_images` (`id`,`name`,`path`,`custom`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CachedTitleImage value) {
                statement.bindLong(1, value.getId());
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.getPath() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPath());
                }
                // The custom flag is stored as 1 or 0; both reads turn any nonzero value back into
                // true.
                statement.bindLong(4, value.isCustom() ? 1L : 0L);
            }
        };
        this.__updateAdapterOfCachedTitleImage = new EntityDeletionOrUpdateAdapter<CachedTitleImage>(__db) {
            @Override
            public String createQuery() {
                // The id fills both the SET clause and the WHERE clause (placeholders 1 and 5), so
                // each image updates the row that has its own id. An image whose id matches no row
                // changes nothing, and OR ABORT makes a constraint clash throw.
                return "UPDATE OR ABORT `title_images` SET `id` = ?,`name` = ?,`path` = ?,`custom` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CachedTitleImage value) {
                statement.bindLong(1, value.getId());
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.getPath() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPath());
                }
                statement.bindLong(4, value.isCustom() ? 1L : 0L);
                statement.bindLong(5, value.getId());
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // com.pelnodor.luma.data.cache.dao.TitlesImagesDao
    public void insert(CachedTitleImage rawData) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // If the adapter throws, the transaction is never marked successful and endTransaction
            // rolls the insert back.
            this.__insertionAdapterOfCachedTitleImage.insert(rawData);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.pelnodor.luma.data.cache.dao.TitlesImagesDao
    public Object update(final List<CachedTitleImage> value, Continuation<? super Unit> $completion) {
        return com.bumptech.glide.d_2.z(this.__db, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                TitlesImagesDao_Impl.this.__db.beginTransaction();
                try {
                    // All images in the list are updated inside one transaction, so if any update
                    // throws, none of them remain applied. An empty list commits with nothing
                    // changed.
                    TitlesImagesDao_Impl.this.__updateAdapterOfCachedTitleImage.handleMultiple(value);
                    TitlesImagesDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TitlesImagesDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override // com.pelnodor.luma.data.cache.dao.TitlesImagesDao
    public Object getAll(Continuation<? super List<CachedTitleImage>> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM title_images", 0);
        // The cancellation signal goes to d_2.A together with the callable, while the query inside
        // the callable is opened without it.
        CancellationSignal _cancellationSignal = new CancellationSignal();
        return com.bumptech.glide.d_2.A(this.__db, false, _cancellationSignal, new Callable<List<CachedTitleImage>>() {
            @Override // java.util.concurrent.Callable
            public List<CachedTitleImage> call() {
                Cursor _cursor = DBUtil.query(TitlesImagesDao_Impl.this.__db, _statement, false);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfId3 = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfId4 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
                    List<CachedTitleImage> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Name and path may be NULL and come back as null, and custom reads any
                        // nonzero value as true.
                        CachedTitleImage _item = new CachedTitleImage(_cursor.getInt(_cursorIndexOfId), !_cursor.isNull(_cursorIndexOfId2) ? _cursor.getString(_cursorIndexOfId2) : null, !_cursor.isNull(_cursorIndexOfId3) ? _cursor.getString(_cursorIndexOfId3) : null, _cursor.getInt(_cursorIndexOfId4) != 0);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Unlike in selectAll, the statement goes back to the pool right after this
                    // read, so this callable serves one read only.
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override // com.pelnodor.luma.data.cache.dao.TitlesImagesDao
    public Flow selectAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM title_images", 0);
        return com.bumptech.glide.d_2.v(this.__db, false, new String[]{"title_images"}, new Callable<List<CachedTitleImage>>() {
            @Override // java.util.concurrent.Callable
            public List<CachedTitleImage> call() {
                Cursor _cursor = DBUtil.query(TitlesImagesDao_Impl.this.__db, _statement, false);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfId3 = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfId4 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
                    List<CachedTitleImage> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        CachedTitleImage _item = new CachedTitleImage(_cursor.getInt(_cursorIndexOfId), !_cursor.isNull(_cursorIndexOfId2) ? _cursor.getString(_cursorIndexOfId2) : null, !_cursor.isNull(_cursorIndexOfId3) ? _cursor.getString(_cursorIndexOfId3) : null, _cursor.getInt(_cursorIndexOfId4) != 0);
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

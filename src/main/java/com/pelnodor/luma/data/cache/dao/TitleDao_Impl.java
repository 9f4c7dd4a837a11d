/*
 * Implements TitleDao with blocking calls on a RoomDatabase. Each write asserts it is not in a
 * suspending transaction, opens a transaction, runs its statement and commits, ending the
 * transaction in finally so that an exception rolls it back. Insert and delete use entity adapters
 * built once in the constructor. Name and fileUri updates reuse shared statements acquired and
 * released per call, while notes updates and list deletions compile a fresh statement. Reads take
 * a pooled RoomSQLiteQuery, map cursor columns by name into CachedTitle, and release the cursor
 * and query when done.
 */
package com.pelnodor.luma.data.cache.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelnodor.luma.data.cache.converter.ProjectColorConverter;
import com.pelnodor.luma.data.cache.converter.TitleConverter;
import com.pelnodor.luma.data.cache.model.title.CachedTitle;
import com.pelnodor.luma.domain.entity.project.color.ColorTag;
import com.pelnodor.luma.domain.entity.title.TitleLayer;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the titles table (see LumaDB_Impl for its columns): the layers are stored as JSON
 * text through TitleConverter and the colour tag through ProjectColorConverter. Every value is
 * bound as a statement parameter.
 */
public final class TitleDao_Impl implements TitleDao {
  private final RoomDatabase __db;

  /**
   * Writes all eight columns of one title; bind fills the placeholders in the order createQuery
   * gives them.
   */
  private final EntityInsertionAdapter<CachedTitle> __insertionAdapterOfCachedTitle;

  /**
   * Deletes by id alone, so the other fields of the given title play no part.
   */
  private final EntityDeletionOrUpdateAdapter<CachedTitle> __deletionAdapterOfCachedTitle;

  /**
   * acquire hands out a reused compiled statement, and release gives it back for the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFileUri;

  /**
   * Turns the layer list into the text of the layers column and back.
   */
  private final TitleConverter __titleConverter = new TitleConverter();

  /**
   * Turns a ColorTag into the text of the colorTag column and back.
   */
  private final ProjectColorConverter __projectColorConverter = new ProjectColorConverter();

  public TitleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR ABORT means inserting an id that already exists fails with a constraint error rather than
    // replacing the row.
    this.__insertionAdapterOfCachedTitle = new EntityInsertionAdapter<CachedTitle>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) lets SQLite assign the id of a new title (id 0).
        return "INSERT OR ABORT INTO `titles` (`id`,`name`,`layers`,`custom`,`fileName`,`notes`,`colorTag`,`fileUri`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CachedTitle entity) {
        // Example: a title with id 5 binds 5; if row 5 already exists, the insert aborts.
        statement.bindLong(1, entity.getId());
        // bindString takes no null, so name, layers text, file name, notes and colour text must
        // all be non-null; only fileUri has a null branch.
        statement.bindString(2, entity.getName());
        statement.bindString(3, __titleConverter.toDb(entity.getTitleLayers()));
        // SQLite has no boolean type, so custom is stored as 1 or 0 and read back as nonzero.
        statement.bindLong(4, entity.isCustom() ? 1 : 0);
        statement.bindString(5, entity.getFileName());
        statement.bindString(6, entity.getNotes());
        statement.bindString(7, __projectColorConverter.fromProjectColor(entity.getColorTag()));
        // fileUri may be null and is then bound as NULL; the reads turn a NULL back into null.
        if (entity.getFileUri() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getFileUri());
        }
      }
    };
    this.__deletionAdapterOfCachedTitle = new EntityDeletionOrUpdateAdapter<CachedTitle>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `titles` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CachedTitle entity) {
        // The id is the only parameter; a title with no matching row deletes nothing.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE titles SET name = ? WHERE id=?";
      }
    };
    this.__preparedStmtOfUpdateFileUri = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE titles SET fileUri = ? WHERE id=?";
      }
    };
  }

  @Override
  public long insert(final CachedTitle title) {
    // Fails fast when called inside a suspending Room transaction, which this blocking call cannot
    // join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted row; a failed insert throws before the commit is marked.
      final long _result = __insertionAdapterOfCachedTitle.insertAndReturnId(title);
      // Without this mark, endTransaction rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CachedTitle title) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCachedTitle.handle(title);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateName(final int id, final String name) {
    __db.assertNotSuspendingTransaction();
    // Values are bound before the transaction starts: index 1 is the new name and index 2 the id,
    // in the SQL's order.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateName.acquire();
    _stmt.bindString(1, name);
    _stmt.bindLong(2, id);
    __db.beginTransaction();
    try {
      // Touches the row with this id, or no row if none matches; the changed-row count is dropped.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Given back after the transaction ends, so the next call can reuse the compiled statement.
      __preparedStmtOfUpdateName.release(_stmt);
    }
  }

  @Override
  public void updateNotes(final int id, final String notes) {
    __db.assertNotSuspendingTransaction();
    // Compiled anew on each call instead of coming from a shared statement like the name update.
    final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE titles SET notes = ? WHERE id=?");
    _stmt.bindString(1, notes);
    _stmt.bindLong(2, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFileUri(final int id, final String fileUri) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFileUri.acquire();
    // bindString takes no null, so the new fileUri must be non-null here even though the column
    // accepts NULL.
    _stmt.bindString(1, fileUri);
    _stmt.bindLong(2, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFileUri.release(_stmt);
    }
  }

  @Override
  public boolean isExist(final String name) {
    // EXISTS yields one row holding 1 or 0, and LIMIT 1 stops the inner scan at the first match.
    final String _sql = "SELECT EXISTS (SELECT * FROM titles WHERE name=? LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, name);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Example: two titles named Intro still give 1, so true; no match gives 0, so false.
      return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
    } finally {
      _cursor.close();
      // Returns the pooled query so another call can acquire it.
      _statement.release();
    }
  }

  /** Every title as a flow that emits again when the titles table changes (Room's CoroutinesRoom.createFlow). */
  @Override
  public kotlinx.coroutines.flow.Flow<List<CachedTitle>> selectAll() {
    final String _sql = "SELECT * FROM titles";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs each query outside a transaction; the array lists the tables whose writes make
    // the flow query again.
    return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[] {"titles"}, new java.util.concurrent.Callable<List<CachedTitle>>() {
      @Override
      public List<CachedTitle> call() {
        // Runs once per emission, reusing the same bound query each time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name on each run, so column order in SELECT * does not
          // matter; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLayers = CursorUtil.getColumnIndexOrThrow(_cursor, "layers");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfColorTag = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTag");
          final int _cursorIndexOfFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUri");
          // Sized to the row count so the list never has to grow while filling.
          final List<CachedTitle> _result = new java.util.ArrayList<>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName = _cursor.getString(_cursorIndexOfName);
            final List<TitleLayer> _tmpTitleLayers = __titleConverter.fromDb(_cursor.getString(_cursorIndexOfLayers));
            final boolean _tmpIsCustom = _cursor.getInt(_cursorIndexOfCustom) != 0;
            final String _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            final String _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            final ColorTag _tmpColorTag = __projectColorConverter.toProjectColor(_cursor.getString(_cursorIndexOfColorTag));
            // The isNull check keeps a NULL fileUri as null.
            final String _tmpFileUri = _cursor.isNull(_cursorIndexOfFileUri) ? null : _cursor.getString(_cursorIndexOfFileUri);
            _result.add(new CachedTitle(_tmpId, _tmpName, _tmpTitleLayers, _tmpIsCustom, _tmpFileName, _tmpNotes, _tmpColorTag, _tmpFileUri));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when this callable is finalized, since the flow may run it
        // again on each change.
        _statement.release();
      }
    });
  }

  @Override
  public CachedTitle getTitle(final int id) {
    final String _sql = "SELECT * FROM titles WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLayers = CursorUtil.getColumnIndexOrThrow(_cursor, "layers");
      final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfColorTag = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTag");
      final int _cursorIndexOfFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUri");
      // No row with this id gives null; the column lookups above still run, so a schema mismatch
      // throws first.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      final int _tmpId = _cursor.getInt(_cursorIndexOfId);
      final String _tmpName = _cursor.getString(_cursorIndexOfName);
      final List<TitleLayer> _tmpTitleLayers = __titleConverter.fromDb(_cursor.getString(_cursorIndexOfLayers));
      final boolean _tmpIsCustom = _cursor.getInt(_cursorIndexOfCustom) != 0;
      final String _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
      final String _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
      final ColorTag _tmpColorTag = __projectColorConverter.toProjectColor(_cursor.getString(_cursorIndexOfColorTag));
      final String _tmpFileUri = _cursor.isNull(_cursorIndexOfFileUri) ? null : _cursor.getString(_cursorIndexOfFileUri);
      return new CachedTitle(_tmpId, _tmpName, _tmpTitleLayers, _tmpIsCustom, _tmpFileName, _tmpNotes, _tmpColorTag, _tmpFileUri);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getFileUri(final int id) {
    final String _sql = "SELECT fileUri FROM titles WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Returns null both when no row matches and when the row's fileUri is NULL.
      if (!_cursor.moveToFirst() || _cursor.isNull(0)) {
        return null;
      }
      return _cursor.getString(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteList(final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    // Builds one placeholder per id; for example, ids [3, 7] give DELETE FROM titles WHERE id IN
    // (?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM titles WHERE id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    int _argIndex = 1;
    for (Integer _item : ids) {
      // Binds ids in list order from index 1; ids without a row are ignored.
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // An empty list gives IN (), which SQLite accepts and which deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empty, because both converters are created directly as fields, so the database supplies none.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

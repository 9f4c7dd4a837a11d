/*
 * Stores CachedDeviceFileEntity objects as rows of the cached_device_file table and rebuilds them
 * on read, with three converters turning file type, color tag and gallery media into column
 * strings and back. The inserts, updates and deletes written out in this class use one insert
 * adapter, one update adapter or one of five reusable single-column statements, and each runs in
 * its own transaction that commits only after setTransactionSuccessful and is always ended in a
 * finally block. Reads run a SELECT, look up the ten column indices by name, and rebuild entities
 * field by field, returning a list, a single entity, or null when no row matches. Some methods
 * block the calling thread while others take a Continuation and hand their work to d_2 helpers,
 * and the trim and gallery-marker methods pass this instance to DeviceFilesDao.DefaultImpls.
 */
package com.pelnodor.luma.data.cache.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

import kotlin.Unit;

import com.google.android.gms.internal.measurement.g6_2;
import com.pelnodor.luma.data.cache.converter.FileTypeMediaConverter;
import com.pelnodor.luma.data.cache.converter.GalleryMediaConverter;
import com.pelnodor.luma.data.cache.converter.ProjectColorConverter;
import com.pelnodor.luma.data.cache.model.CachedDeviceFileEntity;
import com.pelnodor.luma.domain.entity.FileType;
import com.pelnodor.luma.domain.entity.gallery.GalleryMarker;
import com.pelnodor.luma.domain.entity.gallery.media.CachedGalleryMedia;
import com.pelnodor.luma.domain.entity.project.color.ColorTag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import com.bumptech.glide.d_2;

public final class DeviceFilesDao_Impl implements DeviceFilesDao {
  /**
   * The one database every adapter and statement below is bound to; each method opens and ends its
   * transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE used by both add overloads; its bind writes all ten columns in the
   * fixed order of the query text.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCachedDeviceFileEntity;

  /**
   * Holds the UPDATE OR ABORT used by both update overloads, which finds the row to change by its
   * id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCachedDeviceFileEntity;

  /**
   * Turns FileType.Media into the fileType column text and back; this one instance serves the
   * insert, the update and every read.
   */
  private final FileTypeMediaConverter __fileTypeMediaConverter = new FileTypeMediaConverter();

  /**
   * Converts ColorTag for the colorTag column; updateColorTag also calls it directly so
   * single-column writes store the same text as full-entity writes.
   */
  private final ProjectColorConverter __projectColorConverter = new ProjectColorConverter();

  /**
   * Converts CachedGalleryMedia for the galleryMedia column; updateDeviceFile also calls it
   * directly so its text matches what the reads decode.
   */
  private final GalleryMediaConverter __galleryMediaConverter = new GalleryMediaConverter();

  /**
   * Reusable statement that sets colorTag on every row whose fileUri matches; updateColorTag
   * acquires it at the start of each call and releases it at the end.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateColorTag;

  /**
   * Reusable statement that sets notes on every row whose fileUri matches, used by
   * updateFileNotes.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFileNotes;

  /**
   * Reusable statement that sets fileName on every row whose fileUri matches, used by
   * updateFileName.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFileName;

  /**
   * Reusable DELETE of every row under one rootFolderPath, used by deleteByRootFolderPath.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByRootFolderPath;

  /**
   * Reusable statement that replaces only the galleryMedia column by fileUri, used by
   * updateDeviceFile.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceFile;

  /**
   * Builds the two adapters and five statements once, all bound to the given database; their SQL
   * text is only produced through createQuery, and nothing touches the database while the
   * constructor runs.
   */
  public DeviceFilesDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter: createQuery supplies the SQL and bind fills its ten placeholders from one
    // entity, so the same bind serves the single and the list form of add.
    this.__insertionAdapterOfCachedDeviceFileEntity = new EntityInsertionAdapter<CachedDeviceFileEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so for an INTEGER PRIMARY KEY column an entity with
        // id 0 gets a key chosen by SQLite, while any other id, say 7, is written as given and,
        // through OR REPLACE, removes and replaces whatever row already holds that key.
        return "INSERT OR REPLACE INTO `cached_device_file` (`id`,`fileUri`,`fileType`,`rootFolderPath`,`fileName`,`colorTag`,`notes`,`startPositionMs`,`endPositionMs`,`galleryMedia`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final CachedDeviceFileEntity entity) {
        // Placeholder 1 is always bound, even when the id is 0; the nullif in the query is what
        // turns that 0 into NULL.
        statement.bindLong(1, entity.getId());
        // Each nullable field binds SQL NULL rather than a string when absent, so the column holds
        // a real NULL that the reads detect with isNull.
        if (entity.getFileUri() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFileUri());
        }
        // The converter's output, not the enum, is what gets stored; if it returns null the column
        // is written as NULL and a read hands that NULL back to the same converter.
        final String _tmp = __fileTypeMediaConverter.fromFileTypeMedia(entity.getFileType());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (entity.getRootFolderPath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRootFolderPath());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFileName());
        }
        final String _tmp_1 = __projectColorConverter.fromProjectColor(entity.getColorTag());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        if (entity.getNotes() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getNotes());
        }
        // Start and end positions are boxed Longs, so a missing value is stored as NULL and stays
        // distinct from a stored 0 ms.
        if (entity.getStartPositionMs() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getStartPositionMs());
        }
        if (entity.getEndPositionMs() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getEndPositionMs());
        }
        // Gallery media is stored as whatever text the converter produces; a null result leaves
        // the column NULL.
        final String _tmp_2 = __galleryMediaConverter.fromGalleryMedia(entity.getGalleryMedia());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_2);
        }
      }
    };
    // Update adapter: the same ten bindings as the insert plus the key for the WHERE clause.
    this.__updateAdapterOfCachedDeviceFileEntity = new EntityDeletionOrUpdateAdapter<CachedDeviceFileEntity>(__db) {
      @Override
      public String createQuery() {
        // SET id and WHERE id both take the entity's own id, so the key never changes and an
        // entity whose id is not in the table updates nothing; OR ABORT makes a constraint failure
        // undo this statement's changes and throw.
        return "UPDATE OR ABORT `cached_device_file` SET `id` = ?,`fileUri` = ?,`fileType` = ?,`rootFolderPath` = ?,`fileName` = ?,`colorTag` = ?,`notes` = ?,`startPositionMs` = ?,`endPositionMs` = ?,`galleryMedia` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final CachedDeviceFileEntity entity) {
        // Placeholders 1 to 10 follow the same order as the insert binding; a change to the column
        // list must be made in both adapters and in every read below.
        statement.bindLong(1, entity.getId());
        if (entity.getFileUri() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFileUri());
        }
        final String _tmp = __fileTypeMediaConverter.fromFileTypeMedia(entity.getFileType());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (entity.getRootFolderPath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRootFolderPath());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFileName());
        }
        final String _tmp_1 = __projectColorConverter.fromProjectColor(entity.getColorTag());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        if (entity.getNotes() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getNotes());
        }
        if (entity.getStartPositionMs() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getStartPositionMs());
        }
        if (entity.getEndPositionMs() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getEndPositionMs());
        }
        final String _tmp_2 = __galleryMediaConverter.fromGalleryMedia(entity.getGalleryMedia());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_2);
        }
        // Placeholder 11 is the WHERE id; it repeats placeholder 1, so the row is located by the
        // key it already has.
        statement.bindLong(11, entity.getId());
      }
    };
    // The five shared statements below each hold one fixed SQL string; callers bind their
    // parameters fresh on every acquire.
    this.__preparedStmtOfUpdateColorTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With fileUri=?, a NULL URI never matches because NULL is not equal to anything in SQL,
        // so that call changes no row; when several rows share a URI, all get the same tag.
        final String _query = "UPDATE cached_device_file SET colorTag=? WHERE fileUri=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFileNotes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE cached_device_file SET notes=? WHERE fileUri=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFileName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE cached_device_file SET fileName=? WHERE fileUri=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByRootFolderPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all rows for one root folder in a single statement; a NULL path matches nothing
        // and deletes nothing.
        final String _query = "DELETE FROM `cached_device_file` WHERE rootFolderPath = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceFile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only galleryMedia is written; the other columns of the matching rows keep their stored
        // values.
        final String _query = "UPDATE cached_device_file SET galleryMedia =? WHERE fileUri =?";
        return _query;
      }
    };
  }

  /**
   * Blocking single insert: the check below keeps this path out of a suspending transaction, and
   * the insert runs in its own transaction so it is committed only if no exception escapes.
   */
  @Override
  public long add(final CachedDeviceFileEntity entity) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the inserted row, which for an entity with id 0 is
      // the key just assigned and otherwise equals the entity's id.
      final long _result = __insertionAdapterOfCachedDeviceFileEntity.insertAndReturnId(entity);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction always runs; when setTransactionSuccessful was not reached because the
      // insert threw, it rolls the insert back.
      this.__db.endTransaction();
    }
  }

  @Override
  public void update(final CachedDeviceFileEntity entity) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // handle returns the count of changed rows, which is dropped here, so updating an entity
      // whose id is missing from the table passes without any error.
      __updateAdapterOfCachedDeviceFileEntity.handle(entity);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * All entities are inserted inside one transaction, so a failure on any of them rolls back the
   * whole list; one id comes back per entity.
   */
  @Override
  public List<Long> add(final List<CachedDeviceFileEntity> entity) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfCachedDeviceFileEntity.insertAndReturnIdsList(entity);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void update(final List<CachedDeviceFileEntity> entity) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // One transaction covers the whole list: if OR ABORT fails on any entity, the exception
      // skips setTransactionSuccessful and none of the list's updates are kept.
      __updateAdapterOfCachedDeviceFileEntity.handleMultiple(entity);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void updateColorTag(final String fileUri, final ColorTag color) {
    this.__db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and released in the finally below, so it is
    // returned for reuse even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateColorTag.acquire();
    // Conversion uses the same converter the adapters use, so the stored text matches what reads
    // turn back into a ColorTag; a null result stores NULL.
    final String _tmp = __projectColorConverter.fromProjectColor(color);
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, _tmp);
    }
    if (fileUri == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, fileUri);
    }
    // The transaction opens only after both placeholders are bound, so it covers just the
    // execution of the update.
    this.__db.beginTransaction();
    try {
      // Changes every row with this fileUri, possibly none; the affected-row count is not returned
      // to the caller.
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      __preparedStmtOfUpdateColorTag.release(_stmt);
    }
  }

  /**
   * Overwrites notes on all rows that share fileUri; a null notes value stores NULL, and a null
   * fileUri changes nothing.
   */
  @Override
  public void updateFileNotes(final String fileUri, final String notes) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFileNotes.acquire();
    if (notes == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, notes);
    }
    if (fileUri == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, fileUri);
    }
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      __preparedStmtOfUpdateFileNotes.release(_stmt);
    }
  }

  /**
   * Renames only the stored fileName; fileUri, the column these updates match on, is left as is,
   * so later calls still find the row by the same URI.
   */
  @Override
  public void updateFileName(final String fileUri, final String fileName) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFileName.acquire();
    if (fileName == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, fileName);
    }
    if (fileUri == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, fileUri);
    }
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      __preparedStmtOfUpdateFileName.release(_stmt);
    }
  }

  /**
   * Suspending form: the delete sits in a Callable handed with the database and the continuation
   * to d_2.z, and the Object that call returns is passed straight back to the caller.
   */
  @Override
  public Object deleteByRootFolderPath(final String rootFolderPath,
      final Continuation<? super Unit> arg1) {
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired inside call rather than up front, so it is held only while the
        // delete itself runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRootFolderPath.acquire();
        if (rootFolderPath == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, rootFolderPath);
        }
        __db.beginTransaction();
        try {
          // Deletes every row under the path; zero matches are not treated as an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is returned only after the commit flag is set, while the finally still
          // ends the transaction and releases the statement.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByRootFolderPath.release(_stmt);
        }
      }
    }, arg1);
  }

  /**
   * Reads the whole table once; the query has no parameters, hence the argument count of 0, and
   * the statement is released after the single run.
   */
  @Override
  public Object getAll(final Continuation<? super List<CachedDeviceFileEntity>> arg0) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cached_device_file", 0);
    // A fresh CancellationSignal is passed to d_2.A with the Callable; the Callable itself never
    // reads the signal.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return d_2.A(__db, false, _cancellationSignal, new Callable<List<CachedDeviceFileEntity>>() {
      @Override
      public List<CachedDeviceFileEntity> call() throws Exception {
        // The false argument is passed unchanged to DBUtil.query and is the same on every read
        // in this class.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column indices are looked up by name once per query and throw when a column is
          // missing, so a table lacking one of these ten columns fails here rather than partway
          // through the rows.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUri");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfRootFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "rootFolderPath");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfColorTag = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTag");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfStartPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "startPositionMs");
          final int _cursorIndexOfEndPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "endPositionMs");
          final int _cursorIndexOfGalleryMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "galleryMedia");
          // The list is sized from the cursor's row count, so 25 rows allocate room for 25
          // entities before the loop starts.
          final List<CachedDeviceFileEntity> _result = new ArrayList<CachedDeviceFileEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CachedDeviceFileEntity _item;
            final long _tmpId;
            // The id is read as a primitive long with no null check, unlike every other column,
            // which is checked with isNull first.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpFileUri;
            if (_cursor.isNull(_cursorIndexOfFileUri)) {
              _tmpFileUri = null;
            } else {
              _tmpFileUri = _cursor.getString(_cursorIndexOfFileUri);
            }
            final FileType.Media _tmpFileType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFileType);
            }
            // Null column text still reaches the converter, which decides what a missing file type
            // turns into.
            _tmpFileType = __fileTypeMediaConverter.toFileTypeMedia(_tmp);
            final String _tmpRootFolderPath;
            if (_cursor.isNull(_cursorIndexOfRootFolderPath)) {
              _tmpRootFolderPath = null;
            } else {
              _tmpRootFolderPath = _cursor.getString(_cursorIndexOfRootFolderPath);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final ColorTag _tmpColorTag;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfColorTag)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfColorTag);
            }
            _tmpColorTag = __projectColorConverter.toProjectColor(_tmp_1);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final Long _tmpStartPositionMs;
            if (_cursor.isNull(_cursorIndexOfStartPositionMs)) {
              _tmpStartPositionMs = null;
            } else {
              _tmpStartPositionMs = _cursor.getLong(_cursorIndexOfStartPositionMs);
            }
            final Long _tmpEndPositionMs;
            if (_cursor.isNull(_cursorIndexOfEndPositionMs)) {
              _tmpEndPositionMs = null;
            } else {
              _tmpEndPositionMs = _cursor.getLong(_cursorIndexOfEndPositionMs);
            }
            final CachedGalleryMedia _tmpGalleryMedia;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfGalleryMedia)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfGalleryMedia);
            }
            _tmpGalleryMedia = __galleryMediaConverter.toGalleryMedia(_tmp_2);
            // Argument order must match the entity constructor: id, uri, type, root folder, name,
            // tag, notes, start, end, media; swapping two String fields here would compile but
            // store values under the wrong names.
            _item = new CachedDeviceFileEntity(_tmpId,_tmpFileUri,_tmpFileType,_tmpRootFolderPath,_tmpFileName,_tmpColorTag,_tmpNotes,_tmpStartPositionMs,_tmpEndPositionMs,_tmpGalleryMedia);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both cursor and statement are freed once the single read finishes, since this Callable
          // does not use the statement again.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Returns the Flow that d_2.v builds from the database, the table name cached_device_file and a
   * Callable that reloads the whole table; one statement object is kept for every run of that
   * Callable.
   */
  @Override
  public Flow getAllFlow() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cached_device_file", 0);
    return d_2.v(__db, false, new String[] {"cached_device_file"}, new Callable<List<CachedDeviceFileEntity>>() {
      @Override
      public List<CachedDeviceFileEntity> call() throws Exception {
        // Every run of call reuses the same query object, so it is released only in finalize and
        // not in this method's finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUri");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfRootFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "rootFolderPath");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfColorTag = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTag");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfStartPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "startPositionMs");
          final int _cursorIndexOfEndPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "endPositionMs");
          final int _cursorIndexOfGalleryMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "galleryMedia");
          // Each run builds a new list, so a list returned by an earlier run is not changed by a
          // later one.
          final List<CachedDeviceFileEntity> _result = new ArrayList<CachedDeviceFileEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CachedDeviceFileEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpFileUri;
            if (_cursor.isNull(_cursorIndexOfFileUri)) {
              _tmpFileUri = null;
            } else {
              _tmpFileUri = _cursor.getString(_cursorIndexOfFileUri);
            }
            final FileType.Media _tmpFileType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFileType);
            }
            _tmpFileType = __fileTypeMediaConverter.toFileTypeMedia(_tmp);
            final String _tmpRootFolderPath;
            if (_cursor.isNull(_cursorIndexOfRootFolderPath)) {
              _tmpRootFolderPath = null;
            } else {
              _tmpRootFolderPath = _cursor.getString(_cursorIndexOfRootFolderPath);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final ColorTag _tmpColorTag;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfColorTag)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfColorTag);
            }
            _tmpColorTag = __projectColorConverter.toProjectColor(_tmp_1);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final Long _tmpStartPositionMs;
            if (_cursor.isNull(_cursorIndexOfStartPositionMs)) {
              _tmpStartPositionMs = null;
            } else {
              _tmpStartPositionMs = _cursor.getLong(_cursorIndexOfStartPositionMs);
            }
            final Long _tmpEndPositionMs;
            if (_cursor.isNull(_cursorIndexOfEndPositionMs)) {
              _tmpEndPositionMs = null;
            } else {
              _tmpEndPositionMs = _cursor.getLong(_cursorIndexOfEndPositionMs);
            }
            final CachedGalleryMedia _tmpGalleryMedia;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfGalleryMedia)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfGalleryMedia);
            }
            _tmpGalleryMedia = __galleryMediaConverter.toGalleryMedia(_tmp_2);
            _item = new CachedDeviceFileEntity(_tmpId,_tmpFileUri,_tmpFileType,_tmpRootFolderPath,_tmpFileName,_tmpColorTag,_tmpNotes,_tmpStartPositionMs,_tmpEndPositionMs,_tmpGalleryMedia);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; releasing the statement here would leave the next
          // run without a valid query.
          _cursor.close();
        }
      }

      // Releases the shared statement when the Callable is garbage collected, the only place in
      // getAllFlow where it is freed.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Like getAllFlow but for one fileUri; the parameter is bound once before the Flow is built, so
   * every run of the Callable looks up the same URI.
   */
  @Override
  public Flow getFileFlow(final String fileUri) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cached_device_file WHERE fileUri=?", 1);
    int _argIndex = 1;
    if (fileUri == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileUri);
    }
    return d_2.v(__db, false, new String[] {"cached_device_file"}, new Callable<CachedDeviceFileEntity>() {
      @Override
      public CachedDeviceFileEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUri");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfRootFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "rootFolderPath");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfColorTag = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTag");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfStartPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "startPositionMs");
          final int _cursorIndexOfEndPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "endPositionMs");
          final int _cursorIndexOfGalleryMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "galleryMedia");
          final CachedDeviceFileEntity _result;
          // Only the first matching row is used; if several rows share this fileUri the rest are
          // ignored, and which one comes first is not fixed because the query has no ORDER BY.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpFileUri;
            if (_cursor.isNull(_cursorIndexOfFileUri)) {
              _tmpFileUri = null;
            } else {
              _tmpFileUri = _cursor.getString(_cursorIndexOfFileUri);
            }
            final FileType.Media _tmpFileType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFileType);
            }
            _tmpFileType = __fileTypeMediaConverter.toFileTypeMedia(_tmp);
            final String _tmpRootFolderPath;
            if (_cursor.isNull(_cursorIndexOfRootFolderPath)) {
              _tmpRootFolderPath = null;
            } else {
              _tmpRootFolderPath = _cursor.getString(_cursorIndexOfRootFolderPath);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final ColorTag _tmpColorTag;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfColorTag)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfColorTag);
            }
            _tmpColorTag = __projectColorConverter.toProjectColor(_tmp_1);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final Long _tmpStartPositionMs;
            if (_cursor.isNull(_cursorIndexOfStartPositionMs)) {
              _tmpStartPositionMs = null;
            } else {
              _tmpStartPositionMs = _cursor.getLong(_cursorIndexOfStartPositionMs);
            }
            final Long _tmpEndPositionMs;
            if (_cursor.isNull(_cursorIndexOfEndPositionMs)) {
              _tmpEndPositionMs = null;
            } else {
              _tmpEndPositionMs = _cursor.getLong(_cursorIndexOfEndPositionMs);
            }
            final CachedGalleryMedia _tmpGalleryMedia;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfGalleryMedia)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfGalleryMedia);
            }
            _tmpGalleryMedia = __galleryMediaConverter.toGalleryMedia(_tmp_2);
            _result = new CachedDeviceFileEntity(_tmpId,_tmpFileUri,_tmpFileType,_tmpRootFolderPath,_tmpFileName,_tmpColorTag,_tmpNotes,_tmpStartPositionMs,_tmpEndPositionMs,_tmpGalleryMedia);
          } else {
            // With no matching row the Callable returns null, so callers must handle a file that
            // is not cached.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking lookup by fileUri on the caller's thread with no transaction; returns the first
   * match, or null when none exists or fileUri is null.
   */
  @Override
  public CachedDeviceFileEntity getFile(final String fileUri) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cached_device_file WHERE fileUri=?", 1);
    int _argIndex = 1;
    if (fileUri == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileUri);
    }
    this.__db.assertNotSuspendingTransaction();
    // This overload of DBUtil.query gets no CancellationSignal, unlike the suspending lookups.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUri");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfRootFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "rootFolderPath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfColorTag = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTag");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfStartPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "startPositionMs");
      final int _cursorIndexOfEndPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "endPositionMs");
      final int _cursorIndexOfGalleryMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "galleryMedia");
      final CachedDeviceFileEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpFileUri;
        if (_cursor.isNull(_cursorIndexOfFileUri)) {
          _tmpFileUri = null;
        } else {
          _tmpFileUri = _cursor.getString(_cursorIndexOfFileUri);
        }
        final FileType.Media _tmpFileType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFileType);
        }
        _tmpFileType = __fileTypeMediaConverter.toFileTypeMedia(_tmp);
        final String _tmpRootFolderPath;
        if (_cursor.isNull(_cursorIndexOfRootFolderPath)) {
          _tmpRootFolderPath = null;
        } else {
          _tmpRootFolderPath = _cursor.getString(_cursorIndexOfRootFolderPath);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final ColorTag _tmpColorTag;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfColorTag)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfColorTag);
        }
        _tmpColorTag = __projectColorConverter.toProjectColor(_tmp_1);
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final Long _tmpStartPositionMs;
        if (_cursor.isNull(_cursorIndexOfStartPositionMs)) {
          _tmpStartPositionMs = null;
        } else {
          _tmpStartPositionMs = _cursor.getLong(_cursorIndexOfStartPositionMs);
        }
        final Long _tmpEndPositionMs;
        if (_cursor.isNull(_cursorIndexOfEndPositionMs)) {
          _tmpEndPositionMs = null;
        } else {
          _tmpEndPositionMs = _cursor.getLong(_cursorIndexOfEndPositionMs);
        }
        final CachedGalleryMedia _tmpGalleryMedia;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfGalleryMedia)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfGalleryMedia);
        }
        _tmpGalleryMedia = __galleryMediaConverter.toGalleryMedia(_tmp_2);
        _result = new CachedDeviceFileEntity(_tmpId,_tmpFileUri,_tmpFileType,_tmpRootFolderPath,_tmpFileName,_tmpColorTag,_tmpNotes,_tmpStartPositionMs,_tmpEndPositionMs,_tmpGalleryMedia);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released here because, unlike the Flow readers, nothing runs it again
      // after this method returns.
      _statement.release();
    }
  }

  /**
   * Looks up by primary key, so at most one row matches; the statement, its placeholder index and
   * the id go to g6_2.e, whose return value is the CancellationSignal passed on to d_2.A.
   */
  @Override
  public Object getById(final long id, final Continuation<? super CachedDeviceFileEntity> arg1) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cached_device_file WHERE id=?", 1);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = g6_2.e(_statement, _argIndex, id);
    return d_2.A(__db, false, _cancellationSignal, new Callable<CachedDeviceFileEntity>() {
      @Override
      public CachedDeviceFileEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUri");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfRootFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "rootFolderPath");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfColorTag = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTag");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfStartPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "startPositionMs");
          final int _cursorIndexOfEndPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "endPositionMs");
          final int _cursorIndexOfGalleryMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "galleryMedia");
          final CachedDeviceFileEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpFileUri;
            if (_cursor.isNull(_cursorIndexOfFileUri)) {
              _tmpFileUri = null;
            } else {
              _tmpFileUri = _cursor.getString(_cursorIndexOfFileUri);
            }
            final FileType.Media _tmpFileType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFileType);
            }
            _tmpFileType = __fileTypeMediaConverter.toFileTypeMedia(_tmp);
            final String _tmpRootFolderPath;
            if (_cursor.isNull(_cursorIndexOfRootFolderPath)) {
              _tmpRootFolderPath = null;
            } else {
              _tmpRootFolderPath = _cursor.getString(_cursorIndexOfRootFolderPath);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final ColorTag _tmpColorTag;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfColorTag)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfColorTag);
            }
            _tmpColorTag = __projectColorConverter.toProjectColor(_tmp_1);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final Long _tmpStartPositionMs;
            if (_cursor.isNull(_cursorIndexOfStartPositionMs)) {
              _tmpStartPositionMs = null;
            } else {
              _tmpStartPositionMs = _cursor.getLong(_cursorIndexOfStartPositionMs);
            }
            final Long _tmpEndPositionMs;
            if (_cursor.isNull(_cursorIndexOfEndPositionMs)) {
              _tmpEndPositionMs = null;
            } else {
              _tmpEndPositionMs = _cursor.getLong(_cursorIndexOfEndPositionMs);
            }
            final CachedGalleryMedia _tmpGalleryMedia;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfGalleryMedia)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfGalleryMedia);
            }
            _tmpGalleryMedia = __galleryMediaConverter.toGalleryMedia(_tmp_2);
            _result = new CachedDeviceFileEntity(_tmpId,_tmpFileUri,_tmpFileType,_tmpRootFolderPath,_tmpFileName,_tmpColorTag,_tmpNotes,_tmpStartPositionMs,_tmpEndPositionMs,_tmpGalleryMedia);
          } else {
            // An id with no row yields null, not an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Suspending lookup by fileUri; the URI is bound before the Callable is built, and a null URI
   * binds NULL, which with fileUri=? matches no row, so the result is null.
   */
  @Override
  public Object getByUri(final String fileUri,
      final Continuation<? super CachedDeviceFileEntity> arg1) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cached_device_file WHERE fileUri=?", 1);
    int _argIndex = 1;
    if (fileUri == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileUri);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return d_2.A(__db, false, _cancellationSignal, new Callable<CachedDeviceFileEntity>() {
      @Override
      public CachedDeviceFileEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUri");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfRootFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "rootFolderPath");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfColorTag = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTag");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfStartPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "startPositionMs");
          final int _cursorIndexOfEndPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "endPositionMs");
          final int _cursorIndexOfGalleryMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "galleryMedia");
          final CachedDeviceFileEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpFileUri;
            if (_cursor.isNull(_cursorIndexOfFileUri)) {
              _tmpFileUri = null;
            } else {
              _tmpFileUri = _cursor.getString(_cursorIndexOfFileUri);
            }
            final FileType.Media _tmpFileType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFileType);
            }
            _tmpFileType = __fileTypeMediaConverter.toFileTypeMedia(_tmp);
            final String _tmpRootFolderPath;
            if (_cursor.isNull(_cursorIndexOfRootFolderPath)) {
              _tmpRootFolderPath = null;
            } else {
              _tmpRootFolderPath = _cursor.getString(_cursorIndexOfRootFolderPath);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final ColorTag _tmpColorTag;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfColorTag)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfColorTag);
            }
            _tmpColorTag = __projectColorConverter.toProjectColor(_tmp_1);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final Long _tmpStartPositionMs;
            if (_cursor.isNull(_cursorIndexOfStartPositionMs)) {
              _tmpStartPositionMs = null;
            } else {
              _tmpStartPositionMs = _cursor.getLong(_cursorIndexOfStartPositionMs);
            }
            final Long _tmpEndPositionMs;
            if (_cursor.isNull(_cursorIndexOfEndPositionMs)) {
              _tmpEndPositionMs = null;
            } else {
              _tmpEndPositionMs = _cursor.getLong(_cursorIndexOfEndPositionMs);
            }
            final CachedGalleryMedia _tmpGalleryMedia;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfGalleryMedia)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfGalleryMedia);
            }
            _tmpGalleryMedia = __galleryMediaConverter.toGalleryMedia(_tmp_2);
            _result = new CachedDeviceFileEntity(_tmpId,_tmpFileUri,_tmpFileType,_tmpRootFolderPath,_tmpFileName,_tmpColorTag,_tmpNotes,_tmpStartPositionMs,_tmpEndPositionMs,_tmpGalleryMedia);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Runs the same query and the same mapping as getByUri, with its fileUri bound the same way;
   * only the method name differs.
   */
  @Override
  public Object getBySrc(final String fileUri,
      final Continuation<? super CachedDeviceFileEntity> arg1) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cached_device_file WHERE fileUri=?", 1);
    int _argIndex = 1;
    if (fileUri == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileUri);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return d_2.A(__db, false, _cancellationSignal, new Callable<CachedDeviceFileEntity>() {
      @Override
      public CachedDeviceFileEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUri");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfRootFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "rootFolderPath");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfColorTag = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTag");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfStartPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "startPositionMs");
          final int _cursorIndexOfEndPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "endPositionMs");
          final int _cursorIndexOfGalleryMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "galleryMedia");
          final CachedDeviceFileEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpFileUri;
            if (_cursor.isNull(_cursorIndexOfFileUri)) {
              _tmpFileUri = null;
            } else {
              _tmpFileUri = _cursor.getString(_cursorIndexOfFileUri);
            }
            final FileType.Media _tmpFileType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFileType);
            }
            _tmpFileType = __fileTypeMediaConverter.toFileTypeMedia(_tmp);
            final String _tmpRootFolderPath;
            if (_cursor.isNull(_cursorIndexOfRootFolderPath)) {
              _tmpRootFolderPath = null;
            } else {
              _tmpRootFolderPath = _cursor.getString(_cursorIndexOfRootFolderPath);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final ColorTag _tmpColorTag;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfColorTag)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfColorTag);
            }
            _tmpColorTag = __projectColorConverter.toProjectColor(_tmp_1);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final Long _tmpStartPositionMs;
            if (_cursor.isNull(_cursorIndexOfStartPositionMs)) {
              _tmpStartPositionMs = null;
            } else {
              _tmpStartPositionMs = _cursor.getLong(_cursorIndexOfStartPositionMs);
            }
            final Long _tmpEndPositionMs;
            if (_cursor.isNull(_cursorIndexOfEndPositionMs)) {
              _tmpEndPositionMs = null;
            } else {
              _tmpEndPositionMs = _cursor.getLong(_cursorIndexOfEndPositionMs);
            }
            final CachedGalleryMedia _tmpGalleryMedia;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfGalleryMedia)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfGalleryMedia);
            }
            _tmpGalleryMedia = __galleryMediaConverter.toGalleryMedia(_tmp_2);
            _result = new CachedDeviceFileEntity(_tmpId,_tmpFileUri,_tmpFileType,_tmpRootFolderPath,_tmpFileName,_tmpColorTag,_tmpNotes,_tmpStartPositionMs,_tmpEndPositionMs,_tmpGalleryMedia);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Hands d_2.t0 the database, the continuation and a lambda that runs
   * DeviceFilesDao.DefaultImpls.updateVideoFileTrim with this instance, so the body of this trim
   * update is the interface's default and not code in this class.
   */
  @Override
  public Object updateVideoFileTrim(final String fileUri, final long start, final long end,
      final Continuation<? super Unit> arg3) {
    // The raw Continuation cast passes the lambda's continuation through to the default body
    // unchanged; start and end arrive as primitive longs, while the entity stores them as nullable
    // Longs.
    return d_2.t0(__db, continuation -> DeviceFilesDao.DefaultImpls.updateVideoFileTrim(DeviceFilesDao_Impl.this, fileUri, start, end, (Continuation) continuation), arg3);
  }

  /**
   * Replaces only galleryMedia for rows with this fileUri and leaves the other nine columns as
   * stored; like deleteByRootFolderPath, it runs inside a Callable passed to d_2.z.
   */
  @Override
  public Object updateDeviceFile(final String fileUri, final CachedGalleryMedia galleryMedia,
      final Continuation<? super Unit> arg2) {
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceFile.acquire();
        // A converter result of null stores NULL in galleryMedia, and a later read passes that
        // NULL back to toGalleryMedia.
        final String _tmp = __galleryMediaConverter.fromGalleryMedia(galleryMedia);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, _tmp);
        }
        if (fileUri == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, fileUri);
        }
        // As in the blocking updates, binding happens before the transaction opens, and the
        // finally both ends the transaction and releases the shared statement.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateDeviceFile.release(_stmt);
        }
      }
    }, arg2);
  }

  /**
   * Passes this instance and fileUri to DefaultImpls.deleteAllGalleryMarkers through d_2.t0, the
   * same way updateVideoFileTrim is routed.
   */
  @Override
  public Object deleteAllGalleryMarkers(final String fileUri, final Continuation<? super Unit> arg1) {
    return d_2.t0(__db, continuation -> DeviceFilesDao.DefaultImpls.deleteAllGalleryMarkers(DeviceFilesDao_Impl.this,fileUri,(Continuation) continuation), arg1);
  }

  /**
   * Routes a single marker insert for fileUri to the interface's default body through d_2.t0, with
   * this instance passed along.
   */
  @Override
  public Object insertGalleryMarker(final String fileUri, final GalleryMarker galleryMarker,
      final Continuation<? super Unit> arg1) {
    return d_2.t0(__db, continuation -> DeviceFilesDao.DefaultImpls.insertGalleryMarker(DeviceFilesDao_Impl.this,fileUri,galleryMarker,(Continuation) continuation), arg1);
  }

  /**
   * Routes a list of markers for one fileUri to the default body through d_2.t0 in one call,
   * rather than calling insertGalleryMarker once per marker.
   */
  @Override
  public Object insertGalleryMarkerList(final String fileUri,
      final List<GalleryMarker> galleryMarkerList, final Continuation<? super Unit> arg2) {
    return d_2.t0(__db, continuation -> DeviceFilesDao.DefaultImpls.insertGalleryMarkerList(DeviceFilesDao_Impl.this,fileUri,galleryMarkerList,(Continuation) continuation), arg2);
  }

  /**
   * Routes a single marker update for fileUri to the default body through d_2.t0.
   */
  @Override
  public Object updateGalleryMarker(final String fileUri, final GalleryMarker galleryMarker,
      final Continuation<? super Unit> arg1) {
    return d_2.t0(__db, continuation -> DeviceFilesDao.DefaultImpls.updateGalleryMarker(DeviceFilesDao_Impl.this,fileUri,galleryMarker,(Continuation) continuation), arg1);
  }

  /**
   * Routes a single marker deletion for fileUri to the default body through d_2.t0.
   */
  @Override
  public Object deleteGalleryMarker(final String fileUri, final GalleryMarker galleryMarker,
      final Continuation<? super Unit> arg1) {
    return d_2.t0(__db, continuation -> DeviceFilesDao.DefaultImpls.deleteGalleryMarker(DeviceFilesDao_Impl.this,fileUri,galleryMarker,(Continuation) continuation), arg1);
  }

  /**
   * Unlike the marker writes, this read calls the default body directly with the caller's
   * continuation and does not go through d_2.t0.
   */
  @Override
  public Object getGalleryMarkerList(final String fileUri,
      final Continuation<? super List<GalleryMarker>> arg1) {
    return DeviceFilesDao.DefaultImpls.getGalleryMarkerList(DeviceFilesDao_Impl.this,fileUri,arg1);
  }
  /**
   * Reports no converter classes; the three converters this class uses are created as its own
   * fields above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

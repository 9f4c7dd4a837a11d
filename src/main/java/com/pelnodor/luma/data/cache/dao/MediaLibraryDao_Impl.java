/*
 * Stores and reads rows of the media_library table, each mapped to a CachedMediaLibrary with seven
 * columns, and keys updates and deletes by uriStr. Writes with fixed SQL text reuse
 * SharedSQLiteStatement holders built once in the constructor. Writes and reads that take a list
 * build an IN clause sized to that list on every call. Every write runs inside a database
 * transaction that commits only when the statement returns without throwing. Reads walk a cursor
 * and rebuild entities, converting galleryMedia and colorTag through two converter objects and
 * userMediaLocation through a private switch pair. Many remaining operations forward to
 * MediaLibraryDao.DefaultImpls, some of them wrapped in d_2.t0 together with the database.
 */
package com.pelnodor.luma.data.cache.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

import com.google.android.gms.internal.measurement.g6_2;
import com.pelnodor.luma.data.cache.converter.GalleryMediaConverter;
import com.pelnodor.luma.data.cache.converter.ProjectColorConverter;
import com.pelnodor.luma.data.cache.model.CachedMediaLibrary;
import com.pelnodor.luma.domain.entity.DomainExtractorType;
import com.pelnodor.luma.domain.entity.MediaAssetAudioData;
import com.pelnodor.luma.domain.entity.gallery.GalleryMarker;
import com.pelnodor.luma.domain.entity.gallery.media.CachedGalleryMedia;
import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation;
import com.pelnodor.luma.domain.entity.project.color.ColorTag;

import app.filters.animation.CommonUtils;

import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaLibraryDao_Impl implements MediaLibraryDao {
  // Every adapter, statement holder, query and transaction in this class is tied to this one
  // database instance, which is also the value handed to each d_2 wrapper call.
  private final RoomDatabase __db;

  // Inserts use INSERT OR REPLACE, so a row that would break a uniqueness constraint replaces the
  // stored one instead of making the insert fail. Both add and addAll go through this adapter, so
  // neither can report a conflict.
  private final EntityInsertionAdapter<CachedMediaLibrary> __insertionAdapterOfCachedMediaLibrary;

  // Deletes match only on uriStr. The other six fields of the entity passed in are ignored, so an
  // entity carrying just the right uriStr is enough to remove the stored row.
  private final EntityDeletionOrUpdateAdapter<CachedMediaLibrary> __deletionAdapterOfCachedMediaLibrary;

  // Rewrites all seven columns of the row whose uriStr equals the entity's. OR ABORT makes a
  // constraint violation fail the statement and throw; inside the update methods that skips
  // setTransactionSuccessful, so the whole transaction rolls back.
  private final EntityDeletionOrUpdateAdapter<CachedMediaLibrary> __updateAdapterOfCachedMediaLibrary;

  // Each SharedSQLiteStatement field wraps one fixed SQL text. Callers acquire() a compiled
  // statement, bind it, execute it inside a transaction and release() it in the finally block
  // after endTransaction, which returns it to the holder for the next call.
  private final SharedSQLiteStatement __preparedStmtOfChangeMediaColorTag;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMediaBy;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByMediaStoreId;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfClearMediaLibraryBy;

  private final SharedSQLiteStatement __preparedStmtOfClearMediaSelection;

  private final SharedSQLiteStatement __preparedStmtOfSelectMedia;

  private final SharedSQLiteStatement __preparedStmtOfDeselectMedia;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMediaNotes;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGalleryMedia;

  // Turns a CachedGalleryMedia into the text kept in the galleryMedia column and back again. A
  // null result on the way in is bound as SQL NULL, and a NULL column is handed to toGalleryMedia
  // as null on the way out.
  private final GalleryMediaConverter __galleryMediaConverter = new GalleryMediaConverter();

  // Maps ColorTag to the text stored in the colorTag column and back. Used by both entity
  // adapters, both changeMediaColorTag overloads and every reader that rebuilds a full row.
  private final ProjectColorConverter __projectColorConverter = new ProjectColorConverter();

  // Only wires adapters and statement holders to the database; no SQL runs here. Each holder
  // receives its text from its own createQuery override.
  public MediaLibraryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedMediaLibrary = new EntityInsertionAdapter<CachedMediaLibrary>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter numbers 1 to 7 that bind fills below. A column
        // added to the entity must be added in the same position both here and in bind, or values
        // land in the wrong columns.
        return "INSERT OR REPLACE INTO `media_library` (`uriStr`,`mediaStoreId`,`galleryMedia`,`userMediaLocation`,`colorTag`,`notes`,`isSelected`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final CachedMediaLibrary entity) {
        // A null uriStr is bound as SQL NULL rather than as text; every nullable field in this
        // class is bound this way.
        if (entity.getUriStr() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUriStr());
        }
        // mediaStoreId is a primitive long and is always bound as a number.
        // getMediaWithoutMediaStoreId later selects the rows where this value equals -1.
        statement.bindLong(2, entity.getMediaStoreId());
        // The converter may return null, in which case the galleryMedia column is stored as NULL
        // instead of text.
        final String _tmp = __galleryMediaConverter.fromGalleryMedia(entity.getGalleryMedia());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (entity.getUserMediaLocation() == null) {
          statement.bindNull(4);
        } else {
          // The enum is stored as the exact text produced by __UserMediaLocation_enumToString.
          // Every location filter and reader in this class depends on that text comparing equal.
          statement.bindString(4, __UserMediaLocation_enumToString(entity.getUserMediaLocation()));
        }
        // The converted color text goes into slot 5; a null conversion result stores NULL.
        final String _tmp_1 = __projectColorConverter.fromProjectColor(entity.getColorTag());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        if (entity.getNotes() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getNotes());
        }
        // The flag is stored as 1 or 0. clearMediaSelection matches isSelected = 1 exactly, while
        // every reader treats any nonzero value as true.
        final int _tmp_2 = entity.isSelected() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
      }
    };
    this.__deletionAdapterOfCachedMediaLibrary = new EntityDeletionOrUpdateAdapter<CachedMediaLibrary>(__db) {
      @Override
      public String createQuery() {
        // With a null uriStr the comparison uriStr = NULL is never true in SQL, so an entity with
        // a null key deletes nothing.
        return "DELETE FROM `media_library` WHERE `uriStr` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final CachedMediaLibrary entity) {
        if (entity.getUriStr() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUriStr());
        }
      }
    };
    this.__updateAdapterOfCachedMediaLibrary = new EntityDeletionOrUpdateAdapter<CachedMediaLibrary>(__db) {
      @Override
      public String createQuery() {
        // Takes eight parameters: 1 to 7 carry the new values in the same order as the insert, and
        // 8 is the WHERE key. Slots 1 and 8 both come from the same uriStr, so this adapter can
        // never change a row's key.
        return "UPDATE OR ABORT `media_library` SET `uriStr` = ?,`mediaStoreId` = ?,`galleryMedia` = ?,`userMediaLocation` = ?,`colorTag` = ?,`notes` = ?,`isSelected` = ? WHERE `uriStr` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final CachedMediaLibrary entity) {
        if (entity.getUriStr() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUriStr());
        }
        statement.bindLong(2, entity.getMediaStoreId());
        final String _tmp = __galleryMediaConverter.fromGalleryMedia(entity.getGalleryMedia());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (entity.getUserMediaLocation() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, __UserMediaLocation_enumToString(entity.getUserMediaLocation()));
        }
        final String _tmp_1 = __projectColorConverter.fromProjectColor(entity.getColorTag());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        if (entity.getNotes() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getNotes());
        }
        final int _tmp_2 = entity.isSelected() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        // Parameter 8 repeats the entity's uriStr to pick the row. A null here matches no row, so
        // the update changes nothing and raises no error.
        if (entity.getUriStr() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUriStr());
        }
      }
    };
    this.__preparedStmtOfChangeMediaColorTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new colorTag text and parameter 2 the row key, the order in which the
        // single-uri changeMediaColorTag binds them.
        final String _query = "UPDATE media_library SET colorTag = ? WHERE uriStr = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMediaBy = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM media_library WHERE uriStr = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByMediaStoreId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on the numeric media store id rather than the uri, so every row sharing that id
        // is removed in one statement.
        final String _query = "DELETE FROM media_library WHERE mediaStoreId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so clear removes every row regardless of location or selection.
        final String _query = "DELETE FROM media_library";
        return _query;
      }
    };
    this.__preparedStmtOfClearMediaLibraryBy = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by location text, which must come from the same enum-to-text switch used when
        // inserting for the comparison to match.
        final String _query = "DELETE FROM media_library WHERE userMediaLocation = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearMediaSelection = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches only rows that are currently selected; rows already at 0 are not rewritten, so
        // the change count equals the number of rows that were selected.
        final String _query = "UPDATE media_library SET isSelected = 0 WHERE isSelected = 1";
        return _query;
      }
    };
    this.__preparedStmtOfSelectMedia = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the flag on the one row keyed by the bound uri and leaves every other row's flag as
        // it is.
        final String _query = "UPDATE media_library SET isSelected = 1 WHERE uriStr = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeselectMedia = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE media_library SET isSelected = 0 WHERE uriStr = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMediaNotes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the notes text, which may be NULL to clear it, and parameter 2 is the
        // uriStr key.
        final String _query = "UPDATE media_library SET notes =? WHERE uriStr = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGalleryMedia = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only galleryMedia; the six other stored columns of the row keep their values.
        final String _query = "UPDATE media_library SET galleryMedia =? WHERE uriStr =?";
        return _query;
      }
    };
  }

  // Inserts or replaces one row and delivers the row id from insertAndReturnId, boxed as a Long,
  // through the continuation. The work is packaged as a Callable and handed to d_2.z together with
  // the database.
  @Override
  public Object add(final CachedMediaLibrary mediaLibrary, final Continuation<? super Long> $completion) {
    return com.bumptech.glide.d_2.z(__db, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls back, so no partial write is kept.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfCachedMediaLibrary.insertAndReturnId(mediaLibrary);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts the whole list in one transaction. An exception on any element also rolls back the
  // elements already inserted in the same call. With an empty list nothing is inserted and an
  // empty transaction commits.
  @Override
  public Object addAll(final List<CachedMediaLibrary> mediaLibrary,
      final Continuation<? super Unit> $completion) {
    return com.bumptech.glide.d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCachedMediaLibrary.insert(mediaLibrary);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites the row that has the entity's uriStr. The changed-row count from handle is dropped,
  // so an entity with no stored row ends silently with nothing changed.
  @Override
  public Object update(final CachedMediaLibrary mediaLibrary,
      final Continuation<? super Unit> $completion) {
    return com.bumptech.glide.d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfCachedMediaLibrary.handle(mediaLibrary);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates every entity of the list in one transaction; a failure partway through rolls back the
  // earlier updates of the same list.
  @Override
  public Object update(final List<CachedMediaLibrary> mediaLibrary,
      final Continuation<? super Unit> $completion) {
    return com.bumptech.glide.d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfCachedMediaLibrary.handleMultiple(mediaLibrary);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes each entity's row by uriStr within one transaction. Entities that have no stored row
  // are passed over without an error.
  @Override
  public Object deleteMedias(final List<CachedMediaLibrary> medias,
      final Continuation<? super Unit> $completion) {
    return com.bumptech.glide.d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfCachedMediaLibrary.handleMultiple(medias);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Sets colorTag on the single row keyed by uriStr. The statement is acquired and bound before
  // the transaction starts and is released only after endTransaction, so the holder never gets it
  // back while it is still in use.
  @Override
  public Object changeMediaColorTag(final String uriStr, final ColorTag colorTag,
      final Continuation<? super Unit> $completion) {
    return com.bumptech.glide.d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfChangeMediaColorTag.acquire();
        // The converted text is bound to slot 1; a null conversion result clears the column to
        // NULL.
        final String _tmp = __projectColorConverter.fromProjectColor(colorTag);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, _tmp);
        }
        // A null uriStr binds NULL, which equals no row, so nothing is updated.
        if (uriStr == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, uriStr);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfChangeMediaColorTag.release(_stmt);
        }
      }
    }, $completion);
  }

  // Builds the UPDATE text on every call because the IN list length varies. Three uris give
  // 'UPDATE media_library SET colorTag = ? WHERE uriStr IN (?,?,?)', with colorTag in slot 1 and
  // the uris in slots 2, 3 and 4. With an empty list the text ends in 'IN ()'.
  @Override
  public Object changeMediaColorTag(final List<String> uriStrList, final ColorTag colorTag,
      final Continuation<? super Unit> $completion) {
    return com.bumptech.glide.d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = CommonUtils.newBuilder("UPDATE media_library SET colorTag = ? WHERE uriStr IN (");
        final int _inputSize = uriStrList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled directly rather than through a SharedSQLiteStatement, since the text changes
        // with the list size; the statement is not returned to any holder afterwards.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        final String _tmp = __projectColorConverter.fromProjectColor(colorTag);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        // Slot 1 already holds colorTag, so the uris start at 2. The number of slots bound must
        // equal the number of placeholders appended, and both are taken from uriStrList.size().
        _argIndex = 2;
        for (String _item : uriStrList) {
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

  // Returns the number of rows deleted, as reported by executeUpdateDelete: 0 when no row has that
  // uriStr. This lets callers tell whether anything was removed.
  @Override
  public Object deleteMediaBy(final String uriStr, final Continuation<? super Integer> $completion) {
    return com.bumptech.glide.d_2.z(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMediaBy.acquire();
        if (uriStr == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, uriStr);
        }
        __db.beginTransaction();
        try {
          // The count is taken inside the transaction but returned only after
          // setTransactionSuccessful, so a caller sees a number only for a committed delete.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteMediaBy.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every row whose uriStr is in the list with a single statement. For example, two uris
  // produce 'DELETE FROM media_library WHERE uriStr IN (?,?)', bound in list order. The deleted
  // count is discarded and Unit is returned.
  @Override
  public Object deleteMediasBy(final List<String> uriStrList,
      final Continuation<? super Unit> $completion) {
    return com.bumptech.glide.d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = CommonUtils.newBuilder("DELETE FROM media_library WHERE uriStr IN (");
        final int _inputSize = uriStrList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : uriStrList) {
          // A null element is bound as NULL, which matches no row inside an IN list.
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

  // Deletes every row whose mediaStoreId equals the argument and returns how many were removed.
  // Passing -1 removes exactly the rows that getMediaWithoutMediaStoreId would list.
  @Override
  public Object deleteByMediaStoreId(final long mediaStoreId,
      final Continuation<? super Integer> $completion) {
    return com.bumptech.glide.d_2.z(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMediaStoreId.acquire();
        _stmt.bindLong(1, mediaStoreId);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByMediaStoreId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Builds the IN clause on each call in the same way as deleteMediasBy, but binds longs. Null
  // Long elements become NULL and match nothing.
  @Override
  public Object deleteByMediaStoreIds(final List<Long> mediaStoreIds,
      final Continuation<? super Unit> $completion) {
    return com.bumptech.glide.d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = CommonUtils.newBuilder("DELETE FROM media_library WHERE mediaStoreId IN (");
        final int _inputSize = mediaStoreIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : mediaStoreIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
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

  // Empties the table in one transaction and returns Unit; the number of deleted rows is not
  // reported.
  @Override
  public Object clear(final Continuation<? super Unit> $completion) {
    return com.bumptech.glide.d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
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

  // Deletes the rows of one location. The enum goes through the same switch used on insert, so the
  // text compares equal. A null location binds NULL, which equals no row, so nothing is deleted.
  @Override
  public Object clearMediaLibraryBy(final UserMediaLocation userMediaLocation,
      final Continuation<? super Unit> $completion) {
    return com.bumptech.glide.d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearMediaLibraryBy.acquire();
        if (userMediaLocation == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, __UserMediaLocation_enumToString(userMediaLocation));
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearMediaLibraryBy.release(_stmt);
        }
      }
    }, $completion);
  }

  // Resets every selected row to unselected in one statement. Neither select method clears other
  // rows, so calling this before selectMedias is what leaves only the new list marked.
  @Override
  public Object clearMediaSelection(final Continuation<? super Unit> $completion) {
    return com.bumptech.glide.d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearMediaSelection.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearMediaSelection.release(_stmt);
        }
      }
    }, $completion);
  }

  // Marks one row as selected without touching other rows' flags; a uri that has no row changes
  // nothing.
  @Override
  public Object selectMedia(final String uriStr, final Continuation<? super Unit> $completion) {
    return com.bumptech.glide.d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSelectMedia.acquire();
        if (uriStr == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, uriStr);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSelectMedia.release(_stmt);
        }
      }
    }, $completion);
  }

  // Marks every listed uri as selected in one statement. For example, ['a','b'] binds 'a' to slot
  // 1 and 'b' to slot 2 of 'IN (?,?)'. Rows outside the list keep their flags.
  @Override
  public Object selectMedias(final List<String> uriStrList,
      final Continuation<? super Unit> $completion) {
    return com.bumptech.glide.d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = CommonUtils.newBuilder("UPDATE media_library SET isSelected = 1 WHERE uriStr IN (");
        final int _inputSize = uriStrList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : uriStrList) {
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

  // Clears the flag of one row only; other selected rows stay selected.
  @Override
  public Object deselectMedia(final String uriStr, final Continuation<? super Unit> $completion) {
    return com.bumptech.glide.d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeselectMedia.acquire();
        if (uriStr == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, uriStr);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeselectMedia.release(_stmt);
        }
      }
    }, $completion);
  }

  // Unmarks every listed uri in one statement and leaves rows outside the list as they were.
  @Override
  public Object deselectMedias(final List<String> uriStrList,
      final Continuation<? super Unit> $completion) {
    return com.bumptech.glide.d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = CommonUtils.newBuilder("UPDATE media_library SET isSelected = 0 WHERE uriStr IN (");
        final int _inputSize = uriStrList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : uriStrList) {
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

  // Sets the notes text of one row. Notes are bound first and the uri second, matching the
  // placeholder order of the held statement. A null newNotes stores NULL.
  @Override
  public Object updateMediaNotes(final String uriStr, final String newNotes,
      final Continuation<? super Unit> $completion) {
    return com.bumptech.glide.d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMediaNotes.acquire();
        if (newNotes == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, newNotes);
        }
        if (uriStr == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, uriStr);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateMediaNotes.release(_stmt);
        }
      }
    }, $completion);
  }

  // Replaces only the serialized galleryMedia of the row. The object goes through the same
  // converter as the insert adapter, so the stored text has the same form as an inserted row.
  @Override
  public Object updateGalleryMedia(final String uriStr, final CachedGalleryMedia galleryMedia,
      final Continuation<? super Unit> $completion) {
    return com.bumptech.glide.d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGalleryMedia.acquire();
        final String _tmp = __galleryMediaConverter.fromGalleryMedia(galleryMedia);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, _tmp);
        }
        if (uriStr == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, uriStr);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateGalleryMedia.release(_stmt);
        }
      }
    }, $completion);
  }

  // Reads the whole table into a list. The RoomSQLiteQuery is acquired with zero arguments outside
  // the Callable, and a new CancellationSignal is passed with it to d_2.A. The Callable releases
  // the query in its finally block, so every call of getAll acquires a fresh one.
  @Override
  public Object getAll(final Continuation<? super List<CachedMediaLibrary>> $completion) {
    final String _sql = "SELECT * FROM media_library";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return com.bumptech.glide.d_2.A(__db, false, _cancellationSignal, new Callable<List<CachedMediaLibrary>>() {
      @Override
      public List<CachedMediaLibrary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once per query rather than once per row.
          // getColumnIndexOrThrow throws if the result lacks a column, so renaming a column
          // without updating these names fails on read.
          final int _cursorIndexOfUriStr = CursorUtil.getColumnIndexOrThrow(_cursor, "uriStr");
          final int _cursorIndexOfMediaStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaStoreId");
          final int _cursorIndexOfGalleryMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "galleryMedia");
          final int _cursorIndexOfUserMediaLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "userMediaLocation");
          final int _cursorIndexOfColorTag = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTag");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          // Sized to the cursor's row count, so the list does not need to grow while rows are
          // added.
          final List<CachedMediaLibrary> _result = new ArrayList<CachedMediaLibrary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CachedMediaLibrary _item;
            final String _tmpUriStr;
            if (_cursor.isNull(_cursorIndexOfUriStr)) {
              _tmpUriStr = null;
            } else {
              _tmpUriStr = _cursor.getString(_cursorIndexOfUriStr);
            }
            final long _tmpMediaStoreId;
            // Read without a null check because the entity field is a primitive long.
            _tmpMediaStoreId = _cursor.getLong(_cursorIndexOfMediaStoreId);
            final String _tmpGalleryMedia;
            if (_cursor.isNull(_cursorIndexOfGalleryMedia)) {
              _tmpGalleryMedia = null;
            } else {
              _tmpGalleryMedia = _cursor.getString(_cursorIndexOfGalleryMedia);
            }
            final CachedGalleryMedia _tmpGalleryMedia_1;
            // NULL text reaches toGalleryMedia as null, so the converter decides what a NULL
            // column becomes.
            _tmpGalleryMedia_1 = __galleryMediaConverter.toGalleryMedia(_tmpGalleryMedia);
            final UserMediaLocation _tmpUserMediaLocation;
            // Read without an isNull check. A null string maps back to null, but any text outside
            // the seven known names makes __UserMediaLocation_stringToEnum throw
            // IllegalArgumentException, which ends the whole read with no partial list.
            _tmpUserMediaLocation = __UserMediaLocation_stringToEnum(_cursor.getString(_cursorIndexOfUserMediaLocation));
            final String _tmpColorTag;
            if (_cursor.isNull(_cursorIndexOfColorTag)) {
              _tmpColorTag = null;
            } else {
              _tmpColorTag = _cursor.getString(_cursorIndexOfColorTag);
            }
            final ColorTag _tmpColorTag_1;
            _tmpColorTag_1 = __projectColorConverter.toProjectColor(_tmpColorTag);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final boolean _tmpIsSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            // Any nonzero stored value counts as selected: 1 gives true and 0 gives false.
            _tmpIsSelected = _tmp != 0;
            _item = new CachedMediaLibrary(_tmpUriStr,_tmpMediaStoreId,_tmpGalleryMedia_1,_tmpUserMediaLocation,_tmpColorTag_1,_tmpNotes,_tmpIsSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed first and the query then returned to its pool; both steps run
          // even when a conversion throws in the middle of the loop.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a Flow of the rows for one location. The location is bound once, when the Flow is
  // created, and the Callable is given to d_2.v together with the table name media_library.
  @Override
  public Flow<List<CachedMediaLibrary>> getFlowMediaLibrary(
      final UserMediaLocation userMediaLocation) {
    final String _sql = "SELECT * FROM media_library WHERE userMediaLocation = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userMediaLocation == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, __UserMediaLocation_enumToString(userMediaLocation));
    }
    return com.bumptech.glide.d_2.v(__db, false, new String[]{"media_library"}, new Callable<List<CachedMediaLibrary>>() {
      @Override
      public List<CachedMediaLibrary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfUriStr = CursorUtil.getColumnIndexOrThrow(_cursor, "uriStr");
          final int _cursorIndexOfMediaStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaStoreId");
          final int _cursorIndexOfGalleryMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "galleryMedia");
          final int _cursorIndexOfUserMediaLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "userMediaLocation");
          final int _cursorIndexOfColorTag = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTag");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final List<CachedMediaLibrary> _result = new ArrayList<CachedMediaLibrary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CachedMediaLibrary _item;
            final String _tmpUriStr;
            if (_cursor.isNull(_cursorIndexOfUriStr)) {
              _tmpUriStr = null;
            } else {
              _tmpUriStr = _cursor.getString(_cursorIndexOfUriStr);
            }
            final long _tmpMediaStoreId;
            _tmpMediaStoreId = _cursor.getLong(_cursorIndexOfMediaStoreId);
            final String _tmpGalleryMedia;
            if (_cursor.isNull(_cursorIndexOfGalleryMedia)) {
              _tmpGalleryMedia = null;
            } else {
              _tmpGalleryMedia = _cursor.getString(_cursorIndexOfGalleryMedia);
            }
            final CachedGalleryMedia _tmpGalleryMedia_1;
            _tmpGalleryMedia_1 = __galleryMediaConverter.toGalleryMedia(_tmpGalleryMedia);
            final UserMediaLocation _tmpUserMediaLocation;
            _tmpUserMediaLocation = __UserMediaLocation_stringToEnum(_cursor.getString(_cursorIndexOfUserMediaLocation));
            final String _tmpColorTag;
            if (_cursor.isNull(_cursorIndexOfColorTag)) {
              _tmpColorTag = null;
            } else {
              _tmpColorTag = _cursor.getString(_cursorIndexOfColorTag);
            }
            final ColorTag _tmpColorTag_1;
            _tmpColorTag_1 = __projectColorConverter.toProjectColor(_tmpColorTag);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final boolean _tmpIsSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp != 0;
            _item = new CachedMediaLibrary(_tmpUriStr,_tmpMediaStoreId,_tmpGalleryMedia_1,_tmpUserMediaLocation,_tmpColorTag_1,_tmpNotes,_tmpIsSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The bound query stays alive, so the same Callable can
          // run again with the same argument.
          _cursor.close();
        }
      }

      // The query is released when the Callable object is finalized by the garbage collector, not
      // after each run, because call() keeps using it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up one row by uriStr and returns it, or null when nothing matches. The argument is bound
  // before the Callable is built.
  @Override
  public Object getMedia(final String uriStr,
      final Continuation<? super CachedMediaLibrary> $completion) {
    final String _sql = "SELECT * FROM media_library WHERE uriStr = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uriStr == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uriStr);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return com.bumptech.glide.d_2.A(__db, false, _cancellationSignal, new Callable<CachedMediaLibrary>() {
      @Override
      public CachedMediaLibrary call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfUriStr = CursorUtil.getColumnIndexOrThrow(_cursor, "uriStr");
          final int _cursorIndexOfMediaStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaStoreId");
          final int _cursorIndexOfGalleryMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "galleryMedia");
          final int _cursorIndexOfUserMediaLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "userMediaLocation");
          final int _cursorIndexOfColorTag = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTag");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final CachedMediaLibrary _result;
          // moveToFirst returns false for an empty result, which sends control to the null branch;
          // if several rows matched, only the first would be read.
          if (_cursor.moveToFirst()) {
            final String _tmpUriStr;
            if (_cursor.isNull(_cursorIndexOfUriStr)) {
              _tmpUriStr = null;
            } else {
              _tmpUriStr = _cursor.getString(_cursorIndexOfUriStr);
            }
            final long _tmpMediaStoreId;
            _tmpMediaStoreId = _cursor.getLong(_cursorIndexOfMediaStoreId);
            final String _tmpGalleryMedia;
            if (_cursor.isNull(_cursorIndexOfGalleryMedia)) {
              _tmpGalleryMedia = null;
            } else {
              _tmpGalleryMedia = _cursor.getString(_cursorIndexOfGalleryMedia);
            }
            final CachedGalleryMedia _tmpGalleryMedia_1;
            _tmpGalleryMedia_1 = __galleryMediaConverter.toGalleryMedia(_tmpGalleryMedia);
            final UserMediaLocation _tmpUserMediaLocation;
            _tmpUserMediaLocation = __UserMediaLocation_stringToEnum(_cursor.getString(_cursorIndexOfUserMediaLocation));
            final String _tmpColorTag;
            if (_cursor.isNull(_cursorIndexOfColorTag)) {
              _tmpColorTag = null;
            } else {
              _tmpColorTag = _cursor.getString(_cursorIndexOfColorTag);
            }
            final ColorTag _tmpColorTag_1;
            _tmpColorTag_1 = __projectColorConverter.toProjectColor(_tmpColorTag);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final boolean _tmpIsSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp != 0;
            _result = new CachedMediaLibrary(_tmpUriStr,_tmpMediaStoreId,_tmpGalleryMedia_1,_tmpUserMediaLocation,_tmpColorTag_1,_tmpNotes,_tmpIsSelected);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Forwards to the interface's default body with this DAO and the caller's continuation; no query
  // is built here and no wrapper is applied.
  @Override
  public Object getMedia(final List<String> uriStrList,
      final Continuation<? super List<CachedMediaLibrary>> $completion) {
    return MediaLibraryDao.DefaultImpls.getMedia(MediaLibraryDao_Impl.this, uriStrList, $completion);
  }

  // Binds all uris right away, while building the statement, so changes to uriStrList after the
  // call do not affect the query. Two uris give 'SELECT * FROM media_library WHERE uriStr
  // IN(?,?)'. There is no ORDER BY, so the result order need not follow the list, and uris with no
  // row are simply missing.
  @Override
  public Object getMediaByIds(final List<String> uriStrList,
      final Continuation<? super List<CachedMediaLibrary>> $completion) {
    final StringBuilder _stringBuilder = CommonUtils.newBuilder("SELECT * FROM media_library WHERE uriStr IN(");
    final int _inputSize = uriStrList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The leading 0 is the count of fixed placeholders before the IN list, so two uris give 0 + 2
    // = 2 argument slots; getUnusedMediaLibrarySrc uses 1 here for its location slot.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : uriStrList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return com.bumptech.glide.d_2.A(__db, false, _cancellationSignal, new Callable<List<CachedMediaLibrary>>() {
      @Override
      public List<CachedMediaLibrary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfUriStr = CursorUtil.getColumnIndexOrThrow(_cursor, "uriStr");
          final int _cursorIndexOfMediaStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaStoreId");
          final int _cursorIndexOfGalleryMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "galleryMedia");
          final int _cursorIndexOfUserMediaLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "userMediaLocation");
          final int _cursorIndexOfColorTag = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTag");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final List<CachedMediaLibrary> _result = new ArrayList<CachedMediaLibrary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CachedMediaLibrary _item_1;
            final String _tmpUriStr;
            if (_cursor.isNull(_cursorIndexOfUriStr)) {
              _tmpUriStr = null;
            } else {
              _tmpUriStr = _cursor.getString(_cursorIndexOfUriStr);
            }
            final long _tmpMediaStoreId;
            _tmpMediaStoreId = _cursor.getLong(_cursorIndexOfMediaStoreId);
            final String _tmpGalleryMedia;
            if (_cursor.isNull(_cursorIndexOfGalleryMedia)) {
              _tmpGalleryMedia = null;
            } else {
              _tmpGalleryMedia = _cursor.getString(_cursorIndexOfGalleryMedia);
            }
            final CachedGalleryMedia _tmpGalleryMedia_1;
            _tmpGalleryMedia_1 = __galleryMediaConverter.toGalleryMedia(_tmpGalleryMedia);
            final UserMediaLocation _tmpUserMediaLocation;
            _tmpUserMediaLocation = __UserMediaLocation_stringToEnum(_cursor.getString(_cursorIndexOfUserMediaLocation));
            final String _tmpColorTag;
            if (_cursor.isNull(_cursorIndexOfColorTag)) {
              _tmpColorTag = null;
            } else {
              _tmpColorTag = _cursor.getString(_cursorIndexOfColorTag);
            }
            final ColorTag _tmpColorTag_1;
            _tmpColorTag_1 = __projectColorConverter.toProjectColor(_tmpColorTag);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final boolean _tmpIsSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp != 0;
            _item_1 = new CachedMediaLibrary(_tmpUriStr,_tmpMediaStoreId,_tmpGalleryMedia_1,_tmpUserMediaLocation,_tmpColorTag_1,_tmpNotes,_tmpIsSelected);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up rows by media store id and returns the first match, or null when no row has that id.
  @Override
  public Object getMediaByMediaStoreId(final long mediaStoreId,
      final Continuation<? super CachedMediaLibrary> $completion) {
    final String _sql = "SELECT * FROM media_library WHERE mediaStoreId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // binds the id to the first argument and creates the cancellation signal
    final CancellationSignal _cancellationSignal = g6_2.e(_statement, 1, mediaStoreId);
    return com.bumptech.glide.d_2.A(__db, false, _cancellationSignal, new Callable<CachedMediaLibrary>() {
      @Override
      public CachedMediaLibrary call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfUriStr = CursorUtil.getColumnIndexOrThrow(_cursor, "uriStr");
          final int _cursorIndexOfMediaStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaStoreId");
          final int _cursorIndexOfGalleryMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "galleryMedia");
          final int _cursorIndexOfUserMediaLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "userMediaLocation");
          final int _cursorIndexOfColorTag = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTag");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final CachedMediaLibrary _result;
          // Only the first matching row is read, so if several rows share the id the others are
          // ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpUriStr;
            if (_cursor.isNull(_cursorIndexOfUriStr)) {
              _tmpUriStr = null;
            } else {
              _tmpUriStr = _cursor.getString(_cursorIndexOfUriStr);
            }
            final long _tmpMediaStoreId;
            _tmpMediaStoreId = _cursor.getLong(_cursorIndexOfMediaStoreId);
            final String _tmpGalleryMedia;
            if (_cursor.isNull(_cursorIndexOfGalleryMedia)) {
              _tmpGalleryMedia = null;
            } else {
              _tmpGalleryMedia = _cursor.getString(_cursorIndexOfGalleryMedia);
            }
            final CachedGalleryMedia _tmpGalleryMedia_1;
            _tmpGalleryMedia_1 = __galleryMediaConverter.toGalleryMedia(_tmpGalleryMedia);
            final UserMediaLocation _tmpUserMediaLocation;
            _tmpUserMediaLocation = __UserMediaLocation_stringToEnum(_cursor.getString(_cursorIndexOfUserMediaLocation));
            final String _tmpColorTag;
            if (_cursor.isNull(_cursorIndexOfColorTag)) {
              _tmpColorTag = null;
            } else {
              _tmpColorTag = _cursor.getString(_cursorIndexOfColorTag);
            }
            final ColorTag _tmpColorTag_1;
            _tmpColorTag_1 = __projectColorConverter.toProjectColor(_tmpColorTag);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final boolean _tmpIsSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp != 0;
            _result = new CachedMediaLibrary(_tmpUriStr,_tmpMediaStoreId,_tmpGalleryMedia_1,_tmpUserMediaLocation,_tmpColorTag_1,_tmpNotes,_tmpIsSelected);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns only the converted galleryMedia values of one location's rows. Because the SELECT
  // names a single column, the cursor is read at index 0 directly instead of by name lookup.
  @Override
  public Object getCachedGalleryMediaList(final UserMediaLocation userMediaLocation,
      final Continuation<? super List<? extends CachedGalleryMedia>> $completion) {
    final String _sql = "SELECT galleryMedia FROM media_library WHERE userMediaLocation = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userMediaLocation == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, __UserMediaLocation_enumToString(userMediaLocation));
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return com.bumptech.glide.d_2.A(__db, false, _cancellationSignal, new Callable<List<? extends CachedGalleryMedia>>() {
      @Override
      public List<? extends CachedGalleryMedia> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final List<CachedGalleryMedia> _result = new ArrayList<CachedGalleryMedia>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CachedGalleryMedia _item;
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            // A NULL column is passed to the converter as null, and whatever it returns is added,
            // so the list has one entry per matching row.
            _item = __galleryMediaConverter.toGalleryMedia(_tmp);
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

  // One-shot counterpart of getFlowMediaLibrary, with the same SQL and binding; here the query is
  // released as soon as the single read finishes.
  @Override
  public Object getMediaLibrary(final UserMediaLocation userMediaLocation,
      final Continuation<? super List<CachedMediaLibrary>> $completion) {
    final String _sql = "SELECT * FROM media_library WHERE userMediaLocation = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userMediaLocation == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, __UserMediaLocation_enumToString(userMediaLocation));
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return com.bumptech.glide.d_2.A(__db, false, _cancellationSignal, new Callable<List<CachedMediaLibrary>>() {
      @Override
      public List<CachedMediaLibrary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfUriStr = CursorUtil.getColumnIndexOrThrow(_cursor, "uriStr");
          final int _cursorIndexOfMediaStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaStoreId");
          final int _cursorIndexOfGalleryMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "galleryMedia");
          final int _cursorIndexOfUserMediaLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "userMediaLocation");
          final int _cursorIndexOfColorTag = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTag");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final List<CachedMediaLibrary> _result = new ArrayList<CachedMediaLibrary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CachedMediaLibrary _item;
            final String _tmpUriStr;
            if (_cursor.isNull(_cursorIndexOfUriStr)) {
              _tmpUriStr = null;
            } else {
              _tmpUriStr = _cursor.getString(_cursorIndexOfUriStr);
            }
            final long _tmpMediaStoreId;
            _tmpMediaStoreId = _cursor.getLong(_cursorIndexOfMediaStoreId);
            final String _tmpGalleryMedia;
            if (_cursor.isNull(_cursorIndexOfGalleryMedia)) {
              _tmpGalleryMedia = null;
            } else {
              _tmpGalleryMedia = _cursor.getString(_cursorIndexOfGalleryMedia);
            }
            final CachedGalleryMedia _tmpGalleryMedia_1;
            _tmpGalleryMedia_1 = __galleryMediaConverter.toGalleryMedia(_tmpGalleryMedia);
            final UserMediaLocation _tmpUserMediaLocation;
            _tmpUserMediaLocation = __UserMediaLocation_stringToEnum(_cursor.getString(_cursorIndexOfUserMediaLocation));
            final String _tmpColorTag;
            if (_cursor.isNull(_cursorIndexOfColorTag)) {
              _tmpColorTag = null;
            } else {
              _tmpColorTag = _cursor.getString(_cursorIndexOfColorTag);
            }
            final ColorTag _tmpColorTag_1;
            _tmpColorTag_1 = __projectColorConverter.toProjectColor(_tmpColorTag);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final boolean _tmpIsSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp != 0;
            _item = new CachedMediaLibrary(_tmpUriStr,_tmpMediaStoreId,_tmpGalleryMedia_1,_tmpUserMediaLocation,_tmpColorTag_1,_tmpNotes,_tmpIsSelected);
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

  // Counts the rows of one location. COUNT(*) always yields exactly one row, so a location with no
  // rows gives 0 rather than null.
  @Override
  public Object getMediaLibrarySize(final UserMediaLocation userMediaLocation,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM media_library WHERE userMediaLocation = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userMediaLocation == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, __UserMediaLocation_enumToString(userMediaLocation));
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return com.bumptech.glide.d_2.A(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the uris stored for a location that are absent from availableUri. Two available uris
  // give '... WHERE userMediaLocation = ? AND NOT(uriStr in(?,?))' with _argCount 1 + 2 = 3: the
  // location goes in slot 1 and the uris in slots 2 and 3.
  @Override
  public Object getUnusedMediaLibrarySrc(final UserMediaLocation userMediaLocation,
      final List<String> availableUri, final Continuation<? super List<String>> $completion) {
    final StringBuilder _stringBuilder = CommonUtils.newBuilder("SELECT uriStr FROM media_library WHERE userMediaLocation = ? AND NOT(uriStr in(");
    final int _inputSize = availableUri.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    if (userMediaLocation == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, __UserMediaLocation_enumToString(userMediaLocation));
    }
    // Slot 1 holds the location, so the list elements start at 2.
    int _argIndex = 2;
    for (String _item : availableUri) {
      // A null element makes the IN test NULL rather than false for rows that match no other
      // element, and NOT(NULL) stays NULL, so one null in availableUri leaves the result empty.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return com.bumptech.glide.d_2.A(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Each result is a bare uriStr; a row whose uriStr is NULL fails the NOT(...) test,
          // since NULL IN (...) is never true, so such rows do not appear.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item_1;
            if (_cursor.isNull(0)) {
              _item_1 = null;
            } else {
              _item_1 = _cursor.getString(0);
            }
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Flow of the uriStr values stored for one location. Like getFlowMediaLibrary, it binds the
  // location once and frees the query only in finalize.
  @Override
  public Flow<List<String>> getUserLocationIdsBy(final UserMediaLocation userMediaLocation) {
    final String _sql = "SELECT uriStr FROM media_library WHERE userMediaLocation = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userMediaLocation == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, __UserMediaLocation_enumToString(userMediaLocation));
    }
    return com.bumptech.glide.d_2.v(__db, false, new String[]{"media_library"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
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
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Answers whether a row with this uriStr exists. EXISTS returns a single 0 or 1, so a stored uri
  // yields 1 and true, and an absent one yields 0 and false. A null uriStr matches nothing and
  // gives false.
  @Override
  public Object isContainsMedia(final String uriStr, final Continuation<? super Boolean> $completion) {
    final String _sql = "SELECT EXISTS (SELECT 1 FROM media_library WHERE uriStr =?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uriStr == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uriStr);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return com.bumptech.glide.d_2.A(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            Integer _tmpResult;
            // The null checks keep a NULL column as a null Boolean rather than throwing on
            // unboxing; any nonzero value maps to true.
            _tmpResult = _tmp == null ? null : _tmp.intValue();
            _result = _tmpResult == null ? null : _tmpResult != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Flow of the single row with this uriStr, or null on any run in which no row matches. The query
  // is bound when the Flow is created and released only in finalize.
  @Override
  public Flow<CachedMediaLibrary> observeMediaChanges(final String uriStr) {
    final String _sql = "SELECT * FROM media_library WHERE uriStr = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uriStr == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uriStr);
    }
    return com.bumptech.glide.d_2.v(__db, false, new String[]{"media_library"}, new Callable<CachedMediaLibrary>() {
      @Override
      public CachedMediaLibrary call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfUriStr = CursorUtil.getColumnIndexOrThrow(_cursor, "uriStr");
          final int _cursorIndexOfMediaStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaStoreId");
          final int _cursorIndexOfGalleryMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "galleryMedia");
          final int _cursorIndexOfUserMediaLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "userMediaLocation");
          final int _cursorIndexOfColorTag = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTag");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final CachedMediaLibrary _result;
          if (_cursor.moveToFirst()) {
            final String _tmpUriStr;
            if (_cursor.isNull(_cursorIndexOfUriStr)) {
              _tmpUriStr = null;
            } else {
              _tmpUriStr = _cursor.getString(_cursorIndexOfUriStr);
            }
            final long _tmpMediaStoreId;
            _tmpMediaStoreId = _cursor.getLong(_cursorIndexOfMediaStoreId);
            final String _tmpGalleryMedia;
            if (_cursor.isNull(_cursorIndexOfGalleryMedia)) {
              _tmpGalleryMedia = null;
            } else {
              _tmpGalleryMedia = _cursor.getString(_cursorIndexOfGalleryMedia);
            }
            final CachedGalleryMedia _tmpGalleryMedia_1;
            _tmpGalleryMedia_1 = __galleryMediaConverter.toGalleryMedia(_tmpGalleryMedia);
            final UserMediaLocation _tmpUserMediaLocation;
            _tmpUserMediaLocation = __UserMediaLocation_stringToEnum(_cursor.getString(_cursorIndexOfUserMediaLocation));
            final String _tmpColorTag;
            if (_cursor.isNull(_cursorIndexOfColorTag)) {
              _tmpColorTag = null;
            } else {
              _tmpColorTag = _cursor.getString(_cursorIndexOfColorTag);
            }
            final ColorTag _tmpColorTag_1;
            _tmpColorTag_1 = __projectColorConverter.toProjectColor(_tmpColorTag);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final boolean _tmpIsSelected;
            final int _tmp_1;
            // Uses _tmp_1 for the flag, but the rule is the same as in every other reader: nonzero
            // means selected.
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_1 != 0;
            _result = new CachedMediaLibrary(_tmpUriStr,_tmpMediaStoreId,_tmpGalleryMedia_1,_tmpUserMediaLocation,_tmpColorTag_1,_tmpNotes,_tmpIsSelected);
          } else {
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

  // Both lists are captured by the lambda and passed on unchanged, together with the continuation
  // the lambda receives as __cont.
  @Override
  public Object insertAndDeleteInTransaction(final List<CachedMediaLibrary> insertItems,
      final List<Long> deleteIds, final Continuation<? super Unit> $completion) {
    // The default implementation runs through this wrapper with the database, so that the insert
    // and delete steps it performs are grouped together.
    return com.bumptech.glide.d_2.t0(__db, (__cont) -> MediaLibraryDao.DefaultImpls.insertAndDeleteInTransaction(MediaLibraryDao_Impl.this, insertItems, deleteIds, __cont), $completion);
  }

  // Marker writes forward to DefaultImpls through d_2.t0 with the database, as
  // insertAndDeleteInTransaction does; getGalleryMarkerList below is forwarded without that
  // wrapper.
  @Override
  public Object insertGalleryMarker(final String uriStr, final GalleryMarker galleryMarker,
      final Continuation<? super Unit> $completion) {
    return com.bumptech.glide.d_2.t0(__db, (__cont) -> MediaLibraryDao.DefaultImpls.insertGalleryMarker(MediaLibraryDao_Impl.this, uriStr, galleryMarker, __cont), $completion);
  }

  // Same wrapping as insertGalleryMarker, forwarding the uri and the marker to remove.
  @Override
  public Object deleteGalleryMarker(final String uriStr, final GalleryMarker galleryMarker,
      final Continuation<? super Unit> $completion) {
    return com.bumptech.glide.d_2.t0(__db, (__cont) -> MediaLibraryDao.DefaultImpls.deleteGalleryMarker(MediaLibraryDao_Impl.this, uriStr, galleryMarker, __cont), $completion);
  }

  // Forwards only the uri, so the default body alone decides which markers of that row are
  // removed.
  @Override
  public Object deleteAllGalleryMarkers(final String uriStr,
      final Continuation<? super Unit> $completion) {
    return com.bumptech.glide.d_2.t0(__db, (__cont) -> MediaLibraryDao.DefaultImpls.deleteAllGalleryMarkers(MediaLibraryDao_Impl.this, uriStr, __cont), $completion);
  }

  // Same wrapped forwarding, for replacing one marker of the row.
  @Override
  public Object updateGalleryMarker(final String uriStr, final GalleryMarker galleryMarker,
      final Continuation<? super Unit> $completion) {
    return com.bumptech.glide.d_2.t0(__db, (__cont) -> MediaLibraryDao.DefaultImpls.updateGalleryMarker(MediaLibraryDao_Impl.this, uriStr, galleryMarker, __cont), $completion);
  }

  // A read forwarded straight to the default body with the caller's continuation and no d_2.t0
  // wrapper.
  @Override
  public Object getGalleryMarkerList(final String uriStr,
      final Continuation<? super List<GalleryMarker>> $completion) {
    return MediaLibraryDao.DefaultImpls.getGalleryMarkerList(MediaLibraryDao_Impl.this, uriStr, $completion);
  }

  // The whole marker list is forwarded in one wrapped call rather than in one call per marker.
  @Override
  public Object insertGalleryMarkerList(final String uriStr, final List<GalleryMarker> markerList,
      final Continuation<? super Unit> $completion) {
    return com.bumptech.glide.d_2.t0(__db, (__cont) -> MediaLibraryDao.DefaultImpls.insertGalleryMarkerList(MediaLibraryDao_Impl.this, uriStr, markerList, __cont), $completion);
  }

  // The extractor-type, duration, audio-data, audio-metadata and prohibitAudioFfmpeg updates
  // forward directly with the caller's continuation and no d_2.t0 wrapper, unlike the trim updates
  // below.
  @Override
  public Object updateAudioExtractorType(final String fileName,
      final DomainExtractorType extractorType, final Continuation<? super Unit> $completion) {
    return MediaLibraryDao.DefaultImpls.updateAudioExtractorType(MediaLibraryDao_Impl.this, fileName, extractorType, $completion);
  }

  @Override
  public Object updateVideoExtractorType(final String fileName,
      final DomainExtractorType extractorType, final Continuation<? super Unit> $completion) {
    return MediaLibraryDao.DefaultImpls.updateVideoExtractorType(MediaLibraryDao_Impl.this, fileName, extractorType, $completion);
  }

  @Override
  public Object updateVideoDuration(final String fileName, final long duration,
      final Continuation<? super Unit> $completion) {
    return MediaLibraryDao.DefaultImpls.updateVideoDuration(MediaLibraryDao_Impl.this, fileName, duration, $completion);
  }

  @Override
  public Object updateAudioData(final List<MediaAssetAudioData> audioDataList,
      final Continuation<? super Unit> $completion) {
    return MediaLibraryDao.DefaultImpls.updateAudioData(MediaLibraryDao_Impl.this, audioDataList, $completion);
  }

  @Override
  public Object updateAudioMetadata(final String fileName, final int sampleRate,
      final int numberOfChannels, final Continuation<? super Unit> $completion) {
    return MediaLibraryDao.DefaultImpls.updateAudioMetadata(MediaLibraryDao_Impl.this, fileName, sampleRate, numberOfChannels, $completion);
  }

  // Passes the nullable start and end boxes unchanged to the default body, inside d_2.t0 with the
  // database.
  @Override
  public Object updateFileTrim(final String fileName, final Long start, final Long end,
      final Continuation<? super Unit> $completion) {
    return com.bumptech.glide.d_2.t0(__db, (__cont) -> MediaLibraryDao.DefaultImpls.updateFileTrim(MediaLibraryDao_Impl.this, fileName, start, end, __cont), $completion);
  }

  // Same shape as updateFileTrim, but forwards to updateMediaTrim.
  @Override
  public Object updateMediaTrim(final String fileName, final Long start, final Long end,
      final Continuation<? super Unit> $completion) {
    return com.bumptech.glide.d_2.t0(__db, (__cont) -> MediaLibraryDao.DefaultImpls.updateMediaTrim(MediaLibraryDao_Impl.this, fileName, start, end, __cont), $completion);
  }

  // Forwards the list to the default clearAndInsert inside d_2.t0 with the database; listBlock
  // below forwards to the same body without the wrapper.
  @Override
  public Object clearAndInsert(final List<CachedMediaLibrary> items,
      final Continuation<? super Unit> $completion) {
    return com.bumptech.glide.d_2.t0(__db, (__cont) -> MediaLibraryDao.DefaultImpls.clearAndInsert(MediaLibraryDao_Impl.this, items, __cont), $completion);
  }

  @Override
  public Object prohibitAudioFfmpeg(final String fileName, final Continuation<? super Unit> $completion) {
    return MediaLibraryDao.DefaultImpls.prohibitAudioFfmpeg(MediaLibraryDao_Impl.this, fileName, $completion);
  }

  // Blocking read of every row whose mediaStoreId is -1. It runs on the caller's thread, with no
  // Callable and no continuation.
  @Override
  public List<CachedMediaLibrary> getMediaWithoutMediaStoreId() {
    final String _sql = "SELECT * FROM media_library WHERE mediaStoreId = -1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // runs before the cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfUriStr = CursorUtil.getColumnIndexOrThrow(_cursor, "uriStr");
      final int _cursorIndexOfMediaStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaStoreId");
      final int _cursorIndexOfGalleryMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "galleryMedia");
      final int _cursorIndexOfUserMediaLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "userMediaLocation");
      final int _cursorIndexOfColorTag = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTag");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final List<CachedMediaLibrary> _result = new ArrayList<CachedMediaLibrary>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CachedMediaLibrary _item;
        final String _tmpUriStr;
        if (_cursor.isNull(_cursorIndexOfUriStr)) {
          _tmpUriStr = null;
        } else {
          _tmpUriStr = _cursor.getString(_cursorIndexOfUriStr);
        }
        final long _tmpMediaStoreId;
        _tmpMediaStoreId = _cursor.getLong(_cursorIndexOfMediaStoreId);
        final String _tmpGalleryMedia;
        if (_cursor.isNull(_cursorIndexOfGalleryMedia)) {
          _tmpGalleryMedia = null;
        } else {
          _tmpGalleryMedia = _cursor.getString(_cursorIndexOfGalleryMedia);
        }
        final CachedGalleryMedia _tmpGalleryMedia_1;
        _tmpGalleryMedia_1 = __galleryMediaConverter.toGalleryMedia(_tmpGalleryMedia);
        final UserMediaLocation _tmpUserMediaLocation;
        _tmpUserMediaLocation = __UserMediaLocation_stringToEnum(_cursor.getString(_cursorIndexOfUserMediaLocation));
        final String _tmpColorTag;
        if (_cursor.isNull(_cursorIndexOfColorTag)) {
          _tmpColorTag = null;
        } else {
          _tmpColorTag = _cursor.getString(_cursorIndexOfColorTag);
        }
        final ColorTag _tmpColorTag_1;
        _tmpColorTag_1 = __projectColorConverter.toProjectColor(_tmpColorTag);
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        _item = new CachedMediaLibrary(_tmpUriStr,_tmpMediaStoreId,_tmpGalleryMedia_1,_tmpUserMediaLocation,_tmpColorTag_1,_tmpNotes,_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Released directly here, since no Callable holds the query and it is used for only this one
      // read.
      _cursor.close();
      _statement.release();
    }
  }

  // Converts a location into the text stored in the table, giving each constant its own name; for
  // example, Imported becomes 'Imported'. Null yields null, so callers can bind SQL NULL.
  private String __UserMediaLocation_enumToString(final UserMediaLocation _value) {
    if (_value == null) return null;
    String _result;
    switch (_value) {
      case Media:
      _result = "Media";
      break;
      case Imported:
      _result = "Imported";
      break;
      case ExternalCache:
      _result = "ExternalCache";
      break;
      case ValsaraCache:
      _result = "ValsaraCache";
      break;
      case FrameIO:
      _result = "FrameIO";
      break;
      case GNARBOX:
      _result = "GNARBOX";
      break;
      case WD:
      _result = "WD";
      break;
      default:
      // Reached only by a constant not named above; throwing here stops an unmapped value from
      // being written.
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
    return _result;
  }

  // Inverse of the switch above. Matching is exact and case-sensitive, so 'imported' throws while
  // 'Imported' returns UserMediaLocation.Imported. Both switches must change together, or stored
  // rows stop reading back.
  private UserMediaLocation __UserMediaLocation_stringToEnum(final String _value) {
    if (_value == null) return null;
    UserMediaLocation _result;
    switch (_value) {
      case "Media":
      _result = UserMediaLocation.Media;
      break;
      case "Imported":
      _result = UserMediaLocation.Imported;
      break;
      case "ExternalCache":
      _result = UserMediaLocation.ExternalCache;
      break;
      case "ValsaraCache":
      _result = UserMediaLocation.ValsaraCache;
      break;
      case "FrameIO":
      _result = UserMediaLocation.FrameIO;
      break;
      case "GNARBOX":
      _result = UserMediaLocation.GNARBOX;
      break;
      case "WD":
      _result = UserMediaLocation.WD;
      break;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
    return _result;
  }

  // Reports no extra type converters for this DAO. The returned list comes from
  // Collections.emptyList and cannot be modified.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Bodies of DaoListLambda kind 0 and DaoReplaceLambda kind 0: the interface's transactions.
  static Object listBlock(MediaLibraryDao_Impl impl, List items, Continuation continuation) {
    // Forwards the items and continuation unchanged, without the d_2.t0 wrapper that
    // clearAndInsert above applies.
    return MediaLibraryDao.DefaultImpls.clearAndInsert(impl, items, continuation);
  }

  static Object twoListsBlock(MediaLibraryDao_Impl impl, List insertItems, List deleteIds, Continuation continuation) {
    // Forwards both lists unchanged to the same default body as insertAndDeleteInTransaction, also
    // without d_2.t0.
    return MediaLibraryDao.DefaultImpls.insertAndDeleteInTransaction(impl, insertItems, deleteIds, continuation);
  }

  /**
   * The transaction bodies of the two trim updates (MediaLibraryQueryLambda kind 0 and the rest), in the
   * order the impl declares them: updateFileTrim, then updateMediaTrim.
   */
  static Object textAndLongsBlock(MediaLibraryDao_Impl impl, String uriStr, Long start, Long end, Continuation continuation) {
    // Passes start and end through as boxed Longs, so null values reach the default body as null.
    return MediaLibraryDao.DefaultImpls.updateFileTrim(impl, uriStr, start, end, continuation);
  }

  static Object otherTextAndLongsBlock(MediaLibraryDao_Impl impl, String uriStr, Long start, Long end, Continuation continuation) {
    // Takes the same arguments as textAndLongsBlock but forwards them to updateMediaTrim instead.
    return MediaLibraryDao.DefaultImpls.updateMediaTrim(impl, uriStr, start, end, continuation);
  }
}

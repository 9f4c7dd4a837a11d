/*
 * Maps rows of the cached_valsara table to CachedStoryblocksEntity objects and back, using Room's
 * insertion adapter, update adapter and shared statements. Writes bind entity fields to positional
 * placeholders, storing booleans as 0 or 1 and passing colour tag, file type and markers through
 * the three converter fields. Reads do the reverse column by column and keep NULL columns as null.
 * Suspending methods hand a Callable, the database and the caller's Continuation to d_2, while
 * getSelectedValsara and getStoryblocksUsedEarlier return a Flow built from a Callable. Marker
 * edits, trim updates and two lookups pass this DAO itself to StoryblocksInfoDao.DefaultImpls.
 * Selection lives in the isSelected column: selectValsara leaves exactly one row flagged when the
 * id exists, while updateValsaraSelection and clearStoryblocksSelection change flags without that
 * rule.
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

import com.bumptech.glide.d_2;
import com.google.android.gms.internal.measurement.g6_2;
import com.pelnodor.luma.data.cache.converter.GalleryMarkerConverter;
import com.pelnodor.luma.data.cache.converter.ProjectColorConverter;
import com.pelnodor.luma.data.cache.converter.ValsaraFileTypeConverter;
import com.pelnodor.luma.data.cache.model.CachedStoryblocksEntity;
import com.pelnodor.luma.domain.entity.gallery.GalleryMarker;
import com.pelnodor.luma.domain.entity.project.color.ColorTag;
import com.pelnodor.luma.domain.entity.storyblocks.ValsaraFileType;
import com.pelnodor.luma.domain.entity.storyblocks.ValsaraMarkers;

import app.filters.animation.CommonUtils;

import kotlin.coroutines.Continuation;

import androidx.room.util.StringUtil;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

/**
 * This is the Room implementation of StoryblocksInfoDao for the cached_valsara table. Writes go
 * through a transaction, and each shared statement is acquired and released in pairs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StoryblocksInfoDao_Impl implements StoryblocksInfoDao {
  // Every query, transaction and shared statement in this class goes through this one database.
  // The adapters and statements below are created against it in the constructor, so they all share
  // its connection and transaction state.
  private final RoomDatabase __db;

  // Turns a ColorTag into text for the colorTag column when writing (fromProjectColor) and turns
  // that text back into a ColorTag when reading (toProjectColor). Both directions must agree, or a
  // tag stored by add, updateValsara or updateColorTag will not read back as the same value.
  private final ProjectColorConverter __projectColorConverter = new ProjectColorConverter();

  // Same pairing for the valsaraFileType column: fromProjectColor is used when binding and
  // toProjectColor when reading, and the two must stay inverse to each other for stored file types
  // to round-trip.
  private final ValsaraFileTypeConverter __valsaraFileTypeConverter = new ValsaraFileTypeConverter();

  // Turns the whole GalleryMarker list into the single markerList text column and back. Because
  // all markers of a valsara sit in one cell, changing any one marker means rewriting that whole
  // cell.
  private final GalleryMarkerConverter __galleryMarkerConverter = new GalleryMarkerConverter();

  // Used by add and addAll. Its statement is the INSERT OR IGNORE built in the constructor, bound
  // by the bind method below.
  private final EntityInsertionAdapter __insertionAdapterOfCachedStoryblocksEntity;

  // Used only by updateValsara, to rewrite every column of the row whose valsaraId matches the
  // entity.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCachedStoryblocksEntity;

  // Backs selectValsara. A SharedSQLiteStatement hands out one reusable compiled statement through
  // acquire, and each caller must call release afterwards so the next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfSelectValsara;

  // Backs updateValsaraSelection: sets the flag of one row to a given value, leaving other rows
  // alone.
  private final SharedSQLiteStatement __preparedStmtOfUpdateValsaraSelection;

  // Backs updateName; value placeholder first, id second.
  private final SharedSQLiteStatement __preparedStmtOfUpdateName;

  // Backs updateNotes; value placeholder first, id second.
  private final SharedSQLiteStatement __preparedStmtOfUpdateNotes;

  // Backs updateColorTag; the bound value is converter text, not the ColorTag itself.
  private final SharedSQLiteStatement __preparedStmtOfUpdateColorTag;

  // Backs setValsaraUsedEarlier. The SQL writes a literal 1, so this statement can only set the
  // flag, never clear it.
  private final SharedSQLiteStatement __preparedStmtOfSetValsaraUsedEarlier;

  // Backs clearStoryblocksSelection, the only write in this class that runs directly on the
  // caller's thread instead of through a Callable.
  private final SharedSQLiteStatement __preparedStmtOfClearStoryblocksSelection;

  // Builds every adapter and statement up front. Only the SQL text is fixed here; the statements
  // are prepared when first acquired by a DAO method, and the text of each stays the same for the
  // life of this object.
  public StoryblocksInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedStoryblocksEntity = new EntityInsertionAdapter<CachedStoryblocksEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that conflicts with an existing one on a unique key, with no
        // error. Re-adding a known valsara therefore keeps the stored row, with its title,
        // notes, colour, markers and flags, instead of replacing it. The fourteen placeholders are
        // bound by position in bind(), so this column list and the bind indexes must change
        // together.
        return "INSERT OR IGNORE INTO `cached_valsara` (`valsaraId`,`title`,`originalName`,`isSelected`,`notes`,`colorTag`,`contentType`,`collectionId`,`thumbUrl`,`valsaraFileType`,`startPositionMs`,`endPositionMs`,`markerList`,`isUsedEarlier`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CachedStoryblocksEntity entity) {
        // Placeholders are 1-based and follow the column list in createQuery: 1 valsaraId, 2
        // title, 3 originalName, 4 isSelected, and so on up to 14 isUsedEarlier. valsaraId is
        // bound with no null check, unlike the nullable text and number columns after it.
        statement.bindLong(1, entity.getValsaraId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getOriginalName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getOriginalName());
        }
        // Booleans are stored as 1 or 0. The read methods turn any nonzero value back into true,
        // so a row written here reads back with the same flag.
        final int _tmp = entity.isSelected() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getNotes() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getNotes());
        }
        // The converter's result, not the ColorTag, is what gets stored. If the converter returns
        // null, the column is set to SQL NULL rather than to any text.
        final String _tmp_1 = __projectColorConverter.fromProjectColor(entity.getColorTag());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        if (entity.getContentType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getContentType());
        }
        // collectionId is nullable, so a valsara without a collection is stored as NULL. Such a
        // row never matches collectionId=? in getStoryblocksForCollection.
        if (entity.getCollectionId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getCollectionId());
        }
        if (entity.getThumbUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getThumbUrl());
        }
        // The file type goes through its own converter; a null result is stored as NULL, and
        // toProjectColor later receives that null when the row is read.
        final String _tmp_2 = __valsaraFileTypeConverter.fromProjectColor(entity.getValsaraFileType());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_2);
        }
        // Trim bounds are boxed Longs, so an unset start or end is stored as NULL, which stays
        // distinct from a bound of 0 ms when read back.
        if (entity.getStartPositionMs() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getStartPositionMs());
        }
        if (entity.getEndPositionMs() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getEndPositionMs());
        }
        // The marker list becomes one string for the markerList column. When the converter returns
        // null the column is NULL, and reads then call toGalleryMarkerList with null.
        final String _tmp_3 = __galleryMarkerConverter.fromGalleryMarkerList(entity.getMarkerList());
        if (_tmp_3 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_3);
        }
        // isUsedEarlier is written as 1 or 0 here; this and the update adapter are the only writes
        // in this class that can store 0 in that column.
        final int _tmp_4 = entity.isUsedEarlier() ? 1 : 0;
        statement.bindLong(14, _tmp_4);
      }
    };
    // Binds the same fourteen values in the same order as the insertion adapter, plus the id once
    // more for the WHERE clause. The two bind methods duplicate each other, so a new column must
    // be added to both, with matching indexes.
    this.__updateAdapterOfCachedStoryblocksEntity = new EntityDeletionOrUpdateAdapter<CachedStoryblocksEntity>(__db) {
      @Override
      public String createQuery() {
        // The row is found by valsaraId, bound as parameter 15. If no row has that id, nothing
        // changes and no error is raised. OR ABORT makes a constraint failure roll back this
        // statement.
        return "UPDATE OR ABORT `cached_valsara` SET `valsaraId` = ?,`title` = ?,`originalName` = ?,`isSelected` = ?,`notes` = ?,`colorTag` = ?,`contentType` = ?,`collectionId` = ?,`thumbUrl` = ?,`valsaraFileType` = ?,`startPositionMs` = ?,`endPositionMs` = ?,`markerList` = ?,`isUsedEarlier` = ? WHERE `valsaraId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CachedStoryblocksEntity entity) {
        // Parameter 1 sets valsaraId to the same value it is matched on at parameter 15, so the
        // key never changes through this adapter. Example: an entity with id 42 runs SET valsaraId
        // = 42, ... WHERE valsaraId = 42.
        statement.bindLong(1, entity.getValsaraId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getOriginalName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getOriginalName());
        }
        final int _tmp = entity.isSelected() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getNotes() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getNotes());
        }
        final String _tmp_1 = __projectColorConverter.fromProjectColor(entity.getColorTag());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        if (entity.getContentType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getContentType());
        }
        if (entity.getCollectionId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getCollectionId());
        }
        if (entity.getThumbUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getThumbUrl());
        }
        final String _tmp_2 = __valsaraFileTypeConverter.fromProjectColor(entity.getValsaraFileType());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_2);
        }
        if (entity.getStartPositionMs() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getStartPositionMs());
        }
        if (entity.getEndPositionMs() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getEndPositionMs());
        }
        final String _tmp_3 = __galleryMarkerConverter.fromGalleryMarkerList(entity.getMarkerList());
        if (_tmp_3 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_3);
        }
        final int _tmp_4 = entity.isUsedEarlier() ? 1 : 0;
        statement.bindLong(14, _tmp_4);
        // This second binding of the id fills the WHERE placeholder; without it the statement
        // would run with parameter 15 unbound.
        statement.bindLong(15, entity.getValsaraId());
      }
    };
    // The CASE touches every row in one statement. With 7 bound, row 7 gets isSelected 1 and every
    // other row gets 0. If no row has id 7, every row ends up with 0, so selecting an unknown id
    // clears the selection.
    this.__preparedStmtOfSelectValsara = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE cached_valsara SET isSelected = CASE WHEN valsaraId == ? THEN 1 ELSE 0 END";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateValsaraSelection = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the row with the given id changes; other rows keep their flags, which is how
        // several rows can end up selected at once.
        final String _query = "UPDATE cached_valsara SET isSelected=? WHERE valsaraId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes title only. originalName, which searchStoryblocks matches on, is left as it was.
        final String _query = "UPDATE cached_valsara SET title=? WHERE valsaraId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNotes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A NULL bound here clears the notes of that row.
        final String _query = "UPDATE cached_valsara SET notes=? WHERE valsaraId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateColorTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The colorTag column receives converter text; a row that does not exist is simply not
        // touched, with no error.
        final String _query = "UPDATE cached_valsara SET colorTag=? WHERE valsaraId=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetValsaraUsedEarlier = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The 1 is literal, so the only parameter is the id at index 1.
        final String _query = "UPDATE cached_valsara SET isUsedEarlier= 1 WHERE valsaraId=?";
        return _query;
      }
    };
    this.__preparedStmtOfClearStoryblocksSelection = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The WHERE limits the write to rows already selected; the final state equals setting
        // every row to 0, but unselected rows are not rewritten.
        final String _query = "UPDATE cached_valsara SET isSelected=0 WHERE isSelected=1";
        return _query;
      }
    };
  }

  // Inserts one entity inside its own transaction. A conflicting row is skipped without error, so
  // add cannot refresh a stored row; changing stored fields needs updateValsara or one of the
  // single-column updates.
  @Override
  public Object add(final CachedStoryblocksEntity valsara, final Continuation<? super Unit> p1) {
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() {
        // setTransactionSuccessful is reached only if the insert did not throw. endTransaction in
        // finally then commits, or rolls back when that call was skipped.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCachedStoryblocksEntity.insert(valsara);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // All entities go in within one transaction. Conflicting rows are skipped one at a time, but an
  // exception from any row leaves the transaction unmarked and rolls back the whole batch. An
  // empty list opens and commits a transaction that writes nothing.
  @Override
  public Object addAll(final List<CachedStoryblocksEntity> valsaraList,
      final Continuation<? super Unit> p1) {
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCachedStoryblocksEntity.insert(valsaraList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Blocking write with no Continuation: it runs on whatever thread calls it.
  // assertNotSuspendingTransaction makes Room fail the call when it is made from inside a
  // suspending Room transaction.
  @Override
  public void clearStoryblocksSelection() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally after
    // endTransaction, so it is returned to the shared slot even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearStoryblocksSelection.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearStoryblocksSelection.release(_stmt);
    }
  }

  // The marker logic itself is in StoryblocksInfoDao.DefaultImpls. The lambda passes this DAO, the
  // id and its own continuation to that body, casting the lambda parameter to a raw Continuation
  // to match the signature.
  @Override
  public Object deleteAllGalleryMarkers(final int valsaraId, final Continuation<? super Unit> p1) {
    return d_2.t0(__db, continuation -> StoryblocksInfoDao.DefaultImpls.deleteAllGalleryMarkers(StoryblocksInfoDao_Impl.this, valsaraId, (Continuation) continuation), p1);
  }

  // Same delegation as deleteAllGalleryMarkers, also passing the marker to remove.
  @Override
  public Object deleteGalleryMarker(final int valsaraId, final GalleryMarker marker,
      final Continuation<? super Unit> p2) {
    return d_2.t0(__db, continuation -> StoryblocksInfoDao.DefaultImpls.deleteGalleryMarker(StoryblocksInfoDao_Impl.this, valsaraId, marker, (Continuation) continuation), p2);
  }

  // Reads the whole table. The SELECT has no ORDER BY, so row order is whatever SQLite returns; an
  // empty table yields an empty list, never null.
  @Override
  public Object getAllStoryblocks(final Continuation<? super List<CachedStoryblocksEntity>> p0) {
    final String _sql = "SELECT * FROM cached_valsara";
    // Zero arguments, since the SQL has no placeholder. The query comes from Room's pool and is
    // released in the callable's finally, so it serves one run only and is not reused afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A fresh CancellationSignal is created for each call and given to d_2.A with the query;
    // nothing in this method triggers it.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return d_2.A(__db, false, _cancellationSignal, new Callable<List<CachedStoryblocksEntity>>() {
      @Override
      public List<CachedStoryblocksEntity> call() {
        // The third argument is false, so Room does not first copy the cursor; the rows are read
        // straight from the returned cursor inside this try.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once per call, not per row.
          // getColumnIndexOrThrow throws when a column is absent, so a renamed column fails at
          // this point instead of reading the wrong data.
          final int _cursorIndexOfValsaraId = CursorUtil.getColumnIndexOrThrow(_cursor, "valsaraId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfOriginalName = CursorUtil.getColumnIndexOrThrow(_cursor, "originalName");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfColorTag = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTag");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
          final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
          final int _cursorIndexOfValsaraFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "valsaraFileType");
          final int _cursorIndexOfStartPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "startPositionMs");
          final int _cursorIndexOfEndPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "endPositionMs");
          final int _cursorIndexOfMarkerList = CursorUtil.getColumnIndexOrThrow(_cursor, "markerList");
          final int _cursorIndexOfIsUsedEarlier = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsedEarlier");
          // The list is presized from getCount, so filling it does not grow the backing array.
          final List<CachedStoryblocksEntity> _result = new ArrayList<CachedStoryblocksEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CachedStoryblocksEntity _item;
            final int _tmpValsaraId;
            // valsaraId is read with getInt and no null check, matching the way it is bound
            // without one.
            _tmpValsaraId = _cursor.getInt(_cursorIndexOfValsaraId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpOriginalName;
            if (_cursor.isNull(_cursorIndexOfOriginalName)) {
              _tmpOriginalName = null;
            } else {
              _tmpOriginalName = _cursor.getString(_cursorIndexOfOriginalName);
            }
            final boolean _tmpIsSelected;
            final int _tmp;
            // isSelected is read as an int, and any nonzero value, not only 1, becomes true.
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp != 0;
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final String _tmpColorTag;
            if (_cursor.isNull(_cursorIndexOfColorTag)) {
              _tmpColorTag = null;
            } else {
              _tmpColorTag = _cursor.getString(_cursorIndexOfColorTag);
            }
            // The converter receives the raw text, which is null when the column was NULL, and
            // decides which ColorTag that maps to.
            final ColorTag _tmpProjectColor = __projectColorConverter.toProjectColor(_tmpColorTag);
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            // collectionId is boxed so that a NULL column comes back as null; a plain getInt could
            // not tell NULL apart from 0.
            final Integer _tmpCollectionId;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpCollectionId = null;
            } else {
              _tmpCollectionId = _cursor.getInt(_cursorIndexOfCollectionId);
            }
            final String _tmpThumbUrl;
            if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
              _tmpThumbUrl = null;
            } else {
              _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
            }
            final String _tmpValsaraFileType;
            if (_cursor.isNull(_cursorIndexOfValsaraFileType)) {
              _tmpValsaraFileType = null;
            } else {
              _tmpValsaraFileType = _cursor.getString(_cursorIndexOfValsaraFileType);
            }
            // The file type text, possibly null, is mapped by the same converter whose
            // fromProjectColor wrote it.
            final ValsaraFileType _tmpProjectColor_1 = __valsaraFileTypeConverter.toProjectColor(_tmpValsaraFileType);
            // Start and end are checked for NULL separately, so a row can have a start with no
            // end, or the other way round.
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
            final String _tmpMarkerList;
            if (_cursor.isNull(_cursorIndexOfMarkerList)) {
              _tmpMarkerList = null;
            } else {
              _tmpMarkerList = _cursor.getString(_cursorIndexOfMarkerList);
            }
            // The markerList text is decoded into a list; a NULL column reaches the converter as
            // null.
            final List<GalleryMarker> _tmpGalleryMarkerList = __galleryMarkerConverter.toGalleryMarkerList(_tmpMarkerList);
            final boolean _tmpIsUsedEarlier;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUsedEarlier);
            _tmpIsUsedEarlier = _tmp_1 != 0;
            // The constructor takes the fourteen values in the same order as the column list. Its
            // argument order, not the cursor's column order, decides which field each value lands
            // in.
            _item = new CachedStoryblocksEntity(_tmpValsaraId,_tmpTitle,_tmpOriginalName,_tmpIsSelected,_tmpNotes,_tmpProjectColor,_tmpContentType,_tmpCollectionId,_tmpThumbUrl,_tmpProjectColor_1,_tmpStartPositionMs,_tmpEndPositionMs,_tmpGalleryMarkerList,_tmpIsUsedEarlier);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor and query are both freed even if mapping a row throws partway through the list.
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }

  // No SQL and no d_2 call here: the default body runs directly, receiving this DAO and the
  // caller's continuation.
  @Override
  public Object getGalleryMarkerList(final int valsaraId,
      final Continuation<? super List<GalleryMarker>> p1) {
    return StoryblocksInfoDao.DefaultImpls.getGalleryMarkerList(this, valsaraId, p1);
  }

  // Returns a Flow rather than suspending. The query is acquired once, when the Flow is built, and
  // every later run of the callable reuses it.
  @Override
  public Flow getSelectedValsara() {
    // updateValsaraSelection can leave several rows with isSelected = 1. In that case this
    // query still yields only the first row the cursor returns, and no ORDER BY fixes which one.
    final String _sql = "SELECT * FROM cached_valsara WHERE isSelected=1";
    // No arguments are bound, so the same acquired query can be executed again on each run without
    // rebinding anything.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name given here is cached_valsara, the table this query reads and every write
    // in this class changes.
    return d_2.v(__db, false, new String[]{"cached_valsara"}, new Callable<CachedStoryblocksEntity>() {
      @Override
      public CachedStoryblocksEntity call() {
        // Each run opens a new cursor on the shared query, reads at most one row, then closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfValsaraId = CursorUtil.getColumnIndexOrThrow(_cursor, "valsaraId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfOriginalName = CursorUtil.getColumnIndexOrThrow(_cursor, "originalName");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfColorTag = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTag");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
          final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
          final int _cursorIndexOfValsaraFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "valsaraFileType");
          final int _cursorIndexOfStartPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "startPositionMs");
          final int _cursorIndexOfEndPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "endPositionMs");
          final int _cursorIndexOfMarkerList = CursorUtil.getColumnIndexOrThrow(_cursor, "markerList");
          final int _cursorIndexOfIsUsedEarlier = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsedEarlier");
          // Column lookups are repeated on every run, since each run has its own cursor.
          final CachedStoryblocksEntity _result;
          // With no selected row the callable returns null, so callers must handle a null
          // valsara.
          if (_cursor.moveToFirst()) {
            final int _tmpValsaraId;
            _tmpValsaraId = _cursor.getInt(_cursorIndexOfValsaraId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpOriginalName;
            if (_cursor.isNull(_cursorIndexOfOriginalName)) {
              _tmpOriginalName = null;
            } else {
              _tmpOriginalName = _cursor.getString(_cursorIndexOfOriginalName);
            }
            final boolean _tmpIsSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp != 0;
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final String _tmpColorTag;
            if (_cursor.isNull(_cursorIndexOfColorTag)) {
              _tmpColorTag = null;
            } else {
              _tmpColorTag = _cursor.getString(_cursorIndexOfColorTag);
            }
            final ColorTag _tmpProjectColor = __projectColorConverter.toProjectColor(_tmpColorTag);
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            final Integer _tmpCollectionId;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpCollectionId = null;
            } else {
              _tmpCollectionId = _cursor.getInt(_cursorIndexOfCollectionId);
            }
            final String _tmpThumbUrl;
            if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
              _tmpThumbUrl = null;
            } else {
              _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
            }
            final String _tmpValsaraFileType;
            if (_cursor.isNull(_cursorIndexOfValsaraFileType)) {
              _tmpValsaraFileType = null;
            } else {
              _tmpValsaraFileType = _cursor.getString(_cursorIndexOfValsaraFileType);
            }
            final ValsaraFileType _tmpProjectColor_1 = __valsaraFileTypeConverter.toProjectColor(_tmpValsaraFileType);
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
            final String _tmpMarkerList;
            if (_cursor.isNull(_cursorIndexOfMarkerList)) {
              _tmpMarkerList = null;
            } else {
              _tmpMarkerList = _cursor.getString(_cursorIndexOfMarkerList);
            }
            final List<GalleryMarker> _tmpGalleryMarkerList = __galleryMarkerConverter.toGalleryMarkerList(_tmpMarkerList);
            final boolean _tmpIsUsedEarlier;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUsedEarlier);
            _tmpIsUsedEarlier = _tmp_1 != 0;
            _result = new CachedStoryblocksEntity(_tmpValsaraId,_tmpTitle,_tmpOriginalName,_tmpIsSelected,_tmpNotes,_tmpProjectColor,_tmpContentType,_tmpCollectionId,_tmpThumbUrl,_tmpProjectColor_1,_tmpStartPositionMs,_tmpEndPositionMs,_tmpGalleryMarkerList,_tmpIsUsedEarlier);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query stays acquired for the next run of this
          // callable.
          _cursor.close();
        }
      }

      // release is called only when this Callable is garbage-collected, so the pooled query stays
      // held for as long as the Flow's callable is reachable.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up one row by id and returns null when no row has it.
  @Override
  public Object getValsara(final int valsaraId,
      final Continuation<? super CachedStoryblocksEntity> p1) {
    final String _sql = "SELECT * FROM cached_valsara WHERE valsaraId=?";
    // The argument count is 1, matching the single valsaraId placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The query, the position 1 and the id are passed to g6_2.e, whose return value is the
    // CancellationSignal handed to d_2.A below.
    final CancellationSignal _cancellationSignal = g6_2.e(_statement, 1, valsaraId);
    return d_2.A(__db, false, _cancellationSignal, new Callable<CachedStoryblocksEntity>() {
      @Override
      public CachedStoryblocksEntity call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfValsaraId = CursorUtil.getColumnIndexOrThrow(_cursor, "valsaraId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfOriginalName = CursorUtil.getColumnIndexOrThrow(_cursor, "originalName");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfColorTag = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTag");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
          final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
          final int _cursorIndexOfValsaraFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "valsaraFileType");
          final int _cursorIndexOfStartPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "startPositionMs");
          final int _cursorIndexOfEndPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "endPositionMs");
          final int _cursorIndexOfMarkerList = CursorUtil.getColumnIndexOrThrow(_cursor, "markerList");
          final int _cursorIndexOfIsUsedEarlier = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsedEarlier");
          final CachedStoryblocksEntity _result;
          // Only the first row the cursor returns is mapped; any further rows are ignored.
          if (_cursor.moveToFirst()) {
            final int _tmpValsaraId;
            _tmpValsaraId = _cursor.getInt(_cursorIndexOfValsaraId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpOriginalName;
            if (_cursor.isNull(_cursorIndexOfOriginalName)) {
              _tmpOriginalName = null;
            } else {
              _tmpOriginalName = _cursor.getString(_cursorIndexOfOriginalName);
            }
            final boolean _tmpIsSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp != 0;
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final String _tmpColorTag;
            if (_cursor.isNull(_cursorIndexOfColorTag)) {
              _tmpColorTag = null;
            } else {
              _tmpColorTag = _cursor.getString(_cursorIndexOfColorTag);
            }
            final ColorTag _tmpProjectColor = __projectColorConverter.toProjectColor(_tmpColorTag);
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            final Integer _tmpCollectionId;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpCollectionId = null;
            } else {
              _tmpCollectionId = _cursor.getInt(_cursorIndexOfCollectionId);
            }
            final String _tmpThumbUrl;
            if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
              _tmpThumbUrl = null;
            } else {
              _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
            }
            final String _tmpValsaraFileType;
            if (_cursor.isNull(_cursorIndexOfValsaraFileType)) {
              _tmpValsaraFileType = null;
            } else {
              _tmpValsaraFileType = _cursor.getString(_cursorIndexOfValsaraFileType);
            }
            final ValsaraFileType _tmpProjectColor_1 = __valsaraFileTypeConverter.toProjectColor(_tmpValsaraFileType);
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
            final String _tmpMarkerList;
            if (_cursor.isNull(_cursorIndexOfMarkerList)) {
              _tmpMarkerList = null;
            } else {
              _tmpMarkerList = _cursor.getString(_cursorIndexOfMarkerList);
            }
            final List<GalleryMarker> _tmpGalleryMarkerList = __galleryMarkerConverter.toGalleryMarkerList(_tmpMarkerList);
            final boolean _tmpIsUsedEarlier;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUsedEarlier);
            _tmpIsUsedEarlier = _tmp_1 != 0;
            _result = new CachedStoryblocksEntity(_tmpValsaraId,_tmpTitle,_tmpOriginalName,_tmpIsSelected,_tmpNotes,_tmpProjectColor,_tmpContentType,_tmpCollectionId,_tmpThumbUrl,_tmpProjectColor_1,_tmpStartPositionMs,_tmpEndPositionMs,_tmpGalleryMarkerList,_tmpIsUsedEarlier);
          } else {
            // No matching row gives null rather than an exception, so callers must check for it.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the single run, unlike the Flow queries, which release in finalize.
          _statement.release();
        }
      }
    }, p1);
  }

  // Delegates straight to the default body with this DAO, without a d_2 call around it.
  @Override
  public Object getStoryblocks(final List<Integer> idList,
      final Continuation<? super List<CachedStoryblocksEntity>> p1) {
    return StoryblocksInfoDao.DefaultImpls.getStoryblocks(this, idList, p1);
  }

  // Returns every row whose collectionId equals the argument, in table order. Rows with a NULL
  // collectionId never match, and no match gives an empty list.
  @Override
  public Object getStoryblocksForCollection(final int collectionId,
      final Continuation<? super List<CachedStoryblocksEntity>> p1) {
    final String _sql = "SELECT * FROM cached_valsara WHERE collectionId=?";
    // One argument, for the collectionId placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Same pattern as getValsara: the query, position 1 and the collection id go to g6_2.e, which
    // returns the signal passed to d_2.A.
    final CancellationSignal _cancellationSignal = g6_2.e(_statement, 1, collectionId);
    return d_2.A(__db, false, _cancellationSignal, new Callable<List<CachedStoryblocksEntity>>() {
      @Override
      public List<CachedStoryblocksEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfValsaraId = CursorUtil.getColumnIndexOrThrow(_cursor, "valsaraId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfOriginalName = CursorUtil.getColumnIndexOrThrow(_cursor, "originalName");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfColorTag = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTag");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
          final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
          final int _cursorIndexOfValsaraFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "valsaraFileType");
          final int _cursorIndexOfStartPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "startPositionMs");
          final int _cursorIndexOfEndPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "endPositionMs");
          final int _cursorIndexOfMarkerList = CursorUtil.getColumnIndexOrThrow(_cursor, "markerList");
          final int _cursorIndexOfIsUsedEarlier = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsedEarlier");
          // Presized from getCount, as in getAllStoryblocks.
          final List<CachedStoryblocksEntity> _result = new ArrayList<CachedStoryblocksEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CachedStoryblocksEntity _item;
            final int _tmpValsaraId;
            _tmpValsaraId = _cursor.getInt(_cursorIndexOfValsaraId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpOriginalName;
            if (_cursor.isNull(_cursorIndexOfOriginalName)) {
              _tmpOriginalName = null;
            } else {
              _tmpOriginalName = _cursor.getString(_cursorIndexOfOriginalName);
            }
            final boolean _tmpIsSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp != 0;
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final String _tmpColorTag;
            if (_cursor.isNull(_cursorIndexOfColorTag)) {
              _tmpColorTag = null;
            } else {
              _tmpColorTag = _cursor.getString(_cursorIndexOfColorTag);
            }
            final ColorTag _tmpProjectColor = __projectColorConverter.toProjectColor(_tmpColorTag);
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            final Integer _tmpCollectionId;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpCollectionId = null;
            } else {
              _tmpCollectionId = _cursor.getInt(_cursorIndexOfCollectionId);
            }
            final String _tmpThumbUrl;
            if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
              _tmpThumbUrl = null;
            } else {
              _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
            }
            final String _tmpValsaraFileType;
            if (_cursor.isNull(_cursorIndexOfValsaraFileType)) {
              _tmpValsaraFileType = null;
            } else {
              _tmpValsaraFileType = _cursor.getString(_cursorIndexOfValsaraFileType);
            }
            final ValsaraFileType _tmpProjectColor_1 = __valsaraFileTypeConverter.toProjectColor(_tmpValsaraFileType);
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
            final String _tmpMarkerList;
            if (_cursor.isNull(_cursorIndexOfMarkerList)) {
              _tmpMarkerList = null;
            } else {
              _tmpMarkerList = _cursor.getString(_cursorIndexOfMarkerList);
            }
            final List<GalleryMarker> _tmpGalleryMarkerList = __galleryMarkerConverter.toGalleryMarkerList(_tmpMarkerList);
            final boolean _tmpIsUsedEarlier;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUsedEarlier);
            _tmpIsUsedEarlier = _tmp_1 != 0;
            // Each row becomes a full entity, markers included, even when only a few fields are
            // needed.
            _item = new CachedStoryblocksEntity(_tmpValsaraId,_tmpTitle,_tmpOriginalName,_tmpIsSelected,_tmpNotes,_tmpProjectColor,_tmpContentType,_tmpCollectionId,_tmpThumbUrl,_tmpProjectColor_1,_tmpStartPositionMs,_tmpEndPositionMs,_tmpGalleryMarkerList,_tmpIsUsedEarlier);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Filters by contentType with =, so the match is exact and case matters for SQLite's = on text.
  // A null makerData binds NULL, and contentType = NULL is never true, so that call returns an
  // empty list rather than the rows that have no content type.
  @Override
  public Object getStoryblocksForContent(final String makerData,
      final Continuation<? super List<CachedStoryblocksEntity>> p1) {
    final String _sql = "SELECT * FROM cached_valsara WHERE contentType=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The only placeholder is at position 1.
    int _argIndex = 1;
    if (makerData == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, makerData);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return d_2.A(__db, false, _cancellationSignal, new Callable<List<CachedStoryblocksEntity>>() {
      @Override
      public List<CachedStoryblocksEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfValsaraId = CursorUtil.getColumnIndexOrThrow(_cursor, "valsaraId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfOriginalName = CursorUtil.getColumnIndexOrThrow(_cursor, "originalName");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfColorTag = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTag");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
          final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
          final int _cursorIndexOfValsaraFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "valsaraFileType");
          final int _cursorIndexOfStartPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "startPositionMs");
          final int _cursorIndexOfEndPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "endPositionMs");
          final int _cursorIndexOfMarkerList = CursorUtil.getColumnIndexOrThrow(_cursor, "markerList");
          final int _cursorIndexOfIsUsedEarlier = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsedEarlier");
          final List<CachedStoryblocksEntity> _result = new ArrayList<CachedStoryblocksEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CachedStoryblocksEntity _item;
            final int _tmpValsaraId;
            _tmpValsaraId = _cursor.getInt(_cursorIndexOfValsaraId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpOriginalName;
            if (_cursor.isNull(_cursorIndexOfOriginalName)) {
              _tmpOriginalName = null;
            } else {
              _tmpOriginalName = _cursor.getString(_cursorIndexOfOriginalName);
            }
            final boolean _tmpIsSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp != 0;
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final String _tmpColorTag;
            if (_cursor.isNull(_cursorIndexOfColorTag)) {
              _tmpColorTag = null;
            } else {
              _tmpColorTag = _cursor.getString(_cursorIndexOfColorTag);
            }
            final ColorTag _tmpProjectColor = __projectColorConverter.toProjectColor(_tmpColorTag);
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            final Integer _tmpCollectionId;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpCollectionId = null;
            } else {
              _tmpCollectionId = _cursor.getInt(_cursorIndexOfCollectionId);
            }
            final String _tmpThumbUrl;
            if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
              _tmpThumbUrl = null;
            } else {
              _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
            }
            final String _tmpValsaraFileType;
            if (_cursor.isNull(_cursorIndexOfValsaraFileType)) {
              _tmpValsaraFileType = null;
            } else {
              _tmpValsaraFileType = _cursor.getString(_cursorIndexOfValsaraFileType);
            }
            final ValsaraFileType _tmpProjectColor_1 = __valsaraFileTypeConverter.toProjectColor(_tmpValsaraFileType);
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
            final String _tmpMarkerList;
            if (_cursor.isNull(_cursorIndexOfMarkerList)) {
              _tmpMarkerList = null;
            } else {
              _tmpMarkerList = _cursor.getString(_cursorIndexOfMarkerList);
            }
            final List<GalleryMarker> _tmpGalleryMarkerList = __galleryMarkerConverter.toGalleryMarkerList(_tmpMarkerList);
            final boolean _tmpIsUsedEarlier;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUsedEarlier);
            _tmpIsUsedEarlier = _tmp_1 != 0;
            _item = new CachedStoryblocksEntity(_tmpValsaraId,_tmpTitle,_tmpOriginalName,_tmpIsSelected,_tmpNotes,_tmpProjectColor,_tmpContentType,_tmpCollectionId,_tmpThumbUrl,_tmpProjectColor_1,_tmpStartPositionMs,_tmpEndPositionMs,_tmpGalleryMarkerList,_tmpIsUsedEarlier);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Same Flow structure as getSelectedValsara, but every matching row is mapped into a list, which
  // is empty when no row has the flag.
  @Override
  public Flow getStoryblocksUsedEarlier() {
    final String _sql = "SELECT * FROM cached_valsara WHERE isUsedEarlier = 1";
    // Acquired once for the Flow and released only in finalize, as the callable may run more than
    // once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The result holds only rows flagged by setValsaraUsedEarlier. No statement in this class
    // sets the flag back to 0; only a full entity update can clear it.
    return d_2.v(__db, false, new String[]{"cached_valsara"}, new Callable<List<CachedStoryblocksEntity>>() {
      @Override
      public List<CachedStoryblocksEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfValsaraId = CursorUtil.getColumnIndexOrThrow(_cursor, "valsaraId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfOriginalName = CursorUtil.getColumnIndexOrThrow(_cursor, "originalName");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfColorTag = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTag");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
          final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
          final int _cursorIndexOfValsaraFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "valsaraFileType");
          final int _cursorIndexOfStartPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "startPositionMs");
          final int _cursorIndexOfEndPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "endPositionMs");
          final int _cursorIndexOfMarkerList = CursorUtil.getColumnIndexOrThrow(_cursor, "markerList");
          final int _cursorIndexOfIsUsedEarlier = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsedEarlier");
          // Presized from getCount; each run builds a new list.
          final List<CachedStoryblocksEntity> _result = new ArrayList<CachedStoryblocksEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CachedStoryblocksEntity _item;
            final int _tmpValsaraId;
            _tmpValsaraId = _cursor.getInt(_cursorIndexOfValsaraId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpOriginalName;
            if (_cursor.isNull(_cursorIndexOfOriginalName)) {
              _tmpOriginalName = null;
            } else {
              _tmpOriginalName = _cursor.getString(_cursorIndexOfOriginalName);
            }
            final boolean _tmpIsSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp != 0;
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final String _tmpColorTag;
            if (_cursor.isNull(_cursorIndexOfColorTag)) {
              _tmpColorTag = null;
            } else {
              _tmpColorTag = _cursor.getString(_cursorIndexOfColorTag);
            }
            final ColorTag _tmpProjectColor = __projectColorConverter.toProjectColor(_tmpColorTag);
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            final Integer _tmpCollectionId;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpCollectionId = null;
            } else {
              _tmpCollectionId = _cursor.getInt(_cursorIndexOfCollectionId);
            }
            final String _tmpThumbUrl;
            if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
              _tmpThumbUrl = null;
            } else {
              _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
            }
            final String _tmpValsaraFileType;
            if (_cursor.isNull(_cursorIndexOfValsaraFileType)) {
              _tmpValsaraFileType = null;
            } else {
              _tmpValsaraFileType = _cursor.getString(_cursorIndexOfValsaraFileType);
            }
            final ValsaraFileType _tmpProjectColor_1 = __valsaraFileTypeConverter.toProjectColor(_tmpValsaraFileType);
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
            final String _tmpMarkerList;
            if (_cursor.isNull(_cursorIndexOfMarkerList)) {
              _tmpMarkerList = null;
            } else {
              _tmpMarkerList = _cursor.getString(_cursorIndexOfMarkerList);
            }
            final List<GalleryMarker> _tmpGalleryMarkerList = __galleryMarkerConverter.toGalleryMarkerList(_tmpMarkerList);
            final boolean _tmpIsUsedEarlier;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUsedEarlier);
            _tmpIsUsedEarlier = _tmp_1 != 0;
            _item = new CachedStoryblocksEntity(_tmpValsaraId,_tmpTitle,_tmpOriginalName,_tmpIsSelected,_tmpNotes,_tmpProjectColor,_tmpContentType,_tmpCollectionId,_tmpThumbUrl,_tmpProjectColor_1,_tmpStartPositionMs,_tmpEndPositionMs,_tmpGalleryMarkerList,_tmpIsUsedEarlier);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query is kept for the next run.
          _cursor.close();
        }
      }

      // As with getSelectedValsara, the query object outlives a single call and is handed back
      // only here.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Builds the IN list at run time, one placeholder per id. Example: ids [3, 8, 8] give IN (?,?,?)
  // with 3, 8 and 8 bound at 1 to 3; the row with id 8 still comes back once, since IN tests
  // membership. Unknown ids produce no entry, so the result can be shorter than idList, and its
  // order follows the table, not idList.
  @Override
  public Object getGalleryStoryblocksMarkers(final List<Integer> idList,
      final Continuation<? super List<ValsaraMarkers>> p1) {
    final StringBuilder _stringBuilder = CommonUtils.newBuilder("SELECT valsaraId, markerList FROM cached_valsara WHERE valsaraId IN (");
    final int _inputSize = idList.size();
    // With an empty idList no placeholders are appended, giving IN (), which SQLite accepts and
    // which matches no row, so the result is an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per id, since the rest of the SQL text has no placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows the list's iteration order, so position n holds the n-th id.
    for (Integer _item : idList) {
      // A null id binds NULL, which never equals any valsaraId, so it adds nothing to the result.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return d_2.A(__db, false, _cancellationSignal, new Callable<List<ValsaraMarkers>>() {
      @Override
      public List<ValsaraMarkers> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Presized from getCount; entries are added in cursor order.
          final List<ValsaraMarkers> _result = new ArrayList<ValsaraMarkers>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ValsaraMarkers _item_1;
            final int _tmpValsaraId;
            // Columns are read by position: 0 is valsaraId and 1 is markerList, as in the
            // SELECT list. Reordering that list would swap them.
            _tmpValsaraId = _cursor.getInt(0);
            final String _tmpMarkerList;
            if (_cursor.isNull(1)) {
              _tmpMarkerList = null;
            } else {
              _tmpMarkerList = _cursor.getString(1);
            }
            final List<GalleryMarker> _tmpGalleryMarkerList = __galleryMarkerConverter.toGalleryMarkerList(_tmpMarkerList);
            // Only the id and the markers are read, so ValsaraMarkers carries no other
            // valsara fields.
            _item_1 = new ValsaraMarkers(_tmpValsaraId,_tmpGalleryMarkerList);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          // This query holds a variable number of arguments, and is released after its single run
          // like the other one-shot reads.
          _statement.release();
        }
      }
    }, p1);
  }

  // Delegation to the default body, passing this DAO, the id and the marker to add.
  @Override
  public Object insertGalleryMarker(final int valsaraId, final GalleryMarker marker,
      final Continuation<? super Unit> p2) {
    return d_2.t0(__db, continuation -> StoryblocksInfoDao.DefaultImpls.insertGalleryMarker(StoryblocksInfoDao_Impl.this, valsaraId, marker, (Continuation) continuation), p2);
  }

  // Same delegation as insertGalleryMarker, with a whole list of markers.
  @Override
  public Object insertGalleryMarkerList(final int valsaraId, final List<GalleryMarker> markerList,
      final Continuation<? super Unit> p2) {
    return d_2.t0(__db, continuation -> StoryblocksInfoDao.DefaultImpls.insertGalleryMarkerList(StoryblocksInfoDao_Impl.this, valsaraId, markerList, (Continuation) continuation), p2);
  }

  // Substring search over originalName, limited to rows used earlier. Example: beach gives the
  // pattern %beach%, which matches Beach_Sunset.mp4, since SQLite's LIKE ignores case for ASCII
  // letters by default. An empty query gives %% and matches every used row with a non-null
  // originalName; a null query makes the pattern NULL and matches nothing.
  @Override
  public Object searchStoryblocks(final String searchQuery,
      final Continuation<? super List<CachedStoryblocksEntity>> p1) {
    final String _sql = "SELECT * FROM cached_valsara WHERE originalName LIKE '%' || ? || '%' AND isUsedEarlier = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The text is bound as is, so % or _ inside searchQuery act as LIKE wildcards rather than
    // literal characters.
    int _argIndex = 1;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return d_2.A(__db, false, _cancellationSignal, new Callable<List<CachedStoryblocksEntity>>() {
      @Override
      public List<CachedStoryblocksEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfValsaraId = CursorUtil.getColumnIndexOrThrow(_cursor, "valsaraId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfOriginalName = CursorUtil.getColumnIndexOrThrow(_cursor, "originalName");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfColorTag = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTag");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
          final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
          final int _cursorIndexOfValsaraFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "valsaraFileType");
          final int _cursorIndexOfStartPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "startPositionMs");
          final int _cursorIndexOfEndPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "endPositionMs");
          final int _cursorIndexOfMarkerList = CursorUtil.getColumnIndexOrThrow(_cursor, "markerList");
          final int _cursorIndexOfIsUsedEarlier = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsedEarlier");
          // Results come in table order; no ranking by match position is applied.
          final List<CachedStoryblocksEntity> _result = new ArrayList<CachedStoryblocksEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CachedStoryblocksEntity _item;
            final int _tmpValsaraId;
            _tmpValsaraId = _cursor.getInt(_cursorIndexOfValsaraId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpOriginalName;
            if (_cursor.isNull(_cursorIndexOfOriginalName)) {
              _tmpOriginalName = null;
            } else {
              _tmpOriginalName = _cursor.getString(_cursorIndexOfOriginalName);
            }
            final boolean _tmpIsSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp != 0;
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final String _tmpColorTag;
            if (_cursor.isNull(_cursorIndexOfColorTag)) {
              _tmpColorTag = null;
            } else {
              _tmpColorTag = _cursor.getString(_cursorIndexOfColorTag);
            }
            final ColorTag _tmpProjectColor = __projectColorConverter.toProjectColor(_tmpColorTag);
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            final Integer _tmpCollectionId;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpCollectionId = null;
            } else {
              _tmpCollectionId = _cursor.getInt(_cursorIndexOfCollectionId);
            }
            final String _tmpThumbUrl;
            if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
              _tmpThumbUrl = null;
            } else {
              _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
            }
            final String _tmpValsaraFileType;
            if (_cursor.isNull(_cursorIndexOfValsaraFileType)) {
              _tmpValsaraFileType = null;
            } else {
              _tmpValsaraFileType = _cursor.getString(_cursorIndexOfValsaraFileType);
            }
            final ValsaraFileType _tmpProjectColor_1 = __valsaraFileTypeConverter.toProjectColor(_tmpValsaraFileType);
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
            final String _tmpMarkerList;
            if (_cursor.isNull(_cursorIndexOfMarkerList)) {
              _tmpMarkerList = null;
            } else {
              _tmpMarkerList = _cursor.getString(_cursorIndexOfMarkerList);
            }
            final List<GalleryMarker> _tmpGalleryMarkerList = __galleryMarkerConverter.toGalleryMarkerList(_tmpMarkerList);
            final boolean _tmpIsUsedEarlier;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUsedEarlier);
            _tmpIsUsedEarlier = _tmp_1 != 0;
            _item = new CachedStoryblocksEntity(_tmpValsaraId,_tmpTitle,_tmpOriginalName,_tmpIsSelected,_tmpNotes,_tmpProjectColor,_tmpContentType,_tmpCollectionId,_tmpThumbUrl,_tmpProjectColor_1,_tmpStartPositionMs,_tmpEndPositionMs,_tmpGalleryMarkerList,_tmpIsUsedEarlier);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Makes valsaraId the only selected row with one UPDATE inside one transaction, so other readers
  // do not see a state where two rows are selected or the old selection is cleared but the new one
  // not yet set.
  @Override
  public Object selectValsara(final int valsaraId, final Continuation<? super Unit> p1) {
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The statement is acquired and bound before the transaction begins; it is released in
        // finally after endTransaction, whether or not the update threw.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSelectValsara.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, valsaraId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSelectValsara.release(_stmt);
        }
      }
    }, p1);
  }

  // Sets isUsedEarlier to 1 for one row. Calling it again on a flagged row writes 1 again with no
  // other effect, and an id with no row changes nothing.
  @Override
  public Object setValsaraUsedEarlier(final int valsaraId,
      final Continuation<? super Unit> p1) {
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() {
        // Only the id is bound; the 1 is part of the SQL text.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetValsaraUsedEarlier.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, valsaraId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetValsaraUsedEarlier.release(_stmt);
        }
      }
    }, p1);
  }

  // Writes one column of one row; all other columns, including the markers, stay as stored.
  @Override
  public Object updateColorTag(final int valsaraId, final ColorTag colorTag,
      final Continuation<? super Unit> p2) {
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateColorTag.acquire();
        int _argIndex = 1;
        // The ColorTag goes through the same converter as the entity bind, so a tag written here
        // reads back the same way as one written by add.
        final String _tmp = __projectColorConverter.fromProjectColor(colorTag);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        // The index moves to 2 because the value placeholder comes before valsaraId in the SET
        // ... WHERE text.
        _argIndex = 2;
        // The value placeholder comes first in the SQL, so the id takes index 2.
        _stmt.bindLong(_argIndex, valsaraId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateColorTag.release(_stmt);
        }
      }
    }, p2);
  }

  // Delegation to the default body, passing this DAO, the id and the replacement marker.
  @Override
  public Object updateGalleryMarker(final int valsaraId, final GalleryMarker marker,
      final Continuation<? super Unit> p2) {
    return d_2.t0(__db, continuation -> StoryblocksInfoDao.DefaultImpls.updateGalleryMarker(StoryblocksInfoDao_Impl.this, valsaraId, marker, (Continuation) continuation), p2);
  }

  // Writes the title column, not originalName, so a rename does not change which rows
  // searchStoryblocks finds. A null newName stores NULL in title.
  @Override
  public Object updateName(final int valsaraId, final String newName,
      final Continuation<? super Unit> p2) {
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateName.acquire();
        int _argIndex = 1;
        if (newName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newName);
        }
        // Index 2 is the WHERE placeholder, after the new title at index 1.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, valsaraId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateName.release(_stmt);
        }
      }
    }, p2);
  }

  // A null noteText stores NULL; an empty string stores empty text, which reads back as an empty
  // string rather than null.
  @Override
  public Object updateNotes(final int valsaraId, final String noteText,
      final Continuation<? super Unit> p2) {
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNotes.acquire();
        int _argIndex = 1;
        if (noteText == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, noteText);
        }
        // The id goes at index 2, after the note text.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, valsaraId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateNotes.release(_stmt);
        }
      }
    }, p2);
  }

  // Rewrites every column of the stored row from the given entity, including isSelected and
  // isUsedEarlier, so stale flags in the entity overwrite the stored ones.
  @Override
  public Object updateValsara(final CachedStoryblocksEntity valsaraToUpdate,
      final Continuation<? super Unit> p1) {
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // The entity is matched by its valsaraId. If no row has that id, nothing is written
          // and nothing is inserted.
          __updateAdapterOfCachedStoryblocksEntity.handle(valsaraToUpdate);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Commits when handle returned normally; otherwise the transaction ends unmarked and
          // nothing from it is kept.
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object updateValsaraSelection(final int valsaraId, final boolean isSelected,
      final Continuation<? super Unit> p2) {
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() {
        // Unlike selectValsara, this changes only the given row. Setting true does not clear
        // other selections, so several rows can end up selected.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateValsaraSelection.acquire();
        int _argIndex = 1;
        // true becomes 1 and false 0. Setting false on the only selected row leaves no row
        // selected, after which getSelectedValsara yields null.
        final int _tmp = isSelected ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, valsaraId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateValsaraSelection.release(_stmt);
        }
      }
    }, p2);
  }

  // Both trim bounds are boxed Longs and are passed to the default body unchanged, nulls included.
  @Override
  public Object updateTrimPosition(final int valsaraId, final Long startPositionMs,
      final Long endPositionMs, final Continuation<? super Unit> p3) {
    // runs the interface's default implementation inside a database transaction
    return d_2.t0(__db, continuation -> StoryblocksInfoDao.DefaultImpls.updateTrimPosition(
        StoryblocksInfoDao_Impl.this, valsaraId, startPositionMs, endPositionMs,
        (Continuation) continuation), p3);
  }

  // Returns an empty list: the three converters are fields created with new inside this class, so
  // none has to be supplied to it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

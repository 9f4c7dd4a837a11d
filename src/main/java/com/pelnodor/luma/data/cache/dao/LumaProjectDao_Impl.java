/*
 * Maps CachedLumaProject objects to and from rows of the luma_project table of one RoomDatabase.
 * Each write builds a Callable that opens a transaction, runs one entity adapter or one reusable
 * SQL statement, marks the transaction successful and ends it. That Callable is handed to d_2.z
 * together with the caller's continuation. Reads turn cursor rows back into entities column by
 * column. Six converter instances, shared by the writes and the reads, turn enum-like values and
 * dates into strings and longs and back. Selection lives in the isSelected column: selectProject
 * sets one id on and every other row off in a single statement, and the selected-project reads
 * look only at the first matching row.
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
import com.pelnodor.luma.data.cache.converter.AspectRatioTypeConverter;
import com.pelnodor.luma.data.cache.converter.ColorSpaceTypeConverter;
import com.pelnodor.luma.data.cache.converter.DateConverter;
import com.pelnodor.luma.data.cache.converter.FilmstripGrabbingStateConverter;
import com.pelnodor.luma.data.cache.converter.FrameRateTypeConverter;
import com.pelnodor.luma.data.cache.converter.ProjectColorConverter;
import com.pelnodor.luma.data.cache.model.CachedLumaProjectName;
import com.pelnodor.luma.data.cache.model.project.CachedLumaProject;
import com.pelnodor.luma.domain.entity.AspectRatioType;
import com.pelnodor.luma.domain.entity.ColorSpaceType;
import com.pelnodor.luma.domain.entity.FilmstripGrabbingState;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.project.color.ColorTag;
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

/**
 * Implements LumaProjectDao over one RoomDatabase. The insert and update adapters and the six
 * shared statements are created once in the constructor and reused by every call. An instance
 * therefore stays tied to the database it was built with for its whole life.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LumaProjectDao_Impl implements LumaProjectDao {
  // The database that every adapter, statement and query here runs against. The write methods also
  // use it to begin, mark and end their transactions.
  private final RoomDatabase __db;

  // Adapter for addLumaProject. Its SQL is INSERT OR REPLACE, so an insert that clashes with an
  // existing row on a uniqueness constraint removes that row and stores the new one instead of
  // failing.
  private final EntityInsertionAdapter<CachedLumaProject> __insertionAdapterOfCachedLumaProject;

  // Adapter for updateProjects. Its SQL is UPDATE OR ABORT, so a constraint violation aborts the
  // statement with an exception. The exception skips setTransactionSuccessful, and the surrounding
  // transaction then ends without keeping the changes.
  private final EntityDeletionOrUpdateAdapter<CachedLumaProject> __updateAdapterOfCachedLumaProject;

  // Each SharedSQLiteStatement field holds one fixed SQL text. A method acquires the statement,
  // binds its parameters, executes it and releases it, so the compiled statement can be reused
  // across calls instead of being prepared each time.
  private final SharedSQLiteStatement __preparedStmtOfSelectProject;

  private final SharedSQLiteStatement __preparedStmtOfClearProjectSelections;

  private final SharedSQLiteStatement __preparedStmtOfSetNewProjectName;

  private final SharedSQLiteStatement __preparedStmtOfSetNewProjectNotes;

  private final SharedSQLiteStatement __preparedStmtOfSetProjectColor;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLumaProject;

  // Only the SQL text and the bind logic are defined here. Nothing touches the database until a
  // method below uses one of these objects. The binders read the converter fields lazily, at bind
  // time, rather than during construction.
  public LumaProjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedLumaProject = new EntityInsertionAdapter<CachedLumaProject>(__db) {
      @Override
      public String createQuery() {
        // Lists 25 columns and 25 placeholders; the bind method must fill them in exactly this
        // order. nullif(?, 0) stores an id of 0 as NULL, so a new entity whose id is still 0 does
        // not write a literal 0 key. For example, id 0 becomes NULL, while id 15 stays 15 and,
        // under OR REPLACE, overwrites any row that clashes with it.
        return "INSERT OR REPLACE INTO `luma_project` (`project_id`,`uuid`,`project_name`,`notes`,`colorTag`,`frameRateType`,`aspectRatioType`,`colorSpaceType`,`created`,`modified`,`backgroundColor`,`createdInVersion`,`isSelected`,`scaleFactor`,`playHeadPosition`,`duckStartTime`,`duckStartDuration`,`duckEndTime`,`duckEndDuration`,`duckVolume`,`duckThreshold`,`filmstripGrabbingState`,`userMediaFolderUri`,`isMuted`,`volumeDb`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedLumaProject entity) {
        // The id is always bound as a long with no null branch. Whether it reaches the column as
        // NULL or as itself is decided by nullif in the SQL above, not here.
        stmt.bindLong(1, entity.getId());
        // Each nullable string column gets either bindNull or bindString. A null field therefore
        // stores SQL NULL, and the readers map it back to null.
        if (entity.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getUuid());
        }
        if (entity.getProjectName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getProjectName());
        }
        if (entity.getNotes() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getNotes());
        }
        final String _tmp;
        // Enum-like domain values are turned into strings by their converter before binding. If
        // the converter returns null, the column stores NULL. Columns 6, 7, 8 and 22 follow the
        // same pattern with their own converters.
        _tmp = __projectColorConverter.fromProjectColor(entity.getColorTag());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __frameRateTypeConverter.fromFrameRateType(entity.getFrameRateType());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __aspectRatioTypeConverter.fromAspectRatioType(entity.getAspectRatioType());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __colorSpaceTypeConverter.fromColorSpaceType(entity.getColorSpaceType());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        // Both dates pass through DateConverter.fromDate and are bound as longs with no null
        // branch, unlike the string columns. The readers turn these longs back into Date objects
        // with toDate.
        stmt.bindLong(9, __dateConverter.fromDate(entity.getCreated()));
        stmt.bindLong(10, __dateConverter.fromDate(entity.getModified()));
        // backgroundColor is bound as a long but read back with getInt. A stored value that does
        // not fit in an int therefore changes on the round trip.
        stmt.bindLong(11, entity.getBackgroundColor());
        if (entity.getCreatedInVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getCreatedInVersion());
        }
        // The flag is stored as 1 or 0. The readers test it with != 0, so any nonzero value reads
        // back as true.
        stmt.bindLong(13, entity.isSelected() ? 1L : 0L);
        // The float fields all go through bindDouble. When read back, every one of them uses
        // getFloat except playHeadPosition, which uses getDouble and keeps its full precision.
        stmt.bindDouble(14, entity.getScaleFactor());
        stmt.bindDouble(15, entity.getPlayHeadPosition());
        stmt.bindDouble(16, entity.getDuckStartTime());
        stmt.bindDouble(17, entity.getDuckStartDuration());
        stmt.bindDouble(18, entity.getDuckEndTime());
        stmt.bindDouble(19, entity.getDuckEndDuration());
        stmt.bindDouble(20, entity.getDuckVolume());
        stmt.bindDouble(21, entity.getDuckThreshold());
        final String _tmp_4;
        _tmp_4 = __filmstripGrabbingStateConverter.fromFilmstripGrabbingStateType(entity.getFilmstripGrabbingState());
        if (_tmp_4 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_4);
        }
        if (entity.getUserMediaFolderUri() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, entity.getUserMediaFolderUri());
        }
        // The volume state fills the last two columns, although it is the 13th constructor
        // argument in the readers. A null state stores NULL in both isMuted and volumeDb. The
        // readers always build a new AllTracksVolumeState from these two columns without checking
        // for NULL, so such a row never reads back with a null state.
        final AllTracksVolumeState _tmpAllTracksVolumeState = entity.getAllTracksVolumeState();
        if (_tmpAllTracksVolumeState != null) {
          stmt.bindLong(24, _tmpAllTracksVolumeState.isMuted() ? 1L : 0L);
          stmt.bindDouble(25, _tmpAllTracksVolumeState.getVolumeDb());
        } else {
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
      }
    };
    // The update adapter binds the same 25 values as the insert adapter, plus one more for the
    // WHERE clause.
    this.__updateAdapterOfCachedLumaProject = new EntityDeletionOrUpdateAdapter<CachedLumaProject>(__db) {
      @Override
      public String createQuery() {
        // Sets all 25 columns and matches the row by project_id at placeholder 26. If no row has
        // that id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `luma_project` SET `project_id` = ?,`uuid` = ?,`project_name` = ?,`notes` = ?,`colorTag` = ?,`frameRateType` = ?,`aspectRatioType` = ?,`colorSpaceType` = ?,`created` = ?,`modified` = ?,`backgroundColor` = ?,`createdInVersion` = ?,`isSelected` = ?,`scaleFactor` = ?,`playHeadPosition` = ?,`duckStartTime` = ?,`duckStartDuration` = ?,`duckEndTime` = ?,`duckEndDuration` = ?,`duckVolume` = ?,`duckThreshold` = ?,`filmstripGrabbingState` = ?,`userMediaFolderUri` = ?,`isMuted` = ?,`volumeDb` = ? WHERE `project_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedLumaProject entity) {
        // Indexes 1 to 25 mirror the insert binder exactly. Adding or renaming a column means
        // changing both binders, both SQL texts and the three full-row readers together.
        stmt.bindLong(1, entity.getId());
        if (entity.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getUuid());
        }
        if (entity.getProjectName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getProjectName());
        }
        if (entity.getNotes() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getNotes());
        }
        final String _tmp;
        _tmp = __projectColorConverter.fromProjectColor(entity.getColorTag());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __frameRateTypeConverter.fromFrameRateType(entity.getFrameRateType());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __aspectRatioTypeConverter.fromAspectRatioType(entity.getAspectRatioType());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __colorSpaceTypeConverter.fromColorSpaceType(entity.getColorSpaceType());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        stmt.bindLong(9, __dateConverter.fromDate(entity.getCreated()));
        stmt.bindLong(10, __dateConverter.fromDate(entity.getModified()));
        stmt.bindLong(11, entity.getBackgroundColor());
        if (entity.getCreatedInVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getCreatedInVersion());
        }
        stmt.bindLong(13, entity.isSelected() ? 1L : 0L);
        stmt.bindDouble(14, entity.getScaleFactor());
        stmt.bindDouble(15, entity.getPlayHeadPosition());
        stmt.bindDouble(16, entity.getDuckStartTime());
        stmt.bindDouble(17, entity.getDuckStartDuration());
        stmt.bindDouble(18, entity.getDuckEndTime());
        stmt.bindDouble(19, entity.getDuckEndDuration());
        stmt.bindDouble(20, entity.getDuckVolume());
        stmt.bindDouble(21, entity.getDuckThreshold());
        final String _tmp_4;
        _tmp_4 = __filmstripGrabbingStateConverter.fromFilmstripGrabbingStateType(entity.getFilmstripGrabbingState());
        if (_tmp_4 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_4);
        }
        if (entity.getUserMediaFolderUri() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, entity.getUserMediaFolderUri());
        }
        final AllTracksVolumeState _tmpAllTracksVolumeState = entity.getAllTracksVolumeState();
        if (_tmpAllTracksVolumeState != null) {
          stmt.bindLong(24, _tmpAllTracksVolumeState.isMuted() ? 1L : 0L);
          stmt.bindDouble(25, _tmpAllTracksVolumeState.getVolumeDb());
        } else {
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
        // The same getId() that was bound at index 1 is bound again as the WHERE key. An update
        // therefore rewrites project_id to the value it was matched on; for an entity with id 7
        // the statement runs SET project_id = 7 ... WHERE project_id = 7, so it never moves a row
        // to a new id.
        stmt.bindLong(26, entity.getId());
      }
    };
    this.__preparedStmtOfSelectProject = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches every row in one statement. The row whose id matches gets 1 and every other row
        // gets 0. For rows 1, 2 and 3, selecting 2 gives 0, 1, 0. Selecting 9, which matches no
        // row, gives 0, 0, 0, the same result as the clear statement below.
        return "UPDATE luma_project SET isSelected = CASE WHEN project_id == ? THEN 1 ELSE 0 END";
      }
    };
    this.__preparedStmtOfClearProjectSelections = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the flag on every row. Unlike the select statement, it takes no parameter.
        return "UPDATE luma_project SET isSelected = 0";
      }
    };
    this.__preparedStmtOfSetNewProjectName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new name and placeholder 2 is the project id. setNewProjectName
        // binds them in that order. The notes and color statements below use the same layout.
        return "UPDATE luma_project SET project_name =? WHERE project_id =?";
      }
    };
    this.__preparedStmtOfSetNewProjectNotes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE luma_project SET notes =? WHERE project_id =?";
      }
    };
    this.__preparedStmtOfSetProjectColor = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE luma_project SET colorTag =? WHERE project_id =?";
      }
    };
    this.__preparedStmtOfDeleteLumaProject = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the row with the given id. An id that matches no row deletes nothing and raises
        // no error.
        return "DELETE FROM luma_project WHERE project_id =?";
      }
    };
  }

  // These converter fields are declared after the constructor, but Java runs field initializers
  // before the constructor body. One instance of each converter serves every binder and reader in
  // this class.
  private final ProjectColorConverter __projectColorConverter = new ProjectColorConverter();

  private final FrameRateTypeConverter __frameRateTypeConverter = new FrameRateTypeConverter();

  private final AspectRatioTypeConverter __aspectRatioTypeConverter = new AspectRatioTypeConverter();

  private final ColorSpaceTypeConverter __colorSpaceTypeConverter = new ColorSpaceTypeConverter();

  // Used for both the created and the modified columns, in both directions: fromDate when writing
  // and toDate when reading.
  private final DateConverter __dateConverter = new DateConverter();

  private final FilmstripGrabbingStateConverter __filmstripGrabbingStateConverter = new FilmstripGrabbingStateConverter();

  // Inserts one project and returns its row id through the continuation. The insert runs inside a
  // transaction: if it throws, setTransactionSuccessful is skipped and endTransaction in the
  // finally block discards the change.
  @Override
  public Object addLumaProject(final CachedLumaProject cachedLumaProject,
      Continuation<? super Long> $completion) {
    // The Callable below holds all the database work; d_2.z receives it together with the database
    // and the continuation, and this method returns whatever that call returns.
    return d_2.z(__db, new Callable<Long>() {
      @Override
      public Long call() {
        __db.beginTransaction();
        try {
          // insertAndReturnId gives the row id of the stored row, and that id becomes the Long
          // result. With nullif turning an id of 0 into NULL, this return value is how a caller
          // finds out which key the new row received.
          final long _result = __insertionAdapterOfCachedLumaProject.insertAndReturnId(cachedLumaProject);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Turns off isSelected on every row. This is the same end state that selectProject reaches for
  // an id that matches no row.
  @Override
  public Object clearProjectSelections(Continuation<? super Unit> $completion) {
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The statement is acquired before the transaction begins. It is released in the finally
        // block after endTransaction, so it goes back for reuse even when executeUpdateDelete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearProjectSelections.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearProjectSelections.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes one project by id inside a transaction. The number of affected rows is not reported;
  // the method completes with Unit whether or not a row was removed.
  @Override
  public Object deleteLumaProject(final long projectId, Continuation<? super Unit> $completion) {
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLumaProject.acquire();
        // The id is bound before the transaction begins; binding only fills the reused statement
        // and does not touch the table.
        _stmt.bindLong(1, projectId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteLumaProject.release(_stmt);
        }
      }
    }, $completion);
  }

  // The only read here that returns its result directly instead of through a Flow or a
  // continuation, so it runs entirely on the caller's thread. An empty table gives an empty list.
  @Override
  public List<CachedLumaProject> getAll() {
    final String _sql = "SELECT * FROM luma_project";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A Room check performed before the query, specific to this blocking read. None of the
    // deferred reads below performs it.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop, and each lookup throws if
      // the column is missing. Because of this, the order of columns in SELECT * does not matter
      // to the mapping.
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "project_name");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfColorTag = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTag");
      final int _cursorIndexOfFrameRateType = CursorUtil.getColumnIndexOrThrow(_cursor, "frameRateType");
      final int _cursorIndexOfAspectRatioType = CursorUtil.getColumnIndexOrThrow(_cursor, "aspectRatioType");
      final int _cursorIndexOfColorSpaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "colorSpaceType");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfCreatedInVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "createdInVersion");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfScaleFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleFactor");
      final int _cursorIndexOfPlayHeadPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "playHeadPosition");
      final int _cursorIndexOfDuckStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "duckStartTime");
      final int _cursorIndexOfDuckStartDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duckStartDuration");
      final int _cursorIndexOfDuckEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "duckEndTime");
      final int _cursorIndexOfDuckEndDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duckEndDuration");
      final int _cursorIndexOfDuckVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "duckVolume");
      final int _cursorIndexOfDuckThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "duckThreshold");
      final int _cursorIndexOfFilmstripGrabbingState = CursorUtil.getColumnIndexOrThrow(_cursor, "filmstripGrabbingState");
      final int _cursorIndexOfUserMediaFolderUri = CursorUtil.getColumnIndexOrThrow(_cursor, "userMediaFolderUri");
      final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
      final int _cursorIndexOfVolumeDb = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeDb");
      // Sized from the row count, so filling the list never needs to grow it.
      final List<CachedLumaProject> _result = new ArrayList<CachedLumaProject>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CachedLumaProject _item;
        final long _tmpId;
        // Primitive columns such as the id are read without an isNull check, unlike the string
        // columns below.
        _tmpId = _cursor.getLong(_cursorIndexOfProjectId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpProjectName;
        if (_cursor.isNull(_cursorIndexOfProjectName)) {
          _tmpProjectName = null;
        } else {
          _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
        }
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final ColorTag _tmpColorTag;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfColorTag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfColorTag);
        }
        // The converter receives null when the column is NULL. What it returns in that case is up
        // to the converter.
        _tmpColorTag = __projectColorConverter.toProjectColor(_tmp);
        final FrameRateType _tmpFrameRateType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFrameRateType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfFrameRateType);
        }
        _tmpFrameRateType = __frameRateTypeConverter.toFrameRateType(_tmp_1);
        final AspectRatioType _tmpAspectRatioType;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAspectRatioType)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAspectRatioType);
        }
        _tmpAspectRatioType = __aspectRatioTypeConverter.toAspectRatioType(_tmp_2);
        final ColorSpaceType _tmpColorSpaceType;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfColorSpaceType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfColorSpaceType);
        }
        _tmpColorSpaceType = __colorSpaceTypeConverter.toColorSpaceType(_tmp_3);
        final Date _tmpCreated;
        final long _tmp_4;
        _tmp_4 = _cursor.getLong(_cursorIndexOfCreated);
        // The stored long is turned back into a Date. The column is never checked for NULL first,
        // so the converter always receives a long.
        _tmpCreated = __dateConverter.toDate(_tmp_4);
        final Date _tmpModified;
        final long _tmp_5;
        _tmp_5 = _cursor.getLong(_cursorIndexOfModified);
        _tmpModified = __dateConverter.toDate(_tmp_5);
        final int _tmpBackgroundColor;
        _tmpBackgroundColor = _cursor.getInt(_cursorIndexOfBackgroundColor);
        final String _tmpCreatedInVersion;
        if (_cursor.isNull(_cursorIndexOfCreatedInVersion)) {
          _tmpCreatedInVersion = null;
        } else {
          _tmpCreatedInVersion = _cursor.getString(_cursorIndexOfCreatedInVersion);
        }
        final boolean _tmpIsSelected;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsSelected);
        // Any nonzero value counts as selected. For example, a stored 1 reads back as true, and 0
        // reads back as false.
        _tmpIsSelected = _tmp_6 != 0;
        final float _tmpScaleFactor;
        _tmpScaleFactor = _cursor.getFloat(_cursorIndexOfScaleFactor);
        final double _tmpPlayHeadPosition;
        _tmpPlayHeadPosition = _cursor.getDouble(_cursorIndexOfPlayHeadPosition);
        final float _tmpDuckStartTime;
        _tmpDuckStartTime = _cursor.getFloat(_cursorIndexOfDuckStartTime);
        final float _tmpDuckStartDuration;
        _tmpDuckStartDuration = _cursor.getFloat(_cursorIndexOfDuckStartDuration);
        final float _tmpDuckEndTime;
        _tmpDuckEndTime = _cursor.getFloat(_cursorIndexOfDuckEndTime);
        final float _tmpDuckEndDuration;
        _tmpDuckEndDuration = _cursor.getFloat(_cursorIndexOfDuckEndDuration);
        final float _tmpDuckVolume;
        _tmpDuckVolume = _cursor.getFloat(_cursorIndexOfDuckVolume);
        final float _tmpDuckThreshold;
        _tmpDuckThreshold = _cursor.getFloat(_cursorIndexOfDuckThreshold);
        final FilmstripGrabbingState _tmpFilmstripGrabbingState;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfFilmstripGrabbingState)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfFilmstripGrabbingState);
        }
        _tmpFilmstripGrabbingState = __filmstripGrabbingStateConverter.toFilmstripGrabbingStateType(_tmp_7);
        final String _tmpUserMediaFolderUri;
        if (_cursor.isNull(_cursorIndexOfUserMediaFolderUri)) {
          _tmpUserMediaFolderUri = null;
        } else {
          _tmpUserMediaFolderUri = _cursor.getString(_cursorIndexOfUserMediaFolderUri);
        }
        final boolean _tmpIsMuted;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsMuted);
        _tmpIsMuted = _tmp_8 != 0;
        final float _tmpVolumeDb;
        _tmpVolumeDb = _cursor.getFloat(_cursorIndexOfVolumeDb);
        final AllTracksVolumeState _tmpAllTracksVolumeState;
        // A volume state is always constructed here, even when both columns hold NULL. This is why
        // the entity never comes back with a null volume state.
        _tmpAllTracksVolumeState = new AllTracksVolumeState(_tmpIsMuted,_tmpVolumeDb);
        // The constructor's argument order is not the column order: the volume state comes 13th,
        // between createdInVersion and isSelected. Mixing up this order breaks the mapping, and
        // arguments of the same type would not cause a compile error.
        _item = new CachedLumaProject(_tmpId,_tmpUuid,_tmpProjectName,_tmpNotes,_tmpColorTag,_tmpFrameRateType,_tmpAspectRatioType,_tmpColorSpaceType,_tmpCreated,_tmpModified,_tmpBackgroundColor,_tmpCreatedInVersion,_tmpAllTracksVolumeState,_tmpIsSelected,_tmpScaleFactor,_tmpPlayHeadPosition,_tmpDuckStartTime,_tmpDuckStartDuration,_tmpDuckEndTime,_tmpDuckEndDuration,_tmpDuckVolume,_tmpDuckThreshold,_tmpFilmstripGrabbingState,_tmpUserMediaFolderUri);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. Both steps run in finally, so an
      // exception during mapping still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Flow of the whole table. The query statement is acquired once, when this method is
  // called, not each time the Callable runs.
  @Override
  public Flow<List<CachedLumaProject>> getLumaProjects() {
    final String _sql = "SELECT * FROM luma_project";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable is handed to d_2.v along with the table name luma_project. Its call does not
    // release the statement, so the same query can be run again on later calls.
    return d_2.v(__db, false, new String[] {"luma_project"}, new Callable<List<CachedLumaProject>>() {
      @Override
      public List<CachedLumaProject> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "project_name");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfColorTag = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTag");
          final int _cursorIndexOfFrameRateType = CursorUtil.getColumnIndexOrThrow(_cursor, "frameRateType");
          final int _cursorIndexOfAspectRatioType = CursorUtil.getColumnIndexOrThrow(_cursor, "aspectRatioType");
          final int _cursorIndexOfColorSpaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "colorSpaceType");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
          final int _cursorIndexOfCreatedInVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "createdInVersion");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfScaleFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleFactor");
          final int _cursorIndexOfPlayHeadPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "playHeadPosition");
          final int _cursorIndexOfDuckStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "duckStartTime");
          final int _cursorIndexOfDuckStartDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duckStartDuration");
          final int _cursorIndexOfDuckEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "duckEndTime");
          final int _cursorIndexOfDuckEndDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duckEndDuration");
          final int _cursorIndexOfDuckVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "duckVolume");
          final int _cursorIndexOfDuckThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "duckThreshold");
          final int _cursorIndexOfFilmstripGrabbingState = CursorUtil.getColumnIndexOrThrow(_cursor, "filmstripGrabbingState");
          final int _cursorIndexOfUserMediaFolderUri = CursorUtil.getColumnIndexOrThrow(_cursor, "userMediaFolderUri");
          final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
          final int _cursorIndexOfVolumeDb = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeDb");
          // The mapping repeats getAll line for line. A change to one of them must also be made in
          // the other and in getSelectedProject.
          final List<CachedLumaProject> _result = new ArrayList<CachedLumaProject>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CachedLumaProject _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfProjectId);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpProjectName;
            if (_cursor.isNull(_cursorIndexOfProjectName)) {
              _tmpProjectName = null;
            } else {
              _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final ColorTag _tmpColorTag;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfColorTag)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfColorTag);
            }
            _tmpColorTag = __projectColorConverter.toProjectColor(_tmp);
            final FrameRateType _tmpFrameRateType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFrameRateType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFrameRateType);
            }
            _tmpFrameRateType = __frameRateTypeConverter.toFrameRateType(_tmp_1);
            final AspectRatioType _tmpAspectRatioType;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAspectRatioType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAspectRatioType);
            }
            _tmpAspectRatioType = __aspectRatioTypeConverter.toAspectRatioType(_tmp_2);
            final ColorSpaceType _tmpColorSpaceType;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfColorSpaceType)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfColorSpaceType);
            }
            _tmpColorSpaceType = __colorSpaceTypeConverter.toColorSpaceType(_tmp_3);
            final Date _tmpCreated;
            final long _tmp_4;
            _tmp_4 = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.toDate(_tmp_4);
            final Date _tmpModified;
            final long _tmp_5;
            _tmp_5 = _cursor.getLong(_cursorIndexOfModified);
            _tmpModified = __dateConverter.toDate(_tmp_5);
            final int _tmpBackgroundColor;
            _tmpBackgroundColor = _cursor.getInt(_cursorIndexOfBackgroundColor);
            final String _tmpCreatedInVersion;
            if (_cursor.isNull(_cursorIndexOfCreatedInVersion)) {
              _tmpCreatedInVersion = null;
            } else {
              _tmpCreatedInVersion = _cursor.getString(_cursorIndexOfCreatedInVersion);
            }
            final boolean _tmpIsSelected;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_6 != 0;
            final float _tmpScaleFactor;
            _tmpScaleFactor = _cursor.getFloat(_cursorIndexOfScaleFactor);
            final double _tmpPlayHeadPosition;
            _tmpPlayHeadPosition = _cursor.getDouble(_cursorIndexOfPlayHeadPosition);
            final float _tmpDuckStartTime;
            _tmpDuckStartTime = _cursor.getFloat(_cursorIndexOfDuckStartTime);
            final float _tmpDuckStartDuration;
            _tmpDuckStartDuration = _cursor.getFloat(_cursorIndexOfDuckStartDuration);
            final float _tmpDuckEndTime;
            _tmpDuckEndTime = _cursor.getFloat(_cursorIndexOfDuckEndTime);
            final float _tmpDuckEndDuration;
            _tmpDuckEndDuration = _cursor.getFloat(_cursorIndexOfDuckEndDuration);
            final float _tmpDuckVolume;
            _tmpDuckVolume = _cursor.getFloat(_cursorIndexOfDuckVolume);
            final float _tmpDuckThreshold;
            _tmpDuckThreshold = _cursor.getFloat(_cursorIndexOfDuckThreshold);
            final FilmstripGrabbingState _tmpFilmstripGrabbingState;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfFilmstripGrabbingState)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfFilmstripGrabbingState);
            }
            _tmpFilmstripGrabbingState = __filmstripGrabbingStateConverter.toFilmstripGrabbingStateType(_tmp_7);
            final String _tmpUserMediaFolderUri;
            if (_cursor.isNull(_cursorIndexOfUserMediaFolderUri)) {
              _tmpUserMediaFolderUri = null;
            } else {
              _tmpUserMediaFolderUri = _cursor.getString(_cursorIndexOfUserMediaFolderUri);
            }
            final boolean _tmpIsMuted;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsMuted);
            _tmpIsMuted = _tmp_8 != 0;
            final float _tmpVolumeDb;
            _tmpVolumeDb = _cursor.getFloat(_cursorIndexOfVolumeDb);
            final AllTracksVolumeState _tmpAllTracksVolumeState;
            _tmpAllTracksVolumeState = new AllTracksVolumeState(_tmpIsMuted,_tmpVolumeDb);
            _item = new CachedLumaProject(_tmpId,_tmpUuid,_tmpProjectName,_tmpNotes,_tmpColorTag,_tmpFrameRateType,_tmpAspectRatioType,_tmpColorSpaceType,_tmpCreated,_tmpModified,_tmpBackgroundColor,_tmpCreatedInVersion,_tmpAllTracksVolumeState,_tmpIsSelected,_tmpScaleFactor,_tmpPlayHeadPosition,_tmpDuckStartTime,_tmpDuckStartDuration,_tmpDuckEndTime,_tmpDuckEndDuration,_tmpDuckVolume,_tmpDuckThreshold,_tmpFilmstripGrabbingState,_tmpUserMediaFolderUri);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released here rather than in call, because call may run more than once
      // with the same statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns every project name as a plain string. A NULL name is kept as a null entry rather than
  // skipped, so the list has one entry per row.
  @Override
  public Object getLumaProjectsNames(Continuation<? super List<String>> $completion) {
    // There is no ORDER BY, so the order of the names is whatever SQLite returns. Callers should
    // not depend on it.
    final String _sql = "SELECT project_name FROM luma_project";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A new CancellationSignal is created for each call and passed to d_2.A with the Callable.
    // Unlike the Flow reads, this Callable releases its statement after a single run.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return d_2.A(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() {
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
          _statement.release();
        }
      }
    }, $completion);
  }

  // Runs the same query as getLumaProjectsNames but wraps each name, null included, in a
  // CachedLumaProjectName.
  @Override
  public Object getProjectNames(Continuation<? super List<CachedLumaProjectName>> $completion) {
    final String _sql = "SELECT project_name FROM luma_project";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return d_2.A(__db, false, _cancellationSignal, new Callable<List<CachedLumaProjectName>>() {
      @Override
      public List<CachedLumaProjectName> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final List<CachedLumaProjectName> _result = new ArrayList<CachedLumaProjectName>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CachedLumaProjectName _item;
            final String _tmpName;
            if (_cursor.isNull(0)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(0);
            }
            _item = new CachedLumaProjectName(_tmpName);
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
  public Object getProjectsCountWithName(final String projectName,
      Continuation<? super Integer> $completion) {
    // COUNT(*) always yields exactly one row. SQL's = never matches NULL, so passing a null name
    // binds NULL and gives 0, even if some rows have a NULL name. For example, with names "A", "A"
    // and "B", passing "A" gives 2.
    final String _sql = "SELECT COUNT(*) FROM luma_project WHERE luma_project.project_name =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (projectName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectName);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return d_2.A(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // Because COUNT(*) always produces a row, the result is that number in practice, and 0
          // when no name matches.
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

  // Returns the id of the first row with isSelected = 1, or null if there is none. addLumaProject
  // and updateProjects write isSelected as given, without clearing it on other rows, so several
  // rows can be marked; in that case only the first one returned is used.
  @Override
  public Object getSelectedLumaProjectId(Continuation<? super Long> $completion) {
    final String _sql = "SELECT project_id FROM luma_project WHERE isSelected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return d_2.A(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Long _result;
          // moveToFirst fails on an empty result, and the method then returns null instead of
          // throwing.
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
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

  // A Flow of the selected project. As in getLumaProjects, the statement is acquired once and
  // released only in finalize.
  @Override
  public Flow<CachedLumaProject> getSelectedProject() {
    final String _sql = "SELECT * FROM luma_project WHERE luma_project.isSelected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return d_2.v(__db, false, new String[] {"luma_project"}, new Callable<CachedLumaProject>() {
      @Override
      public CachedLumaProject call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "project_name");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfColorTag = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTag");
          final int _cursorIndexOfFrameRateType = CursorUtil.getColumnIndexOrThrow(_cursor, "frameRateType");
          final int _cursorIndexOfAspectRatioType = CursorUtil.getColumnIndexOrThrow(_cursor, "aspectRatioType");
          final int _cursorIndexOfColorSpaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "colorSpaceType");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
          final int _cursorIndexOfCreatedInVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "createdInVersion");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfScaleFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleFactor");
          final int _cursorIndexOfPlayHeadPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "playHeadPosition");
          final int _cursorIndexOfDuckStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "duckStartTime");
          final int _cursorIndexOfDuckStartDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duckStartDuration");
          final int _cursorIndexOfDuckEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "duckEndTime");
          final int _cursorIndexOfDuckEndDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duckEndDuration");
          final int _cursorIndexOfDuckVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "duckVolume");
          final int _cursorIndexOfDuckThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "duckThreshold");
          final int _cursorIndexOfFilmstripGrabbingState = CursorUtil.getColumnIndexOrThrow(_cursor, "filmstripGrabbingState");
          final int _cursorIndexOfUserMediaFolderUri = CursorUtil.getColumnIndexOrThrow(_cursor, "userMediaFolderUri");
          final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
          final int _cursorIndexOfVolumeDb = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeDb");
          final CachedLumaProject _result;
          // Only the first matching row is mapped. If no row is selected, the Callable returns
          // null, and with several selected rows the others are ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfProjectId);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpProjectName;
            if (_cursor.isNull(_cursorIndexOfProjectName)) {
              _tmpProjectName = null;
            } else {
              _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final ColorTag _tmpColorTag;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfColorTag)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfColorTag);
            }
            _tmpColorTag = __projectColorConverter.toProjectColor(_tmp);
            final FrameRateType _tmpFrameRateType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFrameRateType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFrameRateType);
            }
            _tmpFrameRateType = __frameRateTypeConverter.toFrameRateType(_tmp_1);
            final AspectRatioType _tmpAspectRatioType;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAspectRatioType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAspectRatioType);
            }
            _tmpAspectRatioType = __aspectRatioTypeConverter.toAspectRatioType(_tmp_2);
            final ColorSpaceType _tmpColorSpaceType;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfColorSpaceType)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfColorSpaceType);
            }
            _tmpColorSpaceType = __colorSpaceTypeConverter.toColorSpaceType(_tmp_3);
            final Date _tmpCreated;
            final long _tmp_4;
            _tmp_4 = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.toDate(_tmp_4);
            final Date _tmpModified;
            final long _tmp_5;
            _tmp_5 = _cursor.getLong(_cursorIndexOfModified);
            _tmpModified = __dateConverter.toDate(_tmp_5);
            final int _tmpBackgroundColor;
            _tmpBackgroundColor = _cursor.getInt(_cursorIndexOfBackgroundColor);
            final String _tmpCreatedInVersion;
            if (_cursor.isNull(_cursorIndexOfCreatedInVersion)) {
              _tmpCreatedInVersion = null;
            } else {
              _tmpCreatedInVersion = _cursor.getString(_cursorIndexOfCreatedInVersion);
            }
            final boolean _tmpIsSelected;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_6 != 0;
            final float _tmpScaleFactor;
            _tmpScaleFactor = _cursor.getFloat(_cursorIndexOfScaleFactor);
            final double _tmpPlayHeadPosition;
            _tmpPlayHeadPosition = _cursor.getDouble(_cursorIndexOfPlayHeadPosition);
            final float _tmpDuckStartTime;
            _tmpDuckStartTime = _cursor.getFloat(_cursorIndexOfDuckStartTime);
            final float _tmpDuckStartDuration;
            _tmpDuckStartDuration = _cursor.getFloat(_cursorIndexOfDuckStartDuration);
            final float _tmpDuckEndTime;
            _tmpDuckEndTime = _cursor.getFloat(_cursorIndexOfDuckEndTime);
            final float _tmpDuckEndDuration;
            _tmpDuckEndDuration = _cursor.getFloat(_cursorIndexOfDuckEndDuration);
            final float _tmpDuckVolume;
            _tmpDuckVolume = _cursor.getFloat(_cursorIndexOfDuckVolume);
            final float _tmpDuckThreshold;
            _tmpDuckThreshold = _cursor.getFloat(_cursorIndexOfDuckThreshold);
            final FilmstripGrabbingState _tmpFilmstripGrabbingState;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfFilmstripGrabbingState)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfFilmstripGrabbingState);
            }
            _tmpFilmstripGrabbingState = __filmstripGrabbingStateConverter.toFilmstripGrabbingStateType(_tmp_7);
            final String _tmpUserMediaFolderUri;
            if (_cursor.isNull(_cursorIndexOfUserMediaFolderUri)) {
              _tmpUserMediaFolderUri = null;
            } else {
              _tmpUserMediaFolderUri = _cursor.getString(_cursorIndexOfUserMediaFolderUri);
            }
            final boolean _tmpIsMuted;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsMuted);
            _tmpIsMuted = _tmp_8 != 0;
            final float _tmpVolumeDb;
            _tmpVolumeDb = _cursor.getFloat(_cursorIndexOfVolumeDb);
            final AllTracksVolumeState _tmpAllTracksVolumeState;
            _tmpAllTracksVolumeState = new AllTracksVolumeState(_tmpIsMuted,_tmpVolumeDb);
            // The same field-by-field construction as in the list readers, in the same argument
            // order.
            _result = new CachedLumaProject(_tmpId,_tmpUuid,_tmpProjectName,_tmpNotes,_tmpColorTag,_tmpFrameRateType,_tmpAspectRatioType,_tmpColorSpaceType,_tmpCreated,_tmpModified,_tmpBackgroundColor,_tmpCreatedInVersion,_tmpAllTracksVolumeState,_tmpIsSelected,_tmpScaleFactor,_tmpPlayHeadPosition,_tmpDuckStartTime,_tmpDuckStartDuration,_tmpDuckEndTime,_tmpDuckEndDuration,_tmpDuckVolume,_tmpDuckThreshold,_tmpFilmstripGrabbingState,_tmpUserMediaFolderUri);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared statement when the Callable object is finalized, not after each call.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the CASE statement in a transaction, so that selecting one project and clearing every
  // other one happen in a single statement. This keeps at most the rows with that id marked as
  // selected.
  @Override
  public Object selectProject(final long projectId, Continuation<? super Unit> $completion) {
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSelectProject.acquire();
        _stmt.bindLong(1, projectId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSelectProject.release(_stmt);
        }
      }
    }, $completion);
  }

  // Renames one project. A null name is stored as NULL, and an id that matches no row changes
  // nothing.
  @Override
  public Object setNewProjectName(final long projectId, final String newProjectName,
      Continuation<? super Unit> $completion) {
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetNewProjectName.acquire();
        int _argIndex = 1;
        if (newProjectName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newProjectName);
        }
        // The index is moved to the second placeholder, the WHERE id, which the SQL puts after the
        // new value.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, projectId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetNewProjectName.release(_stmt);
        }
      }
    }, $completion);
  }

  // Replaces one project's notes. The binding and null handling follow setNewProjectName exactly,
  // with notes in place of the name.
  @Override
  public Object setNewProjectNotes(final long projectId, final String newNotes,
      Continuation<? super Unit> $completion) {
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetNewProjectNotes.acquire();
        int _argIndex = 1;
        if (newNotes == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newNotes);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, projectId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetNewProjectNotes.release(_stmt);
        }
      }
    }, $completion);
  }

  // Changes one project's color tag. The tag goes through the same converter the entity binders
  // use, so the stored string matches what the readers expect.
  @Override
  public Object setProjectColor(final long projectId, final ColorTag colorTag,
      Continuation<? super Unit> $completion) {
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetProjectColor.acquire();
        int _argIndex = 1;
        final String _tmp;
        // If the converter returns null, the column is set to NULL rather than left unchanged.
        _tmp = __projectColorConverter.fromProjectColor(colorTag);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, projectId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetProjectColor.release(_stmt);
        }
      }
    }, $completion);
  }

  // Updates every project in the list inside one transaction. If any single update aborts, none of
  // the changes are kept. An empty list runs no statements and commits an empty transaction.
  @Override
  public Object updateProjects(final List<CachedLumaProject> updatedProjects,
      Continuation<? super Unit> $completion) {
    return d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the update once per entity. It returns the total number
          // of affected rows, which this method discards; entities whose id matches no row count
          // as zero.
          __updateAdapterOfCachedLumaProject.handleMultiple(updatedProjects);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns an empty list, so no converter instances have to be supplied from outside. The six
  // converters this class uses are created as its own fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

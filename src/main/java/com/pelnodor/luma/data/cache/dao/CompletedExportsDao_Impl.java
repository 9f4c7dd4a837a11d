/*
 * Persists records of finished exports in the completed_export table and reads them back. The two
 * converter fields turn each record's ExportSettings and ExportImportPath into strings on the way
 * in and rebuild them from strings on the way out, so both directions depend on the same converter
 * pair. add wraps a single insert in a transaction inside a Callable, which it hands to d_2.z with
 * the caller's continuation. getAll returns a Flow built around a Callable that reads the whole
 * table each time it is run.
 */
package com.pelnodor.luma.data.cache.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;

import kotlin.Unit;

import com.pelnodor.luma.data.cache.converter.ExportSettingsConverter;
import com.pelnodor.luma.data.cache.converter.ImportSourceConverter;
import com.pelnodor.luma.data.cache.model.CompletedExportEntity;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CompletedExportsDao_Impl implements CompletedExportsDao {
  // Database shared by the insertion adapter and both query Callables; every transaction in this
  // class begins and ends on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCompletedExportEntity;

  private final ExportSettingsConverter __exportSettingsConverter = new ExportSettingsConverter();

  private final ImportSourceConverter __importSourceConverter = new ImportSourceConverter();

  public CompletedExportsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Built once per DAO and reused by every add call; its bind fills the five placeholders in
    // column order.
    this.__insertionAdapterOfCompletedExportEntity = new EntityInsertionAdapter<CompletedExportEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so id 0 inserts NULL while id 7 inserts 7. OR
        // ABORT makes a constraint clash throw instead of overwriting the existing row.
        return "INSERT OR ABORT INTO `completed_export` (`id`,`projectId`,`date`,`exportSettings`,`exportImportPath`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final CompletedExportEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getProjectId());
        statement.bindLong(3, entity.getDate());
        // A null string from the converter is written as SQL NULL rather than passed to
        // bindString.
        final String _tmp = __exportSettingsConverter.fromExportSettings(entity.getExportSettings());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1 = __importSourceConverter.fromImportProjectSource(entity.getExportImportPath());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
      }
    };
  }

  @Override
  public Object add(final CompletedExportEntity completedExportEntity,
      final Continuation<? super Unit> $completion) {
    return com.bumptech.glide.d_2.z(__db, new Callable<Unit>() {
      @Override
      public Unit call() {
        // If insert throws, setTransactionSuccessful is skipped, endTransaction in finally rolls
        // the insert back, and the exception leaves call().
        __db.beginTransaction();
        try {
          __insertionAdapterOfCompletedExportEntity.insert(completedExportEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<CompletedExportEntity>> getAll() {
    final String _sql = "SELECT * FROM completed_export";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable closes its cursor on each run but keeps _statement, so the same query can be
    // executed again on later runs.
    return com.bumptech.glide.d_2.v(__db, false, new String[] {"completed_export"}, new Callable<List<CompletedExportEntity>>() {
      @Override
      public List<CompletedExportEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfExportSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "exportSettings");
          final int _cursorIndexOfExportImportPath = CursorUtil.getColumnIndexOrThrow(_cursor, "exportImportPath");
          // Sized from the row count; an empty table yields an empty list, not null.
          final List<CompletedExportEntity> _result = new ArrayList<CompletedExportEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CompletedExportEntity _item;
            final int _tmpId;
            // id is read as int, while projectId and date are read as long.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpProjectId;
            _tmpProjectId = _cursor.getLong(_cursorIndexOfProjectId);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final ExportSettings _tmpExportSettings;
            final String _tmp;
            // A NULL column becomes a null string, and that null is what toExportSettings
            // receives; exportImportPath below is handled the same way.
            if (_cursor.isNull(_cursorIndexOfExportSettings)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfExportSettings);
            }
            _tmpExportSettings = __exportSettingsConverter.toExportSettings(_tmp);
            final ExportImportPath _tmpExportImportPath;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfExportImportPath)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfExportImportPath);
            }
            _tmpExportImportPath = __importSourceConverter.toImportProjectSource(_tmp_1);
            _item = new CompletedExportEntity(_tmpId,_tmpProjectId,_tmpDate,_tmpExportSettings,_tmpExportImportPath);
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

  // Empty list: both converters are created by this class's own fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

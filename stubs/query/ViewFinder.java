package query;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Facade for the obfuscated helper class the files name query.ViewFinder: hands on to DBUtil. */
public final class ViewFinder {

    public static Cursor query(RoomDatabase db, SupportSQLiteQuery sqLiteQuery, boolean maybeCopy) {
        return DBUtil.query(db, sqLiteQuery, maybeCopy);
    }
}

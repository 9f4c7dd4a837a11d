package ol;

import android.database.Cursor;
import android.view.View;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.viewbinding.ViewBindings;

/** Facade for the obfuscated helper class the files name ol.ViewFinder: hands on to DBUtil, ViewBindings. */
public class ViewFinder {

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T z(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static Cursor p0(RoomDatabase db, SupportSQLiteQuery sqLiteQuery, boolean maybeCopy) {
        return DBUtil.query(db, sqLiteQuery, maybeCopy);
    }

    public static Cursor query(RoomDatabase db, SupportSQLiteQuery sqLiteQuery, boolean maybeCopy) {
        return DBUtil.query(db, sqLiteQuery, maybeCopy);
    }
}

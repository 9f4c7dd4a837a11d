package ol;

import android.database.Cursor;
import android.view.View;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.viewbinding.ViewBindings;

/**
 * Facade for the obfuscated helper class the files name ol.k_2: z hands on to
 * ViewBindings.findChildViewById, p0 to DBUtil.query. The app's own helpers under this name
 * (l: collect a flow in a scope; I0, J0: debouncers; Z: a use case run in a scope) are not here.
 */
public final class k_2 {
    private k_2() {
    }

    /** ViewBindings.findChildViewById */
    public static <T extends View> T z(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** DBUtil.query */
    public static Cursor p0(RoomDatabase db, SupportSQLiteQuery sqLiteQuery, boolean maybeCopy) {
        return DBUtil.query(db, sqLiteQuery, maybeCopy);
    }
}

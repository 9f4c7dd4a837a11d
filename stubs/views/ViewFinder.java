package views;

import android.database.Cursor;
import android.view.View;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.viewbinding.ViewBindings;

/** Facade for the obfuscated helper class the files name views.ViewFinder: hands on to DBUtil, ViewBindings. */
public final class ViewFinder {

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChild(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static Cursor query(RoomDatabase db, SupportSQLiteQuery sqLiteQuery, boolean maybeCopy) {
        return DBUtil.query(db, sqLiteQuery, maybeCopy);
    }

    /** launch { flow.collect(collector) } in scope (the same helper as ol.k_2.l). */
    public static kotlinx.coroutines.Job collectIn(kotlinx.coroutines.flow.Flow flow, kotlinx.coroutines.CoroutineScope scope, Object collector) {
        return ol.k_2.l(flow, scope, collector);
    }

    /** java.util.Objects.checkIndex: index within the list, for CommonUtils.getNamedListItem (name: the caller's label). */
    public static int checkIndex(java.util.List<?> list, int index, String name) {
        return java.util.Objects.checkIndex(index, list.size());
    }
}

package view;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Facade for the obfuscated helper class the files name view.ViewFinder: hands on to DBUtil. */
public final class ViewFinder {

    public static Cursor query(RoomDatabase db, SupportSQLiteQuery sqLiteQuery, boolean maybeCopy) {
        return DBUtil.query(db, sqLiteQuery, maybeCopy);
    }

    /** The circle screen style filter mapper's provider ServiceProviderFactory reads (filtermapping.ComponentFactory(3)). */
    public static final inject.InstanceProvider CIRCLE_SCREEN_STYLE_FACTORY = new inject.InstanceProvider(new filtermapping.ComponentFactory(3));
    /** The sharpen filter mapper's provider ServiceProviderFactory reads (ProviderFactory(14)). */
    public static final inject.InstanceProvider SHARPEN_FACTORY = new inject.InstanceProvider(new app.cache.ProviderFactory(14));
    /** The kaleidoscope filter mapper's provider ServiceProviderFactory reads (ProviderFactory(22)). */
    public static final inject.InstanceProvider KALEIDOSCOPE_FACTORY = new inject.InstanceProvider(new app.cache.ProviderFactory(22));
}

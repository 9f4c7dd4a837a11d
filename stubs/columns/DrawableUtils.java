package columns;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

/** Facade for the obfuscated helper class the files name columns.DrawableUtils: hands on to CursorUtil. */
public final class DrawableUtils {

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}

package drawable;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

/** Facade for the obfuscated helper class the files name drawable.DrawableUtils: hands on to CursorUtil. */
public class DrawableUtils {

    public static int getColumnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}

package cursor;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

/** Facade for the obfuscated helper class the files name cursor.DrawableUtils: hands on to CursorUtil. */
public final class DrawableUtils {

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static int getColumnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }
}

package r5;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

/** Facade for the obfuscated helper class the files name r5.DrawableUtils: hands on to CursorUtil. */
public class DrawableUtils {

    public static int J(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}

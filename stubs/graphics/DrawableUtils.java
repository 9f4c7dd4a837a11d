package graphics;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.room.util.CursorUtil;

/** Facade for the obfuscated helper class the files name graphics.DrawableUtils: hands on to ContextCompat, CursorUtil. */
public final class DrawableUtils {

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static Drawable loadDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}

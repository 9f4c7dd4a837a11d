package drawables;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.room.util.CursorUtil;

/** Facade for the obfuscated helper class the files name drawables.DrawableUtils: hands on to ContextCompat, CursorUtil. */
public final class DrawableUtils {

    public static int getColumnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}

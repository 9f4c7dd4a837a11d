package r5;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.room.util.CursorUtil;

/** Facade for the obfuscated helpers {@code r5.a_2}: Room's CursorUtil and ContextCompat. */
public class a_2 {

    public static int J(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static Drawable L(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}

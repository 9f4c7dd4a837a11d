package graphics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import app.utils.DrawablesKt;

/**
 * Facade for helpers under the name the decompiled files use;
 * the members that are the app's own helpers hand on to app.utils.DrawablesKt.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** app.utils.tintDrawable */
    public static Drawable tintDrawable(int colorRes, Context context, Drawable drawable) {
        return DrawablesKt.tintDrawable(colorRes, context, drawable);
    }
}

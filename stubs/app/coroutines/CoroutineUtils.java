package app.coroutines;

import android.content.Context;
import android.graphics.drawable.Drawable;
import app.utils.DrawablesKt;
import kotlin.ResultKt;

/**
 * Facade for kotlin.ResultKt under the name the decompiled files use;
 * the members that are the app's own helpers hand on to app.utils.DrawablesKt.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** app.utils.tintDrawable */
    public static Drawable tintIcon(int colorRes, Context context, Drawable drawable) {
        return DrawablesKt.tintDrawable(colorRes, context, drawable);
    }
}

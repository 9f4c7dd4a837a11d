package app.media2;

import android.content.Context;
import extensions.ExtensionsKt;

/** Density conversion for Java callers (the Kotlin code calls Context.dpToPx directly). */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        return ExtensionsKt.dpToPx(context, dp);
    }
}

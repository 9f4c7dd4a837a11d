package links;

import android.content.Context;
import app.utils.LinksKt;

/**
 * Facade for helpers under the name the decompiled files use;
 * the members that are the app's own helpers hand on to app.utils.LinksKt.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** app.utils.openUrl */
    public static void openUrl(Context context, String url) {
        LinksKt.openUrl(context, url);
    }
}

package keyboard;

import android.content.Context;
import android.view.View;
import app.utils.KeyboardKt;

/**
 * Facade for helpers under the name the decompiled files use;
 * the members that are the app's own helpers hand on to app.utils.KeyboardKt.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** app.utils.hideKeyboard */
    public static void hideKeyboard(Context context, View view) {
        KeyboardKt.hideKeyboard(context, view);
    }
}

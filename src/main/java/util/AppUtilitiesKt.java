package util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.ui.extensions.ContextExtKt;

/**
 * The top-level helpers the gallery's decompiled lambdas call under this file name (ColorButtonUpdater,
 * GalleryFragmentCoroutine): the app's tinted-drawable helper and Kotlin's result check.
 */
public final class AppUtilitiesKt {
    private AppUtilitiesKt() {
    }

    /** The drawable [res] tinted with the colour resource [colorRes] (app.ui.extensions.getTintedDrawable). */
    public static Drawable getTintedDrawable(Context context, int res, int colorRes) {
        return ContextExtKt.getTintedDrawable(context, res, colorRes);
    }

    /** Rethrows the failure a coroutine was resumed with (kotlin.ResultKt.throwOnFailure). */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}

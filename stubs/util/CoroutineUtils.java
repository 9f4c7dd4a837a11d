package util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import app.utils.DecibelsKt;
import app.utils.DrawablesKt;
import app.utils.LinksKt;
import app.utils.TextsKt;
import kotlin.ResultKt;
import util.RoundKt;

/**
 * Facade for kotlin.ResultKt under the name the decompiled files use;
 * the members that are the app's own helpers hand on to app.utils.DecibelsKt, app.utils.DrawablesKt, app.utils.LinksKt, app.utils.TextsKt, util.RoundKt.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** app.utils.openUrl */
    public static void openUrl(Context context, String url) {
        LinksKt.openUrl(context, url);
    }

    /** util.round */
    public static float round(int decimals, float value) {
        return RoundKt.round(decimals, value);
    }

    /** app.utils.safeText */
    public static String safeText(String text) {
        return TextsKt.safeText(text);
    }

    /** ResultKt.throwOnFailure */
    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** app.utils.tintDrawable */
    public static Drawable tintDrawable(int colorRes, Context context, Drawable drawable) {
        return DrawablesKt.tintDrawable(colorRes, context, drawable);
    }

    /** app.utils.dbToLinear */
    public static float toLinear(float db) {
        return DecibelsKt.dbToLinear(db);
    }

    /** The frame-fit (VeldaDex) asset builder's provider PresetsViewModelFactory reads: VeldaDexKeyframesSchemeMapper, made with no arguments. */
    public static final javax.inject.Provider veldaDexAssetBuilderProvider = app.keyframes.VeldaDexKeyframesSchemeMapper::new;
}

package utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import app.util.ListExtKt;
import app.utils.DecibelsKt;
import app.utils.DrawablesKt;
import app.utils.FileNamesKt;
import app.utils.KeyboardKt;
import app.utils.LinksKt;
import extensions.ExtensionsKt;
import java.net.URI;
import java.util.List;
import kotlin.ResultKt;

/**
 * Facade for kotlin.ResultKt under the name the decompiled files use;
 * the members that are the app's own helpers hand on to app.util.ListExtKt, app.utils.DecibelsKt, app.utils.DrawablesKt, app.utils.FileNamesKt, app.utils.KeyboardKt, app.utils.LinksKt, extensions.ExtensionsKt.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** CharSequence.toString */
    public static String asString(CharSequence text) {
        return String.valueOf(text);
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** app.utils.dbToLinear */
    public static float dbToGain(float db) {
        return DecibelsKt.dbToLinear(db);
    }

    /** app.utils.getFileTimestamp */
    public static long getFileTimestamp(String path) {
        return FileNamesKt.getFileTimestamp(path);
    }

    /** app.utils.hideKeyboard */
    public static void hideKeyboard(Context context, View view) {
        KeyboardKt.hideKeyboard(context, view);
    }

    /** app.utils.openUrl */
    public static void openUrl(Context context, String url) {
        LinksKt.openUrl(context, url);
    }

    /** app.util.replaceItem */
    public static <T> void replace(List<T> list, T oldItem, T newItem) {
        ListExtKt.replaceItem(list, oldItem, newItem);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** app.utils.tintDrawable */
    public static Drawable tint(int colorRes, Context context, Drawable drawable) {
        return DrawablesKt.tintDrawable(colorRes, context, drawable);
    }

    /** extensions.toURI */
    public static URI toUri(String uri) {
        return ExtensionsKt.toURI(uri);
    }
}

package app.util;

import android.content.Context;
import android.view.View;
import app.ui.extensions.ContextExtKt;
import app.utils.DecibelsKt;
import app.utils.KeyboardKt;
import kotlin.ResultKt;

/**
 * Facade for kotlin.ResultKt under the name the decompiled files use;
 * the members that are the app's own helpers hand on to app.ui.extensions.ContextExtKt, app.utils.DecibelsKt, app.utils.KeyboardKt.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** app.utils.dbToLinear */
    public static float dbToLinear(float db) {
        return DecibelsKt.dbToLinear(db);
    }

    /** app.utils.hideKeyboard */
    public static void hideKeyboard(Context context, View view) {
        KeyboardKt.hideKeyboard(context, view);
    }

    /** app.ui.extensions.showKeyboard */
    public static void showKeyboard(Context context, View view) {
        ContextExtKt.showKeyboard(context, view);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** app.utils.dbToLinear */
    public static float toLinearRatio(float db) {
        return DecibelsKt.dbToLinear(db);
    }
}

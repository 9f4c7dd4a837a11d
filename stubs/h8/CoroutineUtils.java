package h8;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import app.ui.extensions.ContextExtKt;
import app.utils.KeyboardKt;
import app.utils.StreamsKt;
import extensions.ExtensionsKt;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Facade for kotlin.ResultKt under the name the decompiled files use;
 * the members that are the app's own helpers hand on to app.ui.extensions.ContextExtKt, app.utils.KeyboardKt, app.utils.StreamsKt, extensions.ExtensionsKt.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** app.utils.copyWithProgress */
    public static long copyWithProgress(OutputStream output, InputStream input, Function2<? super Long, ? super Integer, Unit> onProgress) {
        return StreamsKt.copyWithProgress(output, input, onProgress);
    }

    /** app.utils.hideKeyboard */
    public static void hideKeyboard(Context context, View view) {
        KeyboardKt.hideKeyboard(context, view);
    }

    /** app.ui.extensions.showKeyboard */
    public static void showKeyboard(Context context, View view) {
        ContextExtKt.showKeyboard(context, view);
    }

    /** ResultKt.throwOnFailure */
    public static void throwIfFailed(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** extensions.toAndroidUri */
    public static Uri toAndroidUri(URI uri) {
        return ExtensionsKt.toAndroidUri(uri);
    }

    /** extensions.toURI */
    public static URI toUri(String uri) {
        return ExtensionsKt.toURI(uri);
    }

    /** ResultKt.throwOnFailure */
    public static void z1(Object result) {
        ResultKt.throwOnFailure(result);
    }
}

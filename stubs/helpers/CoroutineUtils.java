package helpers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import androidx.room.util.StringUtil;
import app.utils.DrawablesKt;
import app.utils.FileNamesKt;
import app.utils.StreamsKt;
import extensions.ExtensionsKt;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Facade for androidx.room.util.StringUtil, kotlin.ResultKt under the name the decompiled files use;
 * the members that are the app's own helpers hand on to app.utils.DrawablesKt, app.utils.FileNamesKt, app.utils.StreamsKt, extensions.ExtensionsKt.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** Room StringUtil.appendPlaceholders */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        StringUtil.appendPlaceholders(builder, count);
    }

    /** ResultKt.throwOnFailure */
    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** app.utils.copyWithProgress, called with the bytes copied so far */
    public static long copyWithProgress(OutputStream output, InputStream input, Function1<? super Long, Unit> onProgress) {
        return StreamsKt.copyWithProgress(output, input, (copied, chunk) -> onProgress.invoke(copied));
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** extensions.toURI */
    public static URI parseUri(String uri) {
        return ExtensionsKt.toURI(uri);
    }

    /** app.utils.reversedFileName */
    public static String reversedFileName(File file) {
        return FileNamesKt.reversedFileName(file);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** app.utils.tintDrawable */
    public static Drawable tint(int colorRes, Context context, Drawable drawable) {
        return DrawablesKt.tintDrawable(colorRes, context, drawable);
    }

    /** extensions.toAndroidUri */
    public static Uri toAndroidUri(URI uri) {
        return ExtensionsKt.toAndroidUri(uri);
    }

    /** extensions.toJavaUri */
    public static URI toJavaUri(Uri uri) {
        return ExtensionsKt.toJavaUri(uri);
    }
}

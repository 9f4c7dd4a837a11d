package h8;

import android.net.Uri;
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
 * the members that are the app's own helpers hand on to app.utils.StreamsKt, extensions.ExtensionsKt.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** app.utils.copyWithProgress */
    public static long copyWithProgress(OutputStream output, InputStream input, Function2<? super Long, ? super Integer, Unit> onProgress) {
        return StreamsKt.copyWithProgress(output, input, onProgress);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** extensions.toAndroidUri */
    public static Uri toAndroidUri(URI uri) {
        return ExtensionsKt.toAndroidUri(uri);
    }
}

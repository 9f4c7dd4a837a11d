package helpers;

import app.utils.StreamsKt;
import java.io.InputStream;
import java.io.OutputStream;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app's own copy helper under the name ProjectExchanger uses: app.utils.copyWithProgress with a
 * callback that takes only the bytes copied so far.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** app.utils.copyWithProgress, called with the bytes copied so far */
    public static long copyWithProgress(OutputStream output, InputStream input, Function1<? super Long, Unit> onProgress) {
        return StreamsKt.copyWithProgress(output, input, (copied, chunk) -> onProgress.invoke(copied));
    }
}

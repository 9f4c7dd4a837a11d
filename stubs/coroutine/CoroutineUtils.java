package coroutine;

import java.io.Reader;
import kotlin.ResultKt;
import kotlin.io.TextStreamsKt;

/**
 * Facade for kotlin.ResultKt, kotlin.io.TextStreamsKt under the name the decompiled files use.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** kotlin.io.readText */
    public static String readText(Reader reader) {
        return TextStreamsKt.readText(reader);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}

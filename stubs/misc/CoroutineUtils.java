package misc;

import java.io.Reader;
import kotlin.io.TextStreamsKt;

/**
 * Facade for kotlin.io.TextStreamsKt under the name the decompiled files use.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** kotlin.io.readText */
    public static String readText(Reader reader) {
        return TextStreamsKt.readText(reader);
    }
}

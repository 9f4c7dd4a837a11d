package text;

import kotlin.jvm.internal.Intrinsics;

/** Facade for Kotlin's string-plus helper under the name the audio encoders call. */
public final class StringUtils {
    private StringUtils() {
    }

    /** prefix followed by value (kotlin.jvm.internal.Intrinsics.stringPlus). */
    public static String concat(String prefix, Object value) {
        return Intrinsics.stringPlus(prefix, value);
    }
}

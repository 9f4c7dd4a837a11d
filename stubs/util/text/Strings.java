package util.text;

import kotlin.jvm.internal.Intrinsics;

/** Facade for Kotlin's string-plus helper under the name the audio export thread calls. */
public final class Strings {
    private Strings() {
    }

    /** prefix followed by value (kotlin.jvm.internal.Intrinsics.stringPlus). */
    public static String concat(String prefix, Object value) {
        return Intrinsics.stringPlus(prefix, value);
    }
}

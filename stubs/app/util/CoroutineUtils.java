package app.util;

import kotlin.ResultKt;

/**
 * Facade for kotlin.ResultKt under the name the decompiled files use (Kotlin callers, which can't call
 * ResultKt.throwOnFailure themselves).
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}

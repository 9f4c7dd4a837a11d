package app.core;

import kotlin.ResultKt;

/**
 * Facade for kotlin.ResultKt under the name the decompiled files use.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}

package helpers;

import kotlin.ResultKt;

/**
 * Facade for kotlin.ResultKt under the name the decompiled files use (the app helpers under this
 * name are not here).
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}

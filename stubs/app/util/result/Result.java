package app.util.result;

/**
 * Facade for kotlin.Result under the name the decompiled files use (callers read exceptionOrNull).
 */
public final class Result {
    private Result() {
    }

    /** Result.exceptionOrNull: the exception of a failed result value, else null. */
    public static Throwable exceptionOrNull(Object value) {
        return value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null;
    }
}

package bl;

/**
 * Facade for kotlin.Result under the name the decompiled files use (callers read exceptionOrNull).
 */
public final class ResultBox {
    private ResultBox() {
    }

    /** Result.exceptionOrNull: the exception of a failed result value, else null. */
    public static Throwable exceptionOrNull(Object value) {
        return value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null;
    }
}

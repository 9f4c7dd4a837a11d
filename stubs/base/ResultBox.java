package base;

/**
 * Facade for kotlin.Result under the name the decompiled files use (failure is exceptionOrNull).
 */
public final class ResultBox {
    private ResultBox() {
    }

    /** Result.exceptionOrNull: the exception of a failed result value, else null. */
    public static Throwable failure(Object value) {
        return value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null;
    }
}

package bl;

/**
 * Facade for kotlin.Result under the name the decompiled files use (a is exceptionOrNull).
 */
public final class m_2 {
    private m_2() {
    }

    /** Result.exceptionOrNull: the exception of a failed result value, else null. */
    public static Throwable a(Object value) {
        return value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null;
    }
}

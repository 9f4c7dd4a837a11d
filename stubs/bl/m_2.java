package bl;

/**
 * Facade for kotlin.Result under the name the decompiled files use (a is exceptionOrNull): unbox reads the value
 * inside a boxed Result (the callers' cast to this name and field read is written as unbox).
 */
public final class m_2 {
    private m_2() {
    }

    public static Object unbox(Object result) {
        return core.ResultValues.unbox(result);
    }

    /** Result.exceptionOrNull: the exception of a failed result value, else null. */
    public static Throwable a(Object value) {
        return value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null;
    }
}

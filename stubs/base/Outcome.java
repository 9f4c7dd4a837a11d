package base;

/**
 * Facade for kotlin.Result helpers under the name the files use: failureOf -> Result.exceptionOrNull of a result value.
 */
public final class Outcome {
    private Outcome() {
    }

    /** Result.exceptionOrNull: the exception of a failed result value, else null. */
    public static Throwable failureOf(Object value) {
        return Result.exceptionOrNull(value);
    }
}

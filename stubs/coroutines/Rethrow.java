package coroutines;

/**
 * What the Kotlin compiler does in a coroutine frame's invokeSuspend: an exception the resumed step
 * throws, checked or not, reaches the caller as it is (Kotlin has no checked exceptions).
 */
public final class Rethrow {
    private Rethrow() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends Throwable> RuntimeException unchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

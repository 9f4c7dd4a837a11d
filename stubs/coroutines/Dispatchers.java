package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Facade for kotlinx.coroutines.Dispatchers under the name the decompiled files use; the shrunk
 * fields a and c are Default and IO (the order of the static fields of the real class).
 */
public final class Dispatchers {
    private Dispatchers() {
    }

    /** Dispatchers.IO */
    public static final CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();
}

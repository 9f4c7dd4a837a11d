package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Facade for kotlinx.coroutines.Dispatchers under the name the decompiled files use.
 */
public final class CoroutineDispatchers {
    private CoroutineDispatchers() {
    }

    /** Dispatchers.IO */
    public static final CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();
}

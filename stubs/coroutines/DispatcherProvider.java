package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Facade for kotlinx.coroutines' Dispatchers under the name MainEventHandler uses.
 */
public final class DispatcherProvider {
    private DispatcherProvider() {
    }

    /** Dispatchers.IO */
    public static final CoroutineDispatcher io = kotlinx.coroutines.Dispatchers.getIO();
}

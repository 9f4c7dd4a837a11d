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

    /** Dispatchers.Default (AudioPlayerController). */
    public static final CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();

    /** Dispatchers.IO under the name AudioPlayerController reads. */
    public static final CoroutineDispatcher ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
}

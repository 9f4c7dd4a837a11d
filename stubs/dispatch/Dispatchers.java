package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Facade for kotlinx.coroutines.Dispatchers under the name the decompiled files use; the shrunk
 * fields a and c are Default and IO (the order of the static fields of the real class).
 */
public final class Dispatchers {
    private Dispatchers() {
    }

    /** Dispatchers.IO */
    public static final CoroutineDispatcher io = kotlinx.coroutines.Dispatchers.getIO();

    /** Dispatchers.IO, under the name TitleFlowCollector reads (its Room query and mapping run off the main thread). */
    public static final CoroutineDispatcher Background = kotlinx.coroutines.Dispatchers.getIO();
}

package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;

/** Facade for kotlinx.coroutines' Dispatchers under the name the export controller uses. */
public final class TaskDispatchers {
    private TaskDispatchers() {
    }

    /** Dispatchers.Default */
    public static final CoroutineDispatcher DEFAULT = kotlinx.coroutines.Dispatchers.getDefault();

    /** Dispatchers.IO */
    public static final CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();
}

package dispatch;

import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Facade for kotlinx.coroutines' main dispatcher holder (MainDispatcherLoader.dispatcher) under the
 * name the player files use (AppDispatchers.main).
 */
public final class AppDispatchers {
    private AppDispatchers() {
    }

    /** Dispatchers.Main */
    public static final MainCoroutineDispatcher main = kotlinx.coroutines.Dispatchers.getMain();
}

package dispatchers;

import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Facade for kotlinx.coroutines.Dispatchers under the name the Kotlin files use
 * (AppDispatchers.main).
 */
public final class AppDispatchers {
    private AppDispatchers() {
    }

    /** Dispatchers.Main */
    public static final MainCoroutineDispatcher main = kotlinx.coroutines.Dispatchers.getMain();
}

package coroutinescope;

import kotlinx.coroutines.MainCoroutineDispatcher;

/** Facade for kotlinx.coroutines' main dispatcher holder (MainDispatcherLoader.dispatcher) under the name the files use. */
public final class AppDispatchers {
    private AppDispatchers() {
    }

    /** Dispatchers.Main */
    public static final MainCoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();
}

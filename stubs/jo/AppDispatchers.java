package jo;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** Facade for kotlinx.coroutines' main dispatcher holder (MainDispatcherLoader) under the name the files use. */
public final class AppDispatchers {
    private AppDispatchers() {
    }

    /** MainDispatcherLoader.dispatcher: Dispatchers.Main. */
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();
}

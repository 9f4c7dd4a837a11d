package dispatch;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** Facade for kotlinx.coroutines' main dispatcher under the name AudioPlayerController reads. */
public final class MainDispatcherHolder {
    private MainDispatcherHolder() {
    }

    /** Dispatchers.Main. */
    public static final MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
}

package jo;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** Facade for kotlinx.coroutines' main dispatcher holder under the name jo.q_2. */
public final class q_2 {
    private q_2() {
    }

    /** Dispatchers.Main */
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();
}

package scope;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Facade for kotlinx.coroutines.Dispatchers under the name the decompiled files use; the shrunk
 * fields a and c are Default and IO (the order of the static fields of the real class).
 */
public final class Dispatchers {
    private Dispatchers() {
    }

    /** Dispatchers.Default */
    public static final CoroutineDispatcher DEFAULT = kotlinx.coroutines.Dispatchers.getDefault();
}

package core;

import kotlinx.coroutines.CoroutineDispatcher;

/** Facade for kotlinx.coroutines' Dispatchers under the name the reverse audio decoder uses. */
public final class AppDispatchers {
    private AppDispatchers() {
    }

    /** Dispatchers.IO */
    public static final CoroutineDispatcher io = kotlinx.coroutines.Dispatchers.getIO();
}

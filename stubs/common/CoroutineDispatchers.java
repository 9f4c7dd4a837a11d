package common;

import kotlinx.coroutines.CoroutineDispatcher;

/** Facade for kotlinx.coroutines' Dispatchers under the name ImagePlayerController uses. */
public final class CoroutineDispatchers {
    private CoroutineDispatchers() {
    }

    /** Dispatchers.Default */
    public static final CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
}

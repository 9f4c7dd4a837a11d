package eo;

import kotlinx.coroutines.CoroutineDispatcher;

/** Facade for kotlinx.coroutines' Dispatchers under the name ProjectFragment uses. */
public final class CoroutineDispatchers {
    private CoroutineDispatchers() {
    }

    /** Dispatchers.Default */
    public static final CoroutineDispatcher BACKGROUND = kotlinx.coroutines.Dispatchers.getDefault();
}

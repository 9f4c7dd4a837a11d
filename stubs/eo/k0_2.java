package eo;

import kotlinx.coroutines.CoroutineDispatcher;

/** Facade for kotlinx.coroutines.Dispatchers under its shrunk name k0; a is Default (as in eo.Dispatchers). */
public final class k0_2 {
    private k0_2() {
    }

    /** Dispatchers.Default */
    public static final CoroutineDispatcher a = kotlinx.coroutines.Dispatchers.getDefault();

    /** Dispatchers.IO */
    public static final CoroutineDispatcher c = kotlinx.coroutines.Dispatchers.getIO();
}

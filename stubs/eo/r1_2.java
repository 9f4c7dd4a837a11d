package eo;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Facade for the IO dispatcher under the shrunk name the settings save uses ({@code r1_2.w}: the
 * writes to the settings store run off the main thread).
 */
public final class r1_2 {
    private r1_2() {
    }

    /** Dispatchers.IO */
    public static final CoroutineDispatcher w = kotlinx.coroutines.Dispatchers.getIO();
}

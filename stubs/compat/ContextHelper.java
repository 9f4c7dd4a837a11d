package compat;

/**
 * Facade for androidx.core's ContextCompat under the name CustomTabsLauncher uses: the lock object
 * its inlined ContextCompat.startActivity reads (ContextCompat keeps its own private).
 */
public final class ContextHelper {
    private ContextHelper() {
    }

    public static final Object lock = new Object();
}

package res;

/**
 * Stand-in for androidx.core's ContextCompat under the R8 name the files use: LOCK is its lock
 * object (private in the library), read by the files but not used further.
 */
public final class ResourceHolder {
    public static final Object LOCK = new Object();

    private ResourceHolder() {
    }
}

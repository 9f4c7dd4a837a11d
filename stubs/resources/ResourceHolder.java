package resources;

/**
 * Facade: the shrunk holder object of androidx.core's ContextCompat helpers. The inlined
 * ContextCompat calls read INSTANCE and call nothing on it; the lines after it call
 * androidx.core.content.ContextCompat directly.
 */
public final class ResourceHolder {
    public static final ResourceHolder INSTANCE = new ResourceHolder();
    /** INSTANCE under the other name the files read it by. */
    public static final ResourceHolder instance = INSTANCE;
    /** ContextCompat's lock object (private in the library), read by the files but not used further. */
    public static final Object lock = new Object();

    private ResourceHolder() {
    }
}

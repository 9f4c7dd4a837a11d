package app.di2;

/**
 * Holds the shared component instance.
 */
public final class ServiceHolder {
    /**
     * Mutable and unsynchronized; readers see null until assigned.
     */
    public static AppComponent sharedInstance;
}

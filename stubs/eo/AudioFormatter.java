package eo;

/**
 * The R8 merge class under this name as player4.PlayerModule reads it: only the static factory holder below.
 */
public final class AudioFormatter {
    private AudioFormatter() {
    }

    /** The static factory holder R8 merged here (player4.PlayerModule's renderQueue): cache.ProviderFactory 9, the ducking settings mapper. */
    public static final app.cache.ProviderFactory provider = new app.cache.ProviderFactory(9);
}

package audio;

/** The R8 merge class under this name as ServiceProviderFactory reads it: only the static filter mapper providers. */
public final class AudioFormatter {
    private AudioFormatter() {
    }

    /** The bulge filter mapper's provider ServiceProviderFactory reads (ProviderFactory(17)). */
    public static final inject.InstanceProvider BULGE_FACTORY = new inject.InstanceProvider(new app.cache.ProviderFactory(17));
}

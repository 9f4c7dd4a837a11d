package common;

/** The R8 merge class under this name as ServiceProviderFactory reads it: only the static filter mapper providers. */
public final class CommonFactories {
    private CommonFactories() {
    }

    /** The bump filter mapper's provider ServiceProviderFactory reads (ProviderFactory(18)). */
    public static final inject.InstanceProvider BUMP_FACTORY = new inject.InstanceProvider(new app.cache.ProviderFactory(18));
}

package lazy;

/** The R8 merge class under this name as ServiceProviderFactory reads it: only the static filter mapper providers. */
public final class LazyProviders {
    private LazyProviders() {
    }

    /** The false colour style filter mapper's provider ServiceProviderFactory reads (filtermapping.ComponentFactory(7)). */
    public static final inject.InstanceProvider FALSE_COLOR_STYLE_FACTORY = new inject.InstanceProvider(new filtermapping.ComponentFactory(7));
    /** The pinch filter mapper's provider ServiceProviderFactory reads (ProviderFactory(26)). */
    public static final inject.InstanceProvider PINCH_FACTORY = new inject.InstanceProvider(new app.cache.ProviderFactory(26));
}

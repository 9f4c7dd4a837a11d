package registry;

/** The R8 merge class under this name as ServiceProviderFactory reads it: only the static filter mapper providers. */
public final class MapperRegistry {
    private MapperRegistry() {
    }

    /** The weight type mapper filter mapper's provider ServiceProviderFactory reads (ProviderFactory(6)). */
    public static final inject.InstanceProvider WEIGHT_TYPE_MAPPER_FACTORY = new inject.InstanceProvider(new app.cache.ProviderFactory(6));
    /** The dot screen style filter mapper's provider ServiceProviderFactory reads (filtermapping.ComponentFactory(5)). */
    public static final inject.InstanceProvider DOT_SCREEN_STYLE_FACTORY = new inject.InstanceProvider(new filtermapping.ComponentFactory(5));
    /** The zoom blur filter mapper's provider ServiceProviderFactory reads (ProviderFactory(16)). */
    public static final inject.InstanceProvider ZOOM_BLUR_FACTORY = new inject.InstanceProvider(new app.cache.ProviderFactory(16));
    /** The light tunnel filter mapper's provider ServiceProviderFactory reads (ProviderFactory(24)). */
    public static final inject.InstanceProvider LIGHT_TUNNEL_FACTORY = new inject.InstanceProvider(new app.cache.ProviderFactory(24));
}

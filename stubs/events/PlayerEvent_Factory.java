package events;

/** The R8 merge class under this name as ServiceProviderFactory reads it: only the static filter mapper providers. */
public final class PlayerEvent_Factory {
    private PlayerEvent_Factory() {
    }

    /** The bloom style filter mapper's provider ServiceProviderFactory reads (filtermapping.ComponentFactory(2)). */
    public static final inject.InstanceProvider BLOOM_STYLE_FACTORY = new inject.InstanceProvider(new filtermapping.ComponentFactory(2));
    /** The motion blur filter mapper's provider ServiceProviderFactory reads (ProviderFactory(13)). */
    public static final inject.InstanceProvider MOTION_BLUR_FACTORY = new inject.InstanceProvider(new app.cache.ProviderFactory(13));
    /** The hole filter mapper's provider ServiceProviderFactory reads (ProviderFactory(21)). */
    public static final inject.InstanceProvider HOLE_FACTORY = new inject.InstanceProvider(new app.cache.ProviderFactory(21));
    /** The luma key filter mapper's provider ServiceProviderFactory reads (filtermapping.ComponentFactory(1)). */
    public static final inject.InstanceProvider USER_FILTER_FACTORY = new inject.InstanceProvider(new filtermapping.ComponentFactory(1));
}

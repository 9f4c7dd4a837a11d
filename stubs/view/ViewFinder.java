package view;

/** The R8 merge class under this name as ServiceProviderFactory reads it: only the static filter mapper providers. */
public final class ViewFinder {

    /** The circle screen style filter mapper's provider ServiceProviderFactory reads (filtermapping.ComponentFactory(3)). */
    public static final inject.InstanceProvider CIRCLE_SCREEN_STYLE_FACTORY = new inject.InstanceProvider(new filtermapping.ComponentFactory(3));
    /** The sharpen filter mapper's provider ServiceProviderFactory reads (ProviderFactory(14)). */
    public static final inject.InstanceProvider SHARPEN_FACTORY = new inject.InstanceProvider(new app.cache.ProviderFactory(14));
    /** The kaleidoscope filter mapper's provider ServiceProviderFactory reads (ProviderFactory(22)). */
    public static final inject.InstanceProvider KALEIDOSCOPE_FACTORY = new inject.InstanceProvider(new app.cache.ProviderFactory(22));
}

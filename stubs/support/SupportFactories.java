package support;

/** The R8 merge class under this name as ServiceProviderFactory reads it: only the static filter mapper providers. */
public final class SupportFactories {
    private SupportFactories() {
    }

    /** The gloom style filter mapper's provider ServiceProviderFactory reads (filtermapping.ComponentFactory(8)). */
    public static final inject.InstanceProvider GLOOM_STYLE_FACTORY = new inject.InstanceProvider(new filtermapping.ComponentFactory(8));
    /** The pixellate filter mapper's provider ServiceProviderFactory reads (ProviderFactory(27)). */
    public static final inject.InstanceProvider PIXELLATE_FACTORY = new inject.InstanceProvider(new app.cache.ProviderFactory(27));
}

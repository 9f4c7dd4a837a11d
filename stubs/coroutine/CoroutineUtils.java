package coroutine;

/**
 * The filter mapper providers ServiceProviderFactory reads under this name.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** The gaussian blur filter mapper's provider ServiceProviderFactory reads (ProviderFactory(12)). */
    public static final inject.InstanceProvider GAUSSIAN_BLUR_FACTORY = new inject.InstanceProvider(new app.cache.ProviderFactory(12));
    /** The hex pixellate filter mapper's provider ServiceProviderFactory reads (ProviderFactory(20)). */
    public static final inject.InstanceProvider HEX_PIXELLATE_FACTORY = new inject.InstanceProvider(new app.cache.ProviderFactory(20));
    /** The chroma key filter mapper's provider ServiceProviderFactory reads (filtermapping.ComponentFactory(0)). */
    public static final inject.InstanceProvider KEY_FILTER_FACTORY = new inject.InstanceProvider(new filtermapping.ComponentFactory(0));
}

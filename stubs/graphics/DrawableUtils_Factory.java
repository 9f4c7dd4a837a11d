package graphics;

/** The R8 merge class under this name as ServiceProviderFactory reads it: only the static filter mapper providers. */
public final class DrawableUtils_Factory {
    private DrawableUtils_Factory() {
    }

    /** The comic style filter mapper's provider ServiceProviderFactory reads (filtermapping.ComponentFactory(4)). */
    public static final inject.InstanceProvider COMIC_STYLE_FACTORY = new inject.InstanceProvider(new filtermapping.ComponentFactory(4));
    /** The unsharp mask filter mapper's provider ServiceProviderFactory reads (ProviderFactory(15)). */
    public static final inject.InstanceProvider UNSHARP_MASK_FACTORY = new inject.InstanceProvider(new app.cache.ProviderFactory(15));
    /** The lens filter mapper's provider ServiceProviderFactory reads (ProviderFactory(23)). */
    public static final inject.InstanceProvider LENS_FACTORY = new inject.InstanceProvider(new app.cache.ProviderFactory(23));
}

package util;

/**
 * The R8 merge class under this name as PresetsViewModelFactory reads it: only the provider below.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** The frame-fit (VeldaDex) asset builder's provider PresetsViewModelFactory reads: VeldaDexKeyframesSchemeMapper, made with no arguments. */
    public static final javax.inject.Provider veldaDexAssetBuilderProvider = app.keyframes.VeldaDexKeyframesSchemeMapper::new;
}

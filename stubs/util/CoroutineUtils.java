package util;

import util.RoundKt;

/**
 * Facade for the app's own rounding helper under the name VideoDecoder uses (util.round), and the
 * provider PresetsViewModelFactory reads.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** util.round */
    public static float round(int decimals, float value) {
        return RoundKt.round(decimals, value);
    }

    /** The frame-fit (VeldaDex) asset builder's provider PresetsViewModelFactory reads: VeldaDexKeyframesSchemeMapper, made with no arguments. */
    public static final javax.inject.Provider veldaDexAssetBuilderProvider = app.keyframes.VeldaDexKeyframesSchemeMapper::new;
}

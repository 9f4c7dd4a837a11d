package app.filter;

/**
 * VideoFilterType's companion helper (its Companion is a FilterUtils) under the name
 * GlFilterRenderer calls it by.
 */
public final class FilterTypeCompanion {
    private FilterTypeCompanion() {
    }

    /**
     * True for the blur passes (ids 23 to 28: Gaussian, motion, zoom and box blur), which are
     * drawn with the normal blend whatever the layer's blend mode.
     */
    public static boolean usesNormalBlend(int id) {
        return FilterUtils.isValueInRange(id);
    }
}

package render.transform;

/**
 * The [FitMode2] enum class defines how a video fits to the screen borders
 */
public enum FitMode2 {
    /**
     * scale the track uniformly so it fits fully within the mark's bounds.
     */
    Fit,
    /**
     * scale the track uniformly to cover the mark's bounding area (there may be clipping of the source
     * image)
     */
    Fill,
    /**
     * crop the track to fill frame
     */
    Focus,
    /**
     * scale the track without uniformity to specified land
     */
    Stretch
}

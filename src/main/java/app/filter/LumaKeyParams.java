/*
 * Carries a luma key's settings as final fields set once; unlike ChromaKeyParams, it takes low and
 * high thresholds and a float lookup table.
 */
package app.filter;

/**
 * Values the GL renderer uploads for this effect.
 */
public final class LumaKeyParams extends KeyParams {
    public final float intensity;
    public final boolean inverted;
    public final float smoothing;
    public final float edgeSize;
    public final float lowThreshold;
    public final float highThreshold;
    /**
     * The caller's array is kept by reference, so later writes to it change these settings.
     */
    public final float[] lookupTable;

    public LumaKeyParams(float intensity, boolean inverted, float smoothing, float edgeSize, float lowThreshold, float highThreshold, float[] lookupTable) {
        this.intensity = intensity;
        this.inverted = inverted;
        this.smoothing = smoothing;
        this.edgeSize = edgeSize;
        this.lowThreshold = lowThreshold;
        this.highThreshold = highThreshold;
        this.lookupTable = lookupTable;
    }
}

package app.filter;

/**
 * Values the GL renderer uploads for this effect.
 */
public final class EdgeWorkParams extends StyleParams {
    public final float intensity;
    public final float threshold;

    public EdgeWorkParams(float intensity, float threshold) {
        this.intensity = intensity;
        this.threshold = threshold;
    }
}

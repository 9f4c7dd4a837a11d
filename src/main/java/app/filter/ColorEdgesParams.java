package app.filter;

/**
 * Values the GL renderer uploads for this effect.
 */
public final class ColorEdgesParams extends EffectStyleParams {
    public final float intensity;
    public final float threshold;

    public ColorEdgesParams(float intensity, float threshold) {
        this.intensity = intensity;
        this.threshold = threshold;
    }
}

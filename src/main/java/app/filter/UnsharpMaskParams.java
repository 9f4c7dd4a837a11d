package app.filter;

/**
 * Values the GL renderer uploads for this effect.
 */
public final class UnsharpMaskParams extends BlurParams {
    public final float radius;
    public final float intensity;

    public UnsharpMaskParams(float radius, float intensity) {
        this.radius = radius;
        this.intensity = intensity;
    }
}

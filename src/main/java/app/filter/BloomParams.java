package app.filter;

/**
 * Values the GL renderer uploads for this effect.
 */
public final class BloomParams extends StyleParams {
    public final float radius;
    public final float intensity;

    public BloomParams(float radius, float intensity) {
        this.radius = radius;
        this.intensity = intensity;
    }
}

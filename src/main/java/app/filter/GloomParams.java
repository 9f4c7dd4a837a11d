package app.filter;

/**
 * Values the GL renderer uploads for this effect.
 */
public final class GloomParams extends StyleParams {
    public final float radius;
    public final float intensity;

    public GloomParams(float radius, float intensity) {
        this.radius = radius;
        this.intensity = intensity;
    }
}

package app.filter;

/**
 * Values the GL renderer uploads for this effect.
 */
public final class InvertParams extends StyleParams {
    public final float intensity;

    public InvertParams(float intensity) {
        this.intensity = intensity;
    }
}

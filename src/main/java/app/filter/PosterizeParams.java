package app.filter;

/**
 * Values the GL renderer uploads for this effect.
 */
public final class PosterizeParams extends StyleParams {
    public final float intensity;
    public final float levels;

    public PosterizeParams(float intensity, float levels) {
        this.intensity = intensity;
        this.levels = levels;
    }
}

package app.filter;

/**
 * Values the GL renderer uploads for this effect.
 */
public final class ComicParams extends StyleParams {
    public final float intensity;

    public ComicParams(float intensity) {
        this.intensity = intensity;
    }
}

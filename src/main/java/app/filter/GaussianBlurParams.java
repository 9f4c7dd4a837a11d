package app.filter;

/**
 * Values the GL renderer uploads for this effect.
 */
public final class GaussianBlurParams extends BlurParams {
    public final float radius;

    public GaussianBlurParams(float radius) {
        this.radius = radius;
    }
}

package app.filter;

/**
 * Values the GL renderer uploads for this effect.
 */
public final class BoxBlurParams extends BlurParams {
    public final float radius;

    public BoxBlurParams(float radius) {
        this.radius = radius;
    }
}

package app.filter;

/**
 * Values the GL renderer uploads for this effect.
 */
public final class MotionBlurParams extends BlurParams {
    public final float radius;
    public final float angle;

    public MotionBlurParams(float radius, float angle) {
        this.radius = radius;
        this.angle = angle;
    }
}

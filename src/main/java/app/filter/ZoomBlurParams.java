package app.filter;

/**
 * Values the GL renderer uploads for this effect.
 */
public final class ZoomBlurParams extends BlurParams {
    public final float centerX;
    public final float centerY;
    public final float amount;

    public ZoomBlurParams(float centerX, float centerY, float amount) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.amount = amount;
    }
}

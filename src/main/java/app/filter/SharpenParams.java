package app.filter;

/**
 * Values the GL renderer uploads for this effect.
 */
public final class SharpenParams extends BlurParams {
    public final float sharpness;

    public SharpenParams(float sharpness) {
        this.sharpness = sharpness;
    }
}

/*
 * Carries a hatch-screen style effect's settings as final fields set once, like DotScreenParams
 * but with a line size.
 */
package app.filter;

/**
 * Values the GL renderer uploads for this effect.
 */
public final class HatchScreenParams extends StyleParams {
    public final float centerX;
    public final float centerY;
    public final float intensity;
    public final float angle;
    public final float sharpness;
    public final float lineSize;

    /**
     * Sharpness comes before line size, the reverse of DotScreenParams' order.
     */
    public HatchScreenParams(float centerX, float centerY, float intensity, float angle, float sharpness, float lineSize) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.intensity = intensity;
        this.angle = angle;
        this.sharpness = sharpness;
        this.lineSize = lineSize;
    }
}

/*
 * Carries a dot-screen style effect's settings as final fields set once; it matches
 * HatchScreenParams except for a dot size in place of a line size.
 */
package app.filter;

/**
 * Values the GL renderer uploads for this effect.
 */
public final class DotScreenParams extends StyleParams {
    public final float centerX;
    public final float centerY;
    public final float intensity;
    public final float angle;
    public final float dotSize;
    public final float sharpness;

    /**
     * Dot size comes before sharpness here.
     */
    public DotScreenParams(float centerX, float centerY, float intensity, float angle, float dotSize, float sharpness) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.intensity = intensity;
        this.angle = angle;
        this.dotSize = dotSize;
        this.sharpness = sharpness;
    }
}

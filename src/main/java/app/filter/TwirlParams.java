/*
 * Immutable twirl settings. The constructor copies the centre, radius, intensity and angle into
 * final floats in argument order, and they cannot change after that.
 */
package app.filter;

/**
 * Values the GL renderer uploads for this effect.
 */
public final class TwirlParams extends DistortionParams {
    public final float centerX;
    public final float centerY;
    public final float radius;
    public final float intensity;
    public final float angle;

    public TwirlParams(float centerX, float centerY, float radius, float intensity, float angle) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
        this.intensity = intensity;
        this.angle = angle;
    }
}

/*
 * Carries a lens distortion's centre, radius and intensity, plus roundness and refraction, as
 * final fields set once by the constructor.
 */
package app.filter;

/**
 * Values the GL renderer uploads for this effect.
 */
public final class LensParams extends DistortionParams {
    public final float centerX;
    public final float centerY;
    public final float radius;
    public final float intensity;
    public final float roundness;
    public final float refraction;

    /**
     * Six floats in field order; the constructor stores them without range checks.
     */
    public LensParams(float centerX, float centerY, float radius, float intensity, float roundness, float refraction) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
        this.intensity = intensity;
        this.roundness = roundness;
        this.refraction = refraction;
    }
}

/*
 * Carries a crystallize distortion's centre, radius and intensity as final fields, stored
 * unchecked by the constructor, so out-of-range values reach the renderer as given.
 */
package app.filter;

/**
 * Values the GL renderer uploads for this effect.
 */
public final class CrystallizeParams extends DistortionParams {
    public final float centerX;
    public final float centerY;
    public final float radius;
    public final float intensity;

    public CrystallizeParams(float centerX, float centerY, float radius, float intensity) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
        this.intensity = intensity;
    }
}

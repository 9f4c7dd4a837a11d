/*
 * Carries a kaleidoscope distortion's centre, intensity, angle and segment count as final fields
 * set once.
 */
package app.filter;

/**
 * Values the GL renderer uploads for this effect.
 */
public final class KaleidoscopeParams extends DistortionParams {
    public final float centerX;
    public final float centerY;
    public final float intensity;
    public final float angle;
    /**
     * The only int among the distortion settings; nothing here checks that it is positive.
     */
    public final int segmentCount;

    public KaleidoscopeParams(float centerX, float centerY, float intensity, float angle, int segmentCount) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.intensity = intensity;
        this.angle = angle;
        this.segmentCount = segmentCount;
    }
}

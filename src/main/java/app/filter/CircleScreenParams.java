/*
 * Carries a circle-screen style effect's settings as final fields filled once by the constructor;
 * as a StyleParams subclass, it can be held wherever a style effect is expected.
 */
package app.filter;

/**
 * Values the GL renderer uploads for this effect.
 */
public final class CircleScreenParams extends StyleParams {
    public final float centerX;
    public final float centerY;
    public final float intensity;
    public final float size;
    public final float sharpness;

    public CircleScreenParams(float centerX, float centerY, float intensity, float size, float sharpness) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.intensity = intensity;
        this.size = size;
        this.sharpness = sharpness;
    }
}

/*
 * Immutable pixellate settings, a DistortionParams subclass. It holds the centre, intensity and
 * scale as final floats that the constructor fills once, in argument order.
 */
package app.filter;

/**
 * Values the GL renderer uploads for this effect.
 */
public final class PixellateParams extends DistortionParams {
    public final float centerX;
    public final float centerY;
    public final float intensity;
    public final float scale;

    public PixellateParams(float centerX, float centerY, float intensity, float scale) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.intensity = intensity;
        this.scale = scale;
    }
}

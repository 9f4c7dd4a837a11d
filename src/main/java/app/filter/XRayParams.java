package app.filter;

/**
 * Values the GL renderer uploads for this effect.
 */
public final class XRayParams extends EffectStyleParams {
    public final float intensity;

    public XRayParams(float intensity) {
        this.intensity = intensity;
    }
}

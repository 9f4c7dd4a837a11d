package app.filter;

/**
 * Values the GL renderer uploads for this effect.
 */
public final class ThermalParams extends EffectStyleParams {
    public final float intensity;

    public ThermalParams(float intensity) {
        this.intensity = intensity;
    }
}

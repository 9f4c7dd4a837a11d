package app.filter;

import app.lut.LutSource;

/**
 * Values the GL renderer uploads for this effect.
 */
public final class LutFilterParams {
    public final LutSource lut;
    public final float intensity;

    public LutFilterParams(LutSource lut, float intensity) {
        this.lut = lut;
        this.intensity = intensity;
    }
}

package app.filter;

import android.renderscript.Float3;

/**
 * Values the GL renderer uploads for this effect.
 */
public final class NoiseReductionParams extends StyleParams {
    public final Float3 colorMin;
    public final Float3 colorMax;

    public NoiseReductionParams(Float3 colorMin, Float3 colorMax) {
        this.colorMin = colorMin;
        this.colorMax = colorMax;
    }
}

/*
 * Carries a colour filter's seventeen numbered adjustments and an RGB balance as final fields set
 * once by the constructor. It extends no params base type, so no StyleParams, BlurParams,
 * KeyParams or DistortionParams reference can hold it.
 */
package app.filter;

import android.renderscript.Float3;

/**
 * Values the GL renderer uploads for this effect.
 */
public final class ColorFilterParams {
    public final float adjustment0;
    public final float adjustment1;
    public final float adjustment2;
    public final float adjustment3;
    public final float adjustment4;
    public final float adjustment5;
    public final float adjustment6;
    public final float adjustment7;
    public final float adjustment8;
    public final float adjustment9;
    public final float adjustment10;
    public final float adjustment11;
    public final float adjustment12;
    public final float adjustment13;
    public final float adjustment14;
    public final float adjustment15;
    public final float adjustment16;
    /**
     * A Float3 with public x, y and z floats; the reference is kept, not copied, so later changes
     * to that object change these settings.
     */
    public final Float3 rgbBalance;

    /**
     * Arguments map onto the fields in order; with seventeen floats in a row, a shifted argument
     * still compiles.
     */
    public ColorFilterParams(float adjustment0, float adjustment1, float adjustment2, float adjustment3, float adjustment4, float adjustment5, float adjustment6, float adjustment7, float adjustment8, float adjustment9, float adjustment10, float adjustment11, float adjustment12, float adjustment13, float adjustment14, float adjustment15, float adjustment16, Float3 rgbBalance) {
        this.adjustment0 = adjustment0;
        this.adjustment1 = adjustment1;
        this.adjustment2 = adjustment2;
        this.adjustment3 = adjustment3;
        this.adjustment4 = adjustment4;
        this.adjustment5 = adjustment5;
        this.adjustment6 = adjustment6;
        this.adjustment7 = adjustment7;
        this.adjustment8 = adjustment8;
        this.adjustment9 = adjustment9;
        this.adjustment10 = adjustment10;
        this.adjustment11 = adjustment11;
        this.adjustment12 = adjustment12;
        this.adjustment13 = adjustment13;
        this.adjustment14 = adjustment14;
        this.adjustment15 = adjustment15;
        this.adjustment16 = adjustment16;
        this.rgbBalance = rgbBalance;
    }
}

/*
 * Carries a false-colour style effect's intensity and two colours, each split into three channel
 * floats, as final fields set once.
 */
package app.filter;

/**
 * Values the GL renderer uploads for this effect; colours are 0..255 and are normalised when uploaded.
 */
public final class FalseColorParams extends StyleParams {
    public final float intensity;
    public final float firstRed;
    public final float firstGreen;
    public final float firstBlue;
    public final float secondRed;
    public final float secondGreen;
    public final float secondBlue;

    /**
     * Order is intensity, first colour, second colour; with seven floats in a row, a misplaced
     * argument still compiles.
     */
    public FalseColorParams(float intensity, float firstRed, float firstGreen, float firstBlue, float secondRed, float secondGreen, float secondBlue) {
        this.intensity = intensity;
        this.firstRed = firstRed;
        this.firstGreen = firstGreen;
        this.firstBlue = firstBlue;
        this.secondRed = secondRed;
        this.secondGreen = secondGreen;
        this.secondBlue = secondBlue;
    }
}

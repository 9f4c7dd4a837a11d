/*
 * Carries a levels adjustment as five final floats; it extends no params base type, and the
 * constructor stores the values without checking that black stays below white.
 */
package app.filter;

/**
 * Values the GL renderer uploads for this effect.
 */
public final class ColorLevelsParams {
    public final float inputBlack;
    public final float inputWhite;
    public final float gamma;
    public final float outputBlack;
    public final float outputWhite;

    public ColorLevelsParams(float inputBlack, float inputWhite, float gamma, float outputBlack, float outputWhite) {
        this.inputBlack = inputBlack;
        this.inputWhite = inputWhite;
        this.gamma = gamma;
        this.outputBlack = outputBlack;
        this.outputWhite = outputWhite;
    }
}

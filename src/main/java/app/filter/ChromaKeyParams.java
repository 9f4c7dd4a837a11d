/*
 * Carries a chroma key's settings as final fields set once by the constructor; as a KeyParams
 * subclass, it is one of the types applyKeyUniforms tells apart when picking the key uniforms.
 */
package app.filter;

/**
 * Values the GL renderer uploads for this effect; colours are 0..255 and are normalised when uploaded.
 */
public final class ChromaKeyParams extends KeyParams {
    /**
     * The one boolean here; the key colour follows as three separate floats rather than one packed
     * value.
     */
    public final boolean inverted;
    public final float red;
    public final float green;
    public final float blue;
    public final float threshold;
    public final float smoothing;
    public final float spillSuppression;
    public final float edgeSize;
    public final float edgeSoftness;

    public ChromaKeyParams(boolean inverted, float red, float green, float blue, float threshold, float smoothing, float spillSuppression, float edgeSize, float edgeSoftness) {
        this.inverted = inverted;
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.threshold = threshold;
        this.smoothing = smoothing;
        this.spillSuppression = spillSuppression;
        this.edgeSize = edgeSize;
        this.edgeSoftness = edgeSoftness;
    }
}

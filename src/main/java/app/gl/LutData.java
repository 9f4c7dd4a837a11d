package app.gl;

/**
 * A 3D LUT ready for upload: RGB float triples and the cube edge length.
 */
public final class LutData {
    public final float[] values;
    public final int dimension;

    public LutData(float[] values, int dimension) {
        this.values = values;
        this.dimension = dimension;
    }
}

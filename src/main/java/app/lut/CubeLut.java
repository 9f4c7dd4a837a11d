package app.lut;

import java.util.Arrays;

/**
 * A LUT already parsed from a .cube file: dimension entries a side, values as r, g, b triples.
 * Two CubeLuts with the same values count as equal, so the renderer doesn't upload the same
 * table again.
 */
public final class CubeLut extends LutSource {
    public final float[] values;
    public final int dimension;

    public CubeLut(float[] values, int dimension) {
        this.values = values;
        this.dimension = dimension;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CubeLut)) {
            return false;
        }
        CubeLut cubeLut = (CubeLut) other;
        return dimension == cubeLut.dimension && Arrays.equals(values, cubeLut.values);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values) * 31 + dimension;
    }
}

/*
 * Project settings action that carries a duck threshold float and compares by value.
 */
package app.settings2;

public final class DuckThreshold extends ProjectSettingsAction {
    public final float threshold;

    public DuckThreshold(float f) {
        this.threshold = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DuckThreshold)) {
            return false;
        }
        DuckThreshold duckThreshold = (DuckThreshold) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // Float.hashCode, so equal actions always hash alike.
        return Float.compare(this.threshold, duckThreshold.threshold) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.threshold);
    }

    @Override
    public final String toString() {
        return "DuckThreshold(duckThreshold=" + this.threshold + ")";
    }
}

/*
 * Immutable, serializable pair of float positions, a start and an end, compared by value. Equality
 * uses Float.compare, so it agrees with the Float.hashCode-based hash.
 */
package app.model;

import java.io.Serializable;

public final class ClipPart implements Serializable {
    public final float percentStartPosition;
    public final float percentEndPosition;

    public ClipPart(float percentStartPosition, float percentEndPosition) {
        this.percentStartPosition = percentStartPosition;
        this.percentEndPosition = percentEndPosition;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClipPart)) {
            return false;
        }
        ClipPart part = (ClipPart) other;
        // Float.compare, unlike ==, treats NaN as equal to itself and 0.0f as different from
        // -0.0f, which matches Float.hashCode.
        if (Float.compare(percentStartPosition, part.percentStartPosition) != 0) {
            return false;
        }
        return Float.compare(percentEndPosition, part.percentEndPosition) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(percentStartPosition);
        // Example: start hash h1 and end hash h2 give h1*31 + h2, so swapping start and end
        // usually changes the hash.
        return (result * 31) + Float.hashCode(percentEndPosition);
    }

    @Override
    public final String toString() {
        return "ClipPart(percentStartPosition=" + percentStartPosition + ", percentEndPosition=" + percentEndPosition + ")";
    }
}

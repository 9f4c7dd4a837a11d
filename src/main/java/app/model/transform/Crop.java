/*
 * Immutable crop transform holding four float edges, with value equality over all four of them.
 */
package app.model.transform;

import androidx.annotation.NonNull;

public final class Crop extends Transform {
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    @NonNull
    public final String toString() {
        return "Crop(left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + ")";
    }

    @Override
    public int hashCode() {
        // Folds left, top, right and bottom in that order with a factor of 31, the same order in
        // which equals compares the fields.
        return (((((Float.hashCode(left) * 31) + Float.hashCode(top)) * 31) + Float.hashCode(right)) * 31)
                + Float.hashCode(bottom);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Crop)) return false;
        Crop otherCrop = (Crop) other;
        // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f. This agrees
        // with Float.hashCode, so equals and hashCode stay consistent.
        return Float.compare(left, otherCrop.left) == 0
                && Float.compare(top, otherCrop.top) == 0
                && Float.compare(right, otherCrop.right) == 0
                && Float.compare(bottom, otherCrop.bottom) == 0;
    }

    public Crop(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}

/*
 * Immutable Transform with a float width and height, compared and hashed by both values.
 */
package app.model.transform;

import androidx.annotation.NonNull;

public final class Scale extends Transform {
    public final float width;
    public final float height;

    @NonNull
    public final String toString() {
        return "Scale(width=" + width + ", height=" + height + ")";
    }

    @Override
    public int hashCode() {
        // The width is weighted by 31 before the height is added, so swapped pairs such as (1, 2)
        // and (2, 1) do not simply collide.
        return (Float.hashCode(width) * 31) + Float.hashCode(height);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Scale)) return false;
        Scale otherScale = (Scale) other;
        return Float.compare(width, otherScale.width) == 0
                && Float.compare(height, otherScale.height) == 0;
    }

    public Scale(float width, float height) {
        this.width = width;
        this.height = height;
    }
}

/*
 * Immutable Transform carrying x and y float offsets, compared and hashed by value.
 */
package app.model.transform;

import androidx.annotation.NonNull;

public final class Motion extends Transform {
    public final float x;
    public final float y;

    public Motion(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @NonNull
    public final String toString() {
        return "Motion(x=" + this.x + ", y=" + this.y + ")";
    }

    @Override
    public int hashCode() {
        return (Float.hashCode(this.x) * 31) + Float.hashCode(this.y);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Motion)) return false;
        Motion otherMotion = (Motion) other;
        // Float.compare counts NaN as equal to itself and keeps 0.0f apart from -0.0f, in line
        // with Float.hashCode.
        return Float.compare(this.x, otherMotion.x) == 0
                && Float.compare(this.y, otherMotion.y) == 0;
    }
}

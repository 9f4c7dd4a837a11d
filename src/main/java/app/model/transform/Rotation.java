/*
 * Immutable Transform holding a single float angle, with equality and hash taken from that value
 * alone.
 */
package app.model.transform;

import androidx.annotation.NonNull;

public final class Rotation extends Transform {
    public final float angle;

    public Rotation(float angle) {
        this.angle = angle;
    }

    @NonNull
    public final String toString() {
        return "Rotation(angle=" + angle + ")";
    }

    @Override
    public int hashCode() {
        return Float.hashCode(angle);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Rotation)) return false;
        Rotation otherRotation = (Rotation) other;
        // Using Float.compare rather than == keeps NaN angles equal to each other, which matches
        // Float.hashCode.
        return Float.compare(angle, otherRotation.angle) == 0;
    }
}

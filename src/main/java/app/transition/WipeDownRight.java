/*
 * Carries the duration and pair flag of one editor.Transition in final fields that the getters
 * return as they are. equals, hashCode and toString all derive from those two values, keeping
 * equal instances consistent with their hashes.
 */
package app.transition;

import com.google.android.gms.internal.measurement.g6_2;

public final class WipeDownRight extends editor.Transition {
    public final long duration;
    public final boolean hasPair;

    public WipeDownRight(long duration, boolean hasPair) {
        this.duration = duration;
        this.hasPair = hasPair;
    }

    @Override public long getDuration() { return duration; }
    @Override public boolean hasPair() { return hasPair; }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        // A check against the exact final type, so no other Transition type is ever equal to a
        // WipeDownRight, whatever its fields.
        if (!(o instanceof WipeDownRight)) return false;
        WipeDownRight that = (WipeDownRight) o;
        if (this.duration != that.duration) return false;
        if (this.hasPair != that.hasPair) return false;
        return true;
    }
    @Override public int hashCode() {
        int result = Long.hashCode(duration);
        result = 31 * result + (hasPair ? 1 : 0);
        return result;
    }
    @Override public String toString() {
        return g6_2.l(new StringBuilder("WipeDownRight(duration=").append(duration).append(", hasPair="), hasPair, ")");
    }
}

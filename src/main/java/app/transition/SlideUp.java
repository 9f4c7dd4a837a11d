/*
 * Holds a transition's duration and pair flag as final fields and reports them through the
 * editor.Transition getters. Equality, hashing and the text form all use both fields, so two
 * instances built from the same arguments compare equal and hash alike.
 */
package app.transition;

import com.google.android.gms.internal.measurement.g6_2;

public final class SlideUp extends editor.Transition {
    public final long duration;
    public final boolean hasPair;

    public SlideUp(long duration, boolean hasPair) {
        this.duration = duration;
        this.hasPair = hasPair;
    }

    @Override public long getDuration() { return duration; }
    @Override public boolean hasPair() { return hasPair; }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SlideUp)) return false;
        SlideUp that = (SlideUp) o;
        if (this.duration != that.duration) return false;
        if (this.hasPair != that.hasPair) return false;
        return true;
    }
    /**
     * For duration 500 and hasPair true, Long.hashCode(500) is 500, then 500 * 31 + 1 gives 15501.
     */
    @Override public int hashCode() {
        int result = Long.hashCode(duration);
        result = 31 * result + (hasPair ? 1 : 0);
        return result;
    }
    @Override public String toString() {
        return g6_2.l(new StringBuilder("SlideUp(duration=").append(duration).append(", hasPair="), hasPair, ")");
    }
}

/*
 * Describes one editor.Transition by a duration and a flag saying whether it has a pair, both
 * fixed when the object is built. The getters return the stored values, and equals, hashCode and
 * toString are built from the same two fields.
 */
package app.transition;

import com.google.android.gms.internal.measurement.g6_2;

public final class VideoCutAudioCross extends editor.Transition {
    public final long duration;
    public final boolean hasPair;

    public VideoCutAudioCross(long duration, boolean hasPair) {
        this.duration = duration;
        this.hasPair = hasPair;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public boolean hasPair() {
        return hasPair;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VideoCutAudioCross)) return false;
        VideoCutAudioCross that = (VideoCutAudioCross) o;
        // Durations are compared as primitive longs, so 1000 and 1000 match while 1000 and 1001 do
        // not.
        if (this.duration != that.duration) return false;
        if (this.hasPair != that.hasPair) return false;
        return true;
    }
    /**
     * Long.hashCode folds the upper 32 bits into the lower ones, so durations past the int range
     * still add to the hash.
     */
    @Override public int hashCode() {
        int result = Long.hashCode(duration);
        result = 31 * result + (hasPair ? 1 : 0);
        return result;
    }
    @Override public String toString() {
        return g6_2.l(new StringBuilder("VideoCutAudioCross(duration=").append(duration).append(", hasPair="), hasPair, ")");
    }
}

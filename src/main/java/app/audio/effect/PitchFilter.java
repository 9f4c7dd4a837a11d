/*
 * Immutable pitch-shift setting made of a pitch scale, an overlap amount, a peak-locking switch
 * and an enabled flag. A static helper copies one with a new scale.
 */
package app.audio.effect;

import com.google.android.gms.internal.measurement.g6_2;
import jo.FloatHashUtil;

public final class PitchFilter extends AudioEffect {
    public final float pitchScale;
    public final float overlap;
    public final boolean isPeakLocking;
    public final boolean isEnabled;

    public PitchFilter(float pitchScale, float overlap, boolean isPeakLocking, boolean isEnabled) {
        this.pitchScale = pitchScale;
        this.overlap = overlap;
        this.isPeakLocking = isPeakLocking;
        this.isEnabled = isEnabled;
    }

    /**
     * Builds a new filter with only pitchScale replaced and the other three fields copied, leaving
     * the argument untouched. A null pitchFilter throws NullPointerException on the first field
     * read.
     */
    public static PitchFilter withPitchScale(PitchFilter pitchFilter, float pitchScale) {
        return new PitchFilter(pitchScale, pitchFilter.overlap, pitchFilter.isPeakLocking, pitchFilter.isEnabled);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PitchFilter)) {
            return false;
        }
        PitchFilter pitchFilter = (PitchFilter) obj;
        return Float.compare(this.pitchScale, pitchFilter.pitchScale) == 0
        && Float.compare(this.overlap, pitchFilter.overlap) == 0
        && this.isPeakLocking == pitchFilter.isPeakLocking
        && this.isEnabled == pitchFilter.isEnabled;
    }

    /**
     * isPeakLocking is added and then multiplied by 31, while isEnabled is added unscaled. Two
     * filters that differ only in one of those flags hash 31 or 1 apart.
     */
    public final int hashCode() {
        return (this.isEnabled ? 1 : 0) 
        + (((this.isPeakLocking ? 1 : 0) 
            + FloatHashUtil.combine(this.overlap, 
                Float.hashCode(this.pitchScale) * 31, 31)) * 31);
    }

    public final String toString() {
        return g6_2.l(
            new StringBuilder("PitchFilter(pitchScale=").append(this.pitchScale) 
            .append(", overlap=").append(this.overlap).append(", isPeakLocking=").append(this.isPeakLocking)
            .append(", isEnabled="), this.isEnabled, ")");
    }
}

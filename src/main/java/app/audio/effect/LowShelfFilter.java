/*
 * Immutable low-shelf setting made of a cutoff frequency, a gain and an enabled flag, with value
 * equality over all three.
 */
package app.audio.effect;

import com.google.android.gms.internal.measurement.g6_2;
import jo.FloatHashUtil;

public final class LowShelfFilter extends AudioEffect {
    public final float cutoffFreq;
    public final float gain;
    public final boolean isEnabled;

    public LowShelfFilter(float cutoffFreq, float gain, boolean isEnabled) {
        this.cutoffFreq = cutoffFreq;
        this.gain = gain;
        this.isEnabled = isEnabled;
    }

    /**
     * A filter with gain 0.0f and one with -0.0f are unequal here, because Float.compare tells the
     * two zeros apart.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LowShelfFilter)) {
            return false;
        }
        LowShelfFilter other = (LowShelfFilter) obj;
        return Float.compare(this.cutoffFreq, other.cutoffFreq) == 0
        && Float.compare(this.gain, other.gain) == 0
        && this.isEnabled == other.isEnabled;
    }

    /**
     * Starts from the cutoff hash times 31, mixes in the gain, and adds the enabled flag last.
     * Toggling isEnabled alone therefore moves the hash by exactly 1.
     */
    public final int hashCode() {
        return (this.isEnabled ? 1 : 0) 
        + FloatHashUtil.combine(this.gain, Float.hashCode(this.cutoffFreq) * 31, 31);
    }

    public final String toString() {
        return g6_2.l(
            new StringBuilder("LowShelfFilter(cutoffFreq=").append(this.cutoffFreq) 
            .append(", gain=").append(this.gain).append(", isEnabled="), this.isEnabled, ")"
        );
    }
}

/*
 * Holds unnamed high-shelf settings, a cutoff frequency, a gain and an enabled flag, as final
 * fields with value-based equals, hashCode and toString.
 */
package app.audio.effect;

import com.google.android.gms.internal.measurement.g6_2;
import util.FloatHashUtil;

public final class HighShelfFilter extends AudioEffect {
    public final float cutoffFreq;
    public final float gain;
    public final boolean isEnabled;

    public HighShelfFilter(float cutoffFreq, float gain, boolean isEnabled) {
        this.cutoffFreq = cutoffFreq;
        this.gain = gain;
        this.isEnabled = isEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HighShelfFilter that)) {
            return false;
        } else {
            // The floats go through Float.compare, so NaN equals NaN and 0.0f differs from -0.0f,
            // and the enabled flag is checked last.
            if (Float.compare(this.cutoffFreq, that.cutoffFreq) != 0) {
                return false;
            } else if (Float.compare(this.gain, that.gain) != 0) {
                return false;
            } else {
                return this.isEnabled == that.isEnabled;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Unlike HighShelf, the flag is the last term here and adds 1 or 0, so an enabled and a
        // disabled filter with the same cutoff and gain hash exactly one apart.
        int hash = Float.hashCode(this.cutoffFreq) * 31;
        hash = FloatHashUtil.combineFloatHash(this.gain, hash, 31);
        return hash + (this.isEnabled ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = (new StringBuilder("HighShelfFilter(cutoffFreq=")).append(this.cutoffFreq).append(", gain=").append(this.gain).append(", isEnabled=");
        return g6_2.l(builder, this.isEnabled, ")");
    }
}

/*
 * Holds high-pass settings, a resonance, a cutoff frequency and an enabled flag, as final fields,
 * and equals, hashCode and toString all follow that field order.
 */
package app.audio.effect;

import com.google.android.gms.internal.measurement.g6_2;
import util.FloatHashUtil;

public final class HighPassFilter extends AudioEffect {
    public final float resonance;
    public final float cutoffFreq;
    public final boolean isEnabled;

    public HighPassFilter(float resonance, float cutoffFreq, boolean isEnabled) {
        this.resonance = resonance;
        this.cutoffFreq = cutoffFreq;
        this.isEnabled = isEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HighPassFilter that)) {
            return false;
        } else {
            // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, and == would
            // do the opposite in both cases.
            if (Float.compare(this.resonance, that.resonance) != 0) {
                return false;
            } else if (Float.compare(this.cutoffFreq, that.cutoffFreq) != 0) {
                return false;
            } else {
                return this.isEnabled == that.isEnabled;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Resonance is hashed first and scaled by 31, then the cutoff is mixed in, and the flag
        // adds 1 when enabled or 0 when not.
        int hash = Float.hashCode(this.resonance) * 31;
        hash = FloatHashUtil.combineFloatHash(this.cutoffFreq, hash, 31);
        return hash + (this.isEnabled ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = (new StringBuilder("HighPassFilter(resonance=")).append(this.resonance).append(", cutoffFreq=").append(this.cutoffFreq).append(", isEnabled=");
        return g6_2.l(builder, this.isEnabled, ")");
    }
}

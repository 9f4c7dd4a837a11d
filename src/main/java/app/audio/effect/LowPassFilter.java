/*
 * Holds unnamed low-pass settings, a resonance, a cutoff frequency and an enabled flag, as final
 * fields with value-based equals, hashCode and toString in that field order.
 */
package app.audio.effect;

import com.google.android.gms.internal.measurement.g6_2;
import util.FloatHashUtil;

public final class LowPassFilter extends AudioEffect {
    public final float resonance;
    public final float cutoffFreq;
    public final boolean isEnabled;

    public LowPassFilter(float resonance, float cutoffFreq, boolean isEnabled) {
        this.resonance = resonance;
        this.cutoffFreq = cutoffFreq;
        this.isEnabled = isEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LowPassFilter that)) {
            return false;
        } else {
            // Float.compare is used rather than ==, so two NaN resonances are equal and 0.0f and
            // -0.0f are not.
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
        // Resonance is hashed first and scaled by 31, the cutoff is mixed in, and the flag adds 1
        // or 0 last, so filters that differ only in isEnabled hash exactly one apart.
        int hash = Float.hashCode(this.resonance) * 31;
        hash = FloatHashUtil.combineFloatHash(this.cutoffFreq, hash, 31);
        return hash + (this.isEnabled ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = (new StringBuilder("LowPassFilter(resonance=")).append(this.resonance).append(", cutoffFreq=").append(this.cutoffFreq).append(", isEnabled=");
        return g6_2.l(builder, this.isEnabled, ")");
    }
}

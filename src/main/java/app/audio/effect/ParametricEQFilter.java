/*
 * Immutable parametric band setting made of frequency, q, gain and an enabled flag, with value
 * equality over all four.
 */
package app.audio.effect;

import com.google.android.gms.internal.measurement.g6_2;
import jo.FloatHashUtil;

public final class ParametricEQFilter extends AudioEffect {
    public final float frequency;
    public final float q;
    public final float gain;
    public final boolean isEnabled;

    /**
     * Nothing is checked: a q of zero or a negative frequency is stored unchanged. Any range rule
     * must be enforced by whoever builds the filter.
     */
    public ParametricEQFilter(float frequency, float q, float gain, boolean isEnabled) {
        this.frequency = frequency;
        this.q = q;
        this.gain = gain;
        this.isEnabled = isEnabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParametricEQFilter)) {
            return false;
        }
        ParametricEQFilter parametricEQFilter = (ParametricEQFilter) obj;
        return Float.compare(this.frequency, parametricEQFilter.frequency) == 0 
        && Float.compare(this.q, parametricEQFilter.q) == 0 
        && Float.compare(this.gain, parametricEQFilter.gain) == 0 
        && this.isEnabled == parametricEQFilter.isEnabled;
    }

    /**
     * Hashes frequency first, then q, then gain, nesting each step. The enabled flag is added
     * last, so it moves the result by only 1.
     */
    public final int hashCode() {
        return (this.isEnabled ? 1 : 0) 
        + FloatHashUtil.combine(this.gain, 
            FloatHashUtil.combine(this.q, 
                Float.hashCode(this.frequency) * 31, 31), 31);
    }

    public final String toString() {
        return g6_2.l(
            new StringBuilder("ParametricEQFilter(frequency=").append(this.frequency) 
            .append(", q=").append(this.q).append(", gain=").append(this.gain).append(", isEnabled="), this.isEnabled, ")");
    }
}

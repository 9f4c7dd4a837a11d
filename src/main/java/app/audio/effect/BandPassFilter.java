/*
 * Immutable band-pass setting: two floats and an on/off flag. Equality, hashing and text form are
 * all built from the same three fields in the same order, so two instances with equal fields
 * behave as the same map key or set member.
 */
package app.audio.effect;

import com.google.android.gms.internal.measurement.g6_2;
import util.FloatHashUtil;

public final class BandPassFilter extends AudioEffect {

    public final float frequency;
    public final float bandWidth;

    public final boolean isEnabled;

    public BandPassFilter(float frequency, float bandWidth, boolean isEnabled) {
        this.frequency = frequency;
        this.bandWidth = bandWidth;
        this.isEnabled = isEnabled;
    }


    /**
     * Float.compare rather than == makes NaN equal to NaN and 0.0f unequal to -0.0f, which matches
     * Float.hashCode below.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BandPassFilter)) {
            return false;
        } else {
            BandPassFilter that = (BandPassFilter)other;
            if (Float.compare(this.frequency, that.frequency) != 0) {
                return false;
            } else if (Float.compare(this.bandWidth, that.bandWidth) != 0) {
                return false;
            } else {
                return this.isEnabled == that.isEnabled;
            }
        }
    }

    /**
     * Example: frequency 1.0f hashes to 1065353216, and multiplying by 31 wraps to -1333788672. An
     * enabled filter always hashes exactly 1 above an otherwise equal disabled one.
     */
    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.frequency) * 31;
        result = FloatHashUtil.combineHash(this.bandWidth, result, 31);
        return result + (this.isEnabled ? 1 : 0);
    }

    @Override
    public final String toString() {
        return g6_2.l(new StringBuilder()
                .append("BandPassFilter(frequency=")
                .append(this.frequency)
                .append(", bandWidth=")
                .append(this.bandWidth)
                .append(", isEnabled="), this.isEnabled, ")");
    }
}

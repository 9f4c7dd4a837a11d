/*
 * Immutable delay setting of four floats and an enabled flag, with value equality over all five
 * fields. Unlike DelayEffect it carries no key name, its feedBack is a float, and toString labels
 * it DelayFilter.
 */
package app.audio.effect;

import com.google.android.gms.internal.measurement.g6_2;
import util.FloatHashUtil;

public final class DelayFilter extends AudioEffect {

    public final float delayTimeSec;

    public final float feedBack;

    public final float dryWet;

    public final float lowpassCutoffFreq;

    public final boolean isEnabled;


    /**
     * Arguments are stored as given, in the order delayTimeSec, feedBack, dryWet,
     * lowpassCutoffFreq. That order differs from the DelayEffect constructor, so take care when
     * converting between the two.
     */
    public DelayFilter(float delayTimeSec, float feedBack, float dryWet, float lowpassCutoffFreq, boolean isEnabled) {
        this.delayTimeSec = delayTimeSec;
        this.feedBack = feedBack;
        this.dryWet = dryWet;
        this.lowpassCutoffFreq = lowpassCutoffFreq;
        this.isEnabled = isEnabled;
    }


    /**
     * Float.compare on each float treats NaN as equal to itself and 0.0f as different from -0.0f,
     * which keeps equals consistent with Float.hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) { return true; }
        else if (!(other instanceof DelayFilter)) {
            return false;
        }
        else {
            DelayFilter that = (DelayFilter)other;
            if (Float.compare(this.delayTimeSec, that.delayTimeSec) != 0) {
                return false;
            }
            else if (Float.compare(this.feedBack, that.feedBack) != 0) {
                return false;
            }
            else if (Float.compare(this.dryWet, that.dryWet) != 0) {
                return false;
            }
            else if (Float.compare(this.lowpassCutoffFreq, that.lowpassCutoffFreq) != 0) {
                return false;
            }
            else {
                return this.isEnabled == that.isEnabled;
            }
        }
    }

    /**
     * The first float is multiplied by 31, the rest go through combineHash with 31, and then
     * isEnabled adds 1 or 0. Enabled and disabled copies with otherwise equal fields therefore
     * differ by exactly 1.
     */
    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.delayTimeSec) * 31;
        result = FloatHashUtil.combineHash(this.feedBack, result, 31);
        result = FloatHashUtil.combineHash(this.dryWet, result, 31);
        result = FloatHashUtil.combineHash(this.lowpassCutoffFreq, result, 31);
        return result + (this.isEnabled ? 1 : 0);
    }

    @Override
    public final String toString() {
        return g6_2.l(new StringBuilder()
                .append("DelayFilter(delayTimeSec=")
                .append(this.delayTimeSec)
                .append(", feedBack=")
                .append(this.feedBack)
                .append(", dryWet=")
                .append(this.dryWet)
                .append(", lowpassCutoffFreq=")
                .append(this.lowpassCutoffFreq)
                .append(", isEnabled="), this.isEnabled, ")");
    }
}

/*
 * Immutable delay setting identified by a key name, with an enabled flag, three floats and an int
 * feedback level. equals and hashCode walk the fields in the same order (keyName, isEnabled,
 * dryWet, delayTimeSec, feedBack, lowpassCutoffFreq), and toString prints them under the label
 * Delay. Unlike DelayFilter, feedBack here is an int and is compared with != rather than
 * Float.compare.
 */
package app.audio.effect;

import app.audio.effect.AudioEffect;
import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import app.filters.animation.CommonUtils;
import util.FloatHashUtil;

public final class DelayEffect extends AudioEffect {

    public final String keyName;

    public final boolean isEnabled;

    public final float dryWet;

    public final float delayTimeSec;

    public final int feedBack;

    public final float lowpassCutoffFreq;

    /**
     * Parameter order matches the field order used by equals, hashCode and toString. Values are
     * stored without checks.
     */
    public DelayEffect(String keyName, boolean isEnabled, float dryWet, float delayTimeSec, int feedBack, float lowpassCutoffFreq) {
        this.keyName = keyName;
        this.isEnabled = isEnabled;
        this.dryWet = dryWet;
        this.delayTimeSec = delayTimeSec;
        this.feedBack = feedBack;
        this.lowpassCutoffFreq = lowpassCutoffFreq;
    }

    /**
     * Returns false at the first differing field. The int feedBack uses plain !=, while the floats
     * use Float.compare, so NaN equals NaN.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DelayEffect)) {
            return false;
        } else {
            DelayEffect that = (DelayEffect) other;
            // Key names compare through Intrinsics.areEqual, while hashCode calls keyName.hashCode() directly,
            // so a null keyName passes equals but throws in hashCode.
            if (!Intrinsics.areEqual(this.keyName, that.keyName)) {
                return false;
            } else if (this.isEnabled != that.isEnabled) {
                return false;
            } else if (Float.compare(this.dryWet, that.dryWet) != 0) {
                return false;
            } else if (Float.compare(this.delayTimeSec, that.delayTimeSec) != 0) {
                return false;
            } else if (this.feedBack != that.feedBack) {
                return false;
            } else {
                return Float.compare(this.lowpassCutoffFreq, that.lowpassCutoffFreq) == 0;
            }
        }
    }

    /**
     * Worked start: keyName "a" hashes to 97, times 31 is 3007, and with isEnabled false the next
     * step gives 3007 * 31 = 93217 before the floats are folded in. lowpassCutoffFreq is added
     * last without a further multiply.
     */
    @Override
    public final int hashCode() {
        int result = this.keyName.hashCode() * 31;
        result = (result + (this.isEnabled ? 1 : 0)) * 31;
        result = FloatHashUtil.combineHash(this.dryWet, result, 31);
        result = FloatHashUtil.combineHash(this.delayTimeSec, result, 31);
        result = g6_2.a(this.feedBack, result, 31);
        return Float.hashCode(this.lowpassCutoffFreq) + result;
    }


    @Override
    public final String toString() {
        return CommonUtils.appendFloatAndString(new StringBuilder()
                .append("Delay(keyName=")
                .append(this.keyName)
                .append(", isEnabled=")
                .append(this.isEnabled)
                .append(", dryWet=")
                .append(this.dryWet)
                .append(", delayTimeSec=")
                .append(this.delayTimeSec)
                .append(", feedBack=")
                .append(this.feedBack)
                .append(", lowpassCutoffFreq=")
                , this.lowpassCutoffFreq, ")");
    }
}

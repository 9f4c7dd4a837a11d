/*
 * Immutable high-pass setting identified by a key name, with an enabled flag and two floats,
 * compared, hashed and printed in declaration order under the label HighPass.
 */
package app.audio.effect;

import app.audio.effect.AudioEffect;
import kotlin.jvm.internal.Intrinsics;
import app.filters.animation.CommonUtils;
import util.FloatHashUtil;

public final class HighPassEffect extends AudioEffect {

    public final String keyName;

    public final boolean isEnabled;

    public final float cutoffFreq;

    public final float resonance;

    /**
     * Stores the four arguments without checks, in the same order the other methods read them.
     */
    public HighPassEffect(String keyName, boolean isEnabled, float cutoffFreq, float resonance) {
        this.keyName = keyName;
        this.isEnabled = isEnabled;
        this.cutoffFreq = cutoffFreq;
        this.resonance = resonance;
    }

    /**
     * Compares the key through Intrinsics.areEqual, the flag with !=, then cutoffFreq and
     * resonance with Float.compare, so NaN matches NaN and 0.0f does not match -0.0f.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HighPassEffect)) {
            return false;
        } else {
            HighPassEffect that = (HighPassEffect)other;
            if (!Intrinsics.areEqual(this.keyName, that.keyName)) {
                return false;
            } else if (this.isEnabled != that.isEnabled) {
                return false;
            } else if (Float.compare(this.cutoffFreq, that.cutoffFreq) != 0) {
                return false;
            } else {
                return Float.compare(this.resonance, that.resonance) == 0;
            }
        }
    }

    /**
     * For keyName "a" and isEnabled false, the first two steps give 97 * 31 = 3007 and 3007 * 31 =
     * 93217. cutoffFreq then goes through combineHash, and resonance's Float.hashCode is added
     * last.
     */
    @Override
    public final int hashCode() {
        int result = this.keyName.hashCode() * 31;
        result = (result + (this.isEnabled ? 1 : 0)) * 31;
        result = FloatHashUtil.combineHash(this.cutoffFreq, result, 31);
        return Float.hashCode(this.resonance) + result;
    }


    @Override
    public final String toString() {
        return CommonUtils.appendFloatAndString(new StringBuilder()
                .append("HighPass(keyName=")
                .append(this.keyName)
                .append(", isEnabled=")
                .append(this.isEnabled)
                .append(", cutoffFreq=")
                .append(this.cutoffFreq)
                .append(", resonance=")
                , this.resonance, ")");
    }
}

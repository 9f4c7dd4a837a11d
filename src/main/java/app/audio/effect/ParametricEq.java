/*
 * Holds a named parametric EQ setting: a non-null key name, an enabled flag and three floats for
 * centre frequency, Q and gain. equals, hashCode and toString walk the fields in that order, so a
 * field added later has to be added to all three.
 */
package app.audio.effect;

import app.filters.animation.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import app.audio.effect.AudioEffect;
import util.FloatHashUtil;

public final class ParametricEq extends AudioEffect {
    public final String keyName;
    public final boolean isEnabled;
    public final float centerFreq;
    public final float qFactor;
    public final float gain;

    public ParametricEq(String keyName, boolean isEnabled, float centerFreq, float qFactor, float gain) {
        super();
        // A null key name throws here, so hashCode may call keyName.hashCode() without a check.
        Intrinsics.checkNotNullParameter(keyName, "keyName");
        this.keyName = keyName;
        this.isEnabled = isEnabled;
        this.centerFreq = centerFreq;
        this.qFactor = qFactor;
        this.gain = gain;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ParametricEq)) {
            return false;
        } else {
            ParametricEq that = (ParametricEq)other;
            if (!Intrinsics.areEqual(this.keyName, that.keyName)) {
                return false;
            } else if (this.isEnabled != that.isEnabled) {
                return false;
            } else if (Float.compare(this.centerFreq, that.centerFreq) != 0) {
                // All three floats go through Float.compare, so NaN equals NaN and 0.0f differs
                // from -0.0f, and == would not give either result.
                return false;
            } else if (Float.compare(this.qFactor, that.qFactor) != 0) {
                return false;
            } else {
                return Float.compare(this.gain, that.gain) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        // With key name "a" (hash 97) and the flag on, the start value is (97*31+1)*31 = 93248;
        // centre frequency and Q are then mixed in, and the gain's hash is added unscaled last.
        int hash = (this.keyName.hashCode() * 31 + (this.isEnabled ? 1 : 0)) * 31;
        hash = FloatHashUtil.combineFloatHash(this.centerFreq, hash, 31);
        hash = FloatHashUtil.combineFloatHash(this.qFactor, hash, 31);
        return Float.hashCode(this.gain) + hash;
    }

    @Override
    public final String toString() {
        // qFactor is printed under the shorter label q, and the class name is printed as
        // ParametricEQ.
        StringBuilder builder = (new StringBuilder("ParametricEQ(keyName=")).append(this.keyName).append(", isEnabled=").append(this.isEnabled).append(", centerFreq=").append(this.centerFreq).append(", q=").append(this.qFactor).append(", gain=");
        return CommonUtils.appendFloatAndString(builder, this.gain, ")");
    }
}

/*
 * Holds a named low-pass setting: a non-null key name, an enabled flag, a cutoff frequency and a
 * resonance. equals, hashCode and toString are all built from these fields in that order.
 */
package app.audio.effect;

import app.filters.animation.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import app.audio.effect.AudioEffect;
import util.FloatHashUtil;

public final class LowPass extends AudioEffect {
    public final String keyName;
    public final boolean isEnabled;
    public final float cutoffFreq;
    public final float resonance;

    public LowPass(String keyName, boolean isEnabled, float cutoffFreq, float resonance) {
        super();
        // A null key name throws here, so hashCode and toString always work with a real name.
        Intrinsics.checkNotNullParameter(keyName, "keyName");
        this.keyName = keyName;
        this.isEnabled = isEnabled;
        this.cutoffFreq = cutoffFreq;
        this.resonance = resonance;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LowPass)) {
            return false;
        } else {
            LowPass that = (LowPass)other;
            // The name is checked first, then the flag, then the two floats through Float.compare,
            // which treats NaN as equal to NaN and 0.0f as unequal to -0.0f.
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

    @Override
    public final int hashCode() {
        // Unlike LowPassFilter, the flag is folded in second, right after the name, and resonance
        // is added unscaled as the final term.
        int hash = (this.keyName.hashCode() * 31 + (this.isEnabled ? 1 : 0)) * 31;
        hash = FloatHashUtil.combineFloatHash(this.cutoffFreq, hash, 31);
        return Float.hashCode(this.resonance) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = (new StringBuilder("LowPass(keyName=")).append(this.keyName).append(", isEnabled=").append(this.isEnabled).append(", cutoffFreq=").append(this.cutoffFreq).append(", resonance=");
        return CommonUtils.appendFloatAndString(builder, this.resonance, ")");
    }
}

/*
 * Holds a named high-shelf setting: a non-null key name, an enabled flag, a cutoff frequency and a
 * gain. equals, hashCode and toString all take the fields in that order.
 */
package app.audio.effect;

import app.filters.animation.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import app.audio.effect.AudioEffect;
import util.FloatHashUtil;

public final class HighShelf extends AudioEffect {
    public final String keyName;
    public final boolean isEnabled;
    public final float cutoffFreq;
    public final float gain;

    public HighShelf(String keyName, boolean isEnabled, float cutoffFreq, float gain) {
        super();
        // A null key name throws an exception here, so hashCode can call keyName.hashCode()
        // without a check.
        Intrinsics.checkNotNullParameter(keyName, "keyName");
        this.keyName = keyName;
        this.isEnabled = isEnabled;
        this.cutoffFreq = cutoffFreq;
        this.gain = gain;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HighShelf)) {
            return false;
        } else {
            HighShelf that = (HighShelf)other;
            if (!Intrinsics.areEqual(this.keyName, that.keyName)) {
                return false;
            } else if (this.isEnabled != that.isEnabled) {
                return false;
            } else if (Float.compare(this.cutoffFreq, that.cutoffFreq) != 0) {
                return false;
            } else {
                return Float.compare(this.gain, that.gain) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The name's hash and the flag are combined and scaled first, so for key name "a" (hash
        // 97) with the flag on this gives (97*31+1)*31 = 93248.
        int hash = (this.keyName.hashCode() * 31 + (this.isEnabled ? 1 : 0)) * 31;
        hash = FloatHashUtil.combineFloatHash(this.cutoffFreq, hash, 31);
        // The gain's hash is added unscaled as the final term.
        return Float.hashCode(this.gain) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = (new StringBuilder("HighShelf(keyName=")).append(this.keyName).append(", isEnabled=").append(this.isEnabled).append(", cutoffFreq=").append(this.cutoffFreq).append(", gain=");
        return CommonUtils.appendFloatAndString(builder, this.gain, ")");
    }
}

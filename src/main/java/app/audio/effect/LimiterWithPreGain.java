/*
 * Holds a named limiter setting, a non-null key name, an enabled flag and four floats, as final
 * fields. equals checks them in declared order and stops at the first difference, and hashCode
 * combines them in that same order. A field added later must go into equals, hashCode and toString
 * so that equal objects still hash alike.
 */
package app.audio.effect;

import app.filters.animation.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import app.audio.effect.AudioEffect;
import util.FloatHashUtil;

public final class LimiterWithPreGain extends AudioEffect {
    public final String keyName;
    public final boolean isEnabled;
    public final float attackTimeMs;
    public final float releaseTimeMs;
    public final float preGain;
    public final float limitingAmount;

    public LimiterWithPreGain(
            String keyName,
            boolean isEnabled,
            float attackTimeMs,
            float releaseTimeMs,
            float preGain,
            float limitingAmount
    ) {
        super();
        // A null key name throws before any field is set, which lets hashCode call
        // keyName.hashCode() directly.
        Intrinsics.checkNotNullParameter(keyName, "keyName");
        this.keyName = keyName;
        this.isEnabled = isEnabled;
        this.attackTimeMs = attackTimeMs;
        this.releaseTimeMs = releaseTimeMs;
        this.preGain = preGain;
        this.limitingAmount = limitingAmount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LimiterWithPreGain)) {
            return false;
        } else {
            LimiterWithPreGain that = (LimiterWithPreGain)other;
            // Intrinsics.areEqual is a null-tolerant equals for the name, and the floats then go
            // through Float.compare, where NaN equals NaN and 0.0f differs from -0.0f.
            if (!Intrinsics.areEqual(this.keyName, that.keyName)) {
                return false;
            } else if (this.isEnabled != that.isEnabled) {
                return false;
            } else if (Float.compare(this.attackTimeMs, that.attackTimeMs) != 0) {
                return false;
            } else if (Float.compare(this.releaseTimeMs, that.releaseTimeMs) != 0) {
                return false;
            } else if (Float.compare(this.preGain, that.preGain) != 0) {
                return false;
            } else {
                return Float.compare(this.limitingAmount, that.limitingAmount) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Name and flag are combined first, so for key name "a" (hash 97) with the flag off this
        // gives 97*31*31 = 93217, and then three floats are mixed in.
        int hash = (this.keyName.hashCode() * 31 + (this.isEnabled ? 1 : 0)) * 31;
        hash = FloatHashUtil.combineFloatHash(this.attackTimeMs, hash, 31);
        hash = FloatHashUtil.combineFloatHash(this.releaseTimeMs, hash, 31);
        hash = FloatHashUtil.combineFloatHash(this.preGain, hash, 31);
        // limitingAmount is the last term, added without the scaling by 31 that the earlier terms
        // get.
        return Float.hashCode(this.limitingAmount) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = (new StringBuilder("Limiter(keyName=")).append(this.keyName).append(", isEnabled=").append(this.isEnabled).append(", attackTimeMs=").append(this.attackTimeMs).append(", releaseTimeMs=").append(this.releaseTimeMs).append(", preGain=").append(this.preGain).append(", limitingAmount=");
        return CommonUtils.appendFloatAndString(builder, this.limitingAmount, ")");
    }
}

/*
 * Holds limiter settings, four floats and an enabled flag, as final fields set once by the
 * constructor with no range checks. equals, hashCode and toString each use all five fields in
 * declared order, so a new field must be added to each of them to keep equal objects hashing
 * alike.
 */
package app.audio.effect;

import com.google.android.gms.internal.measurement.g6_2;
import util.FloatHashUtil;

public final class LimiterFilter extends AudioEffect {
    public final float limitThreshold;
    public final float attackTimeMs;
    public final float releaseTimeMs;
    public final float inputGain;
    public final boolean isEnabled;

    public LimiterFilter(float limitThreshold, float attackTimeMs, float releaseTimeMs, float inputGain, boolean isEnabled) {
        this.limitThreshold = limitThreshold;
        this.attackTimeMs = attackTimeMs;
        this.releaseTimeMs = releaseTimeMs;
        this.inputGain = inputGain;
        this.isEnabled = isEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LimiterFilter that)) {
            return false;
        } else {
            // The first float that differs ends the check, and Float.compare counts NaN as equal
            // to NaN and 0.0f as unequal to -0.0f.
            if (Float.compare(this.limitThreshold, that.limitThreshold) != 0) {
                return false;
            } else if (Float.compare(this.attackTimeMs, that.attackTimeMs) != 0) {
                return false;
            } else if (Float.compare(this.releaseTimeMs, that.releaseTimeMs) != 0) {
                return false;
            } else if (Float.compare(this.inputGain, that.inputGain) != 0) {
                return false;
            } else {
                return this.isEnabled == that.isEnabled;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The threshold's hash is scaled by 31, the other three floats are mixed in turn, and the
        // flag adds 1 or 0 at the end.
        int hash = Float.hashCode(this.limitThreshold) * 31;
        hash = FloatHashUtil.combineFloatHash(this.attackTimeMs, hash, 31);
        hash = FloatHashUtil.combineFloatHash(this.releaseTimeMs, hash, 31);
        hash = FloatHashUtil.combineFloatHash(this.inputGain, hash, 31);
        return hash + (this.isEnabled ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The text begins with Limiter rather than the class name, the same prefix that
        // LimiterWithPreGain prints.
        StringBuilder builder = (new StringBuilder("Limiter(limitThreshold=")).append(this.limitThreshold).append(", attackTimeMs=").append(this.attackTimeMs).append(", releaseTimeMs=").append(this.releaseTimeMs).append(", inputGain=").append(this.inputGain).append(", isEnabled=");
        return g6_2.l(builder, this.isEnabled, ")");
    }
}

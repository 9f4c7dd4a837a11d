/*
 * Immutable compressor setting of four floats and an enabled flag, compared, hashed and printed
 * field by field in declaration order. equals stops at the first differing field, hashCode chains
 * the same fields through FloatHashUtil.combineHash with multiplier 31, and toString lists them as
 * name=value pairs.
 */
package app.audio.effect;

import com.google.android.gms.internal.measurement.g6_2;
import util.FloatHashUtil;

public final class Compressor extends AudioEffect {

    public final float compressionThreshold;

    public final float headRoom;

    public final float attackTimeMs;

    public final float releaseTimeMs;

    public final boolean isEnabled;


    /**
     * Stores the arguments as given with no range checks, so negative, infinite or NaN values are
     * kept.
     */
    public Compressor(float compressionThreshold, float headRoom, float attackTimeMs, float releaseTimeMs, boolean isEnabled) {
        this.compressionThreshold = compressionThreshold;
        this.headRoom = headRoom;
        this.attackTimeMs = attackTimeMs;
        this.releaseTimeMs = releaseTimeMs;
        this.isEnabled = isEnabled;
    }


    /**
     * Each float uses Float.compare, so NaN matches NaN and 0.0f differs from -0.0f. If a field is
     * added here, add it to hashCode as well.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Compressor)) {
            return false;
        } else {
            Compressor that = (Compressor)other;
            if (Float.compare(this.compressionThreshold, that.compressionThreshold) != 0) {
                return false;
            } else if (Float.compare(this.headRoom, that.headRoom) != 0) {
                return false;
            } else if (Float.compare(this.attackTimeMs, that.attackTimeMs) != 0) {
                return false;
            } else if (Float.compare(this.releaseTimeMs, that.releaseTimeMs) != 0) {
                return false;
            } else {
                return this.isEnabled == that.isEnabled;
            }
        }
    }

    /**
     * Seeded with Float.hashCode(compressionThreshold) * 31 in wrapping int arithmetic. The flag
     * is added last, so toggling isEnabled alone changes the hash by exactly 1.
     */
    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.compressionThreshold) * 31;
        result = FloatHashUtil.combineHash(this.headRoom, result, 31);
        result = FloatHashUtil.combineHash(this.attackTimeMs, result, 31);
        result = FloatHashUtil.combineHash(this.releaseTimeMs, result, 31);
        return result + (this.isEnabled ? 1 : 0);
    }

    @Override
    public final String toString() {
        return g6_2.l(new StringBuilder()
                .append("Compressor(compressionThreshold=")
                .append(this.compressionThreshold)
                .append(", headRoom=")
                .append(this.headRoom)
                .append(", attackTimeMs=")
                .append(this.attackTimeMs)
                .append(", releaseTimeMs=")
                .append(this.releaseTimeMs)
                .append(", isEnabled="), this.isEnabled, ")");
    }
}

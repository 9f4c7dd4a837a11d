/*
 * Holds an expander's settings, six floats and an enabled flag, as final fields set once by the
 * constructor in declared order with no range checks. equals, hashCode and toString each walk the
 * fields in that same order, so a new field must be added to all three to keep equal objects
 * hashing alike.
 */
package app.audio.effect;

import com.google.android.gms.internal.measurement.g6_2;
import util.FloatHashUtil;

public final class Expander extends AudioEffect {
    public final float expansionThreshold;
    public final float expansionRatio;
    public final float headRoom;
    public final float attackTimeMs;
    public final float releaseTimeMs;
    public final float masterGain;
    public final boolean isEnabled;

    public Expander(float expansionThreshold, float expansionRatio, float headRoom, float attackTimeMs, float releaseTimeMs, float masterGain, boolean isEnabled) {
        this.expansionThreshold = expansionThreshold;
        this.expansionRatio = expansionRatio;
        this.headRoom = headRoom;
        this.attackTimeMs = attackTimeMs;
        this.releaseTimeMs = releaseTimeMs;
        this.masterGain = masterGain;
        this.isEnabled = isEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Expander that)) {
            return false;
        } else {
            // Each float is compared with Float.compare rather than ==, so two NaN values count as
            // equal and 0.0f differs from -0.0f, and the first mismatch ends the check.
            if (Float.compare(this.expansionThreshold, that.expansionThreshold) != 0) {
                return false;
            } else if (Float.compare(this.expansionRatio, that.expansionRatio) != 0) {
                return false;
            } else if (Float.compare(this.headRoom, that.headRoom) != 0) {
                return false;
            } else if (Float.compare(this.attackTimeMs, that.attackTimeMs) != 0) {
                return false;
            } else if (Float.compare(this.releaseTimeMs, that.releaseTimeMs) != 0) {
                return false;
            } else if (Float.compare(this.masterGain, that.masterGain) != 0) {
                return false;
            } else {
                return this.isEnabled == that.isEnabled;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The first field's hash is scaled by 31 before the others are mixed in, and the flag is
        // added last as 1 or 0, so two expanders that differ only in isEnabled have hashes exactly
        // one apart.
        int hash = Float.hashCode(this.expansionThreshold) * 31;
        hash = FloatHashUtil.combineFloatHash(this.expansionRatio, hash, 31);
        hash = FloatHashUtil.combineFloatHash(this.headRoom, hash, 31);
        hash = FloatHashUtil.combineFloatHash(this.attackTimeMs, hash, 31);
        hash = FloatHashUtil.combineFloatHash(this.releaseTimeMs, hash, 31);
        hash = FloatHashUtil.combineFloatHash(this.masterGain, hash, 31);
        return hash + (this.isEnabled ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The builder already ends with the isEnabled= label, and the flag and the closing
        // parenthesis are handed on in the next call to finish the text.
        StringBuilder builder = (new StringBuilder("Expander(expansionThreshold=")).append(this.expansionThreshold).append(", expansionRatio=").append(this.expansionRatio).append(", headRoom=").append(this.headRoom).append(", attackTimeMs=").append(this.attackTimeMs).append(", releaseTimeMs=").append(this.releaseTimeMs).append(", masterGain=").append(this.masterGain).append(", isEnabled=");
        return g6_2.l(builder, this.isEnabled, ")");
    }
}

/*
 * Holds a ducking master detector's settings as final fields set once by the constructor: two
 * microsecond positions, a threshold and an enabled flag. equals, hashCode and toString all read
 * these same four fields, so a field added later must go into all three or equal objects could
 * hash differently.
 */
package app.audio.effect;

import com.google.android.gms.internal.measurement.g6_2;
import util.FloatHashUtil;

public final class DuckingMasterDetector extends AudioEffect {
    public final long playAssetAbsoluteStartPositionUs;
    public final long playAssetOffsetUs;
    public final float masterThreshold;
    public final boolean isEnabled;

    /**
     * The offset is the last constructor argument, after the flag, but it is stored as the second
     * field.
     */
    public DuckingMasterDetector(long playAssetAbsoluteStartPositionUs, float masterThreshold, boolean isEnabled, long playAssetOffsetUs) {
        this.playAssetAbsoluteStartPositionUs = playAssetAbsoluteStartPositionUs;
        this.playAssetOffsetUs = playAssetOffsetUs;
        this.masterThreshold = masterThreshold;
        this.isEnabled = isEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DuckingMasterDetector that)) {
            return false;
        } else {
            // The two longs are compared exactly with !=, and the threshold goes through
            // Float.compare below, which counts NaN as equal to NaN and 0.0f as unequal to -0.0f.
            if (this.playAssetAbsoluteStartPositionUs != that.playAssetAbsoluteStartPositionUs) {
                return false;
            } else if (this.playAssetOffsetUs != that.playAssetOffsetUs) {
                return false;
            } else if (Float.compare(this.masterThreshold, that.masterThreshold) != 0) {
                return false;
            } else {
                return this.isEnabled == that.isEnabled;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, so a start of 1000000 hashes to 1000000 and
        // becomes 31000000 before the offset is mixed in.
        int hash = Long.hashCode(this.playAssetAbsoluteStartPositionUs) * 31;
        hash = g6_2.b(this.playAssetOffsetUs, hash, 31);
        hash = FloatHashUtil.combineFloatHash(this.masterThreshold, hash, 31);
        return hash + (this.isEnabled ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "DuckingMasterDetector(playAssetAbsoluteStartPositionUs=" + this.playAssetAbsoluteStartPositionUs + ", playAssetOffsetUs=" + this.playAssetOffsetUs + ", masterThreshold=" + this.masterThreshold + ", isEnabled=" + this.isEnabled + ")";
    }
}

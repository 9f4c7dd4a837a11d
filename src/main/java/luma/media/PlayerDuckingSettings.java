/*
 * Holds one immutable set of ducking parameters: start and end times, attack and release times,
 * two thresholds and a mode flag. The no-argument constructor gives a default instance, and
 * equals, hashCode and toString cover all seven fields.
 */
package luma.media;

public final class PlayerDuckingSettings {

    public final float startTimeMs;

    public final float endTimeMs;

    public final float attackTimeMs;

    public final float releaseTimeMs;

    public final float slaveThreshold;

    public final float masterThreshold;

    /**
     * Compared with == in equals and hashed as 1 or 0.
     */
    public final boolean isStartEndTimeMode;

    public PlayerDuckingSettings() {
        // Default: every float is 0.0f and the flag is false, so two default instances compare
        // equal.
        this(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false);
    }

    public PlayerDuckingSettings(final float startTimeMs, final float endTimeMs, final float attackTimeMs, final float releaseTimeMs, final float slaveThreshold, final float masterThreshold, final boolean isStartEndTimeMode) {
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.attackTimeMs = attackTimeMs;
        this.releaseTimeMs = releaseTimeMs;
        this.slaveThreshold = slaveThreshold;
        this.masterThreshold = masterThreshold;
        this.isStartEndTimeMode = isStartEndTimeMode;
    }


    @Override
    public final boolean equals(final Object object) {
        if (this != object) {
            if (!(object instanceof PlayerDuckingSettings)) {
                return false;
            } else {
                PlayerDuckingSettings other = (PlayerDuckingSettings) object;
                // Float.compare rather than ==, so NaN matches NaN and 0.0f differs from -0.0f;
                // Float.hashCode in hashCode applies the same rule, so equal settings always hash
                // equally.
                if (Float.compare(this.startTimeMs, other.startTimeMs) != 0) {
                    return false;
                } else if (Float.compare(this.endTimeMs, other.endTimeMs) != 0) {
                    return false;
                } else if (Float.compare(this.attackTimeMs, other.attackTimeMs) != 0) {
                    return false;
                } else if (Float.compare(this.releaseTimeMs, other.releaseTimeMs) != 0) {
                    return false;
                } else if (Float.compare(this.slaveThreshold, other.slaveThreshold) != 0) {
                    return false;
                } else if (Float.compare(this.masterThreshold, other.masterThreshold) != 0) {
                    return false;
                } else if (this.isStartEndTimeMode != other.isStartEndTimeMode) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the fields in equals order with multiplier 31; e.g. the default instance hashes
        // to 0, since Float.hashCode(0.0f) is 0 and the false flag adds 0.
        int result = Float.hashCode(this.startTimeMs);
        result = result * 31 + Float.hashCode(this.endTimeMs);
        result = result * 31 + Float.hashCode(this.attackTimeMs);
        result = result * 31 + Float.hashCode(this.releaseTimeMs);
        result = result * 31 + Float.hashCode(this.slaveThreshold);
        result = result * 31 + Float.hashCode(this.masterThreshold);
        result = result * 31 + (this.isStartEndTimeMode ? 1 : 0);
        return result;
    }


    @Override
    public final String toString() {
        return "PlayerDuckingSettings(startTimeMs=" + this.startTimeMs + ", endTimeMs=" + this.endTimeMs + ", attackTimeMs=" + this.attackTimeMs + ", releaseTimeMs=" + this.releaseTimeMs + ", slaveThreshold=" + this.slaveThreshold + ", masterThreshold=" + this.masterThreshold + ", isStartEndTimeMode=" + this.isStartEndTimeMode + ")";
    }
}

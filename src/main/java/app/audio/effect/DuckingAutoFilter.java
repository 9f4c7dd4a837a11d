/*
 * Immutable auto-ducking setting: two long positions, three floats, two mode flags, a raw list of
 * master activity entries and an enabled flag, plus duckingGain copied from slaveThreshold. equals
 * and hashCode cover the nine constructor fields in declaration order, and toString prints the
 * same nine. duckingGain is left out of all three, which loses nothing because it can never differ
 * from slaveThreshold.
 */
package app.audio.effect;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import app.render.filter.FilterUtils;
import util.FloatHashUtil;

import java.util.List;

public final class DuckingAutoFilter extends AudioEffect {
    /**
     * The two long positions compare with != and hash through Long.hashCode, which XORs the high
     * and low 32 bits. For example, 5000000 hashes to 5000000 because its high half is zero.
     */
    public final long playAssetAbsoluteStartPositionUs;
    public final long playAssetOffsetUs;
    public final float attackTimeMs;
    public final float releaseTimeMs;
    public final float slaveThreshold;
    public final boolean hasActiveMaster;
    public final boolean isStartEndTimeMode;
    /**
     * A raw List stored by reference, not copied, so a caller that later mutates it changes the
     * results of this filter's equals and hashCode.
     */
    public final List duckingMasterTimeActivities;
    public final boolean isEnabled;
    /** The ducking level in dB (AudioFilterChain reads slaveThreshold under this name). */
    public final float duckingGain;


    /**
     * The constructor is the only writer of duckingGain and gives it slaveThreshold's value, so
     * both final fields always hold the same float.
     */
    public DuckingAutoFilter(long playAssetAbsoluteStartPositionUs, long playAssetOffsetUs, float attackTimeMs, float releaseTimeMs, float slaveThreshold, boolean hasActiveMaster, boolean isStartEndTimeMode, List duckingMasterTimeActivities, boolean isEnabled) {
        this.playAssetAbsoluteStartPositionUs = playAssetAbsoluteStartPositionUs;
        this.playAssetOffsetUs = playAssetOffsetUs;
        this.attackTimeMs = attackTimeMs;
        this.releaseTimeMs = releaseTimeMs;
        this.slaveThreshold = slaveThreshold;
        this.hasActiveMaster = hasActiveMaster;
        this.isStartEndTimeMode = isStartEndTimeMode;
        this.duckingMasterTimeActivities = duckingMasterTimeActivities;
        this.isEnabled = isEnabled;
        this.duckingGain = slaveThreshold;
    }


    /**
     * Longs and booleans use !=, floats use Float.compare, and the activity list goes through
     * Intrinsics.areEqual, which also treats two null lists as equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DuckingAutoFilter)) {
            return false;
        } else {
            DuckingAutoFilter that = (DuckingAutoFilter)other;
            if (this.playAssetAbsoluteStartPositionUs != that.playAssetAbsoluteStartPositionUs) {
                return false;
            } else if (this.playAssetOffsetUs != that.playAssetOffsetUs) {
                return false;
            } else if (Float.compare(this.attackTimeMs, that.attackTimeMs) != 0) {
                return false;
            } else if (Float.compare(this.releaseTimeMs, that.releaseTimeMs) != 0) {
                return false;
            } else if (Float.compare(this.slaveThreshold, that.slaveThreshold) != 0) {
                return false;
            } else if (this.hasActiveMaster != that.hasActiveMaster) {
                return false;
            } else if (this.isStartEndTimeMode != that.isStartEndTimeMode) {
                return false;
            } else if (!Intrinsics.areEqual(this.duckingMasterTimeActivities, that.duckingMasterTimeActivities)) {
                return false;
            } else {
                return this.isEnabled == that.isEnabled;
            }
        }
    }

    /**
     * Each boolean is added and then multiplied by 31 before the list step, so their positions
     * matter. Before the list is combined, hasActiveMaster alone adds 961 and isStartEndTimeMode
     * alone adds 31. isEnabled comes last as a plain +1 or +0.
     */
    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.playAssetAbsoluteStartPositionUs) * 31;
        result = g6_2.b(this.playAssetOffsetUs, result, 31);
        result = FloatHashUtil.combineHash(this.attackTimeMs, result, 31);
        result = FloatHashUtil.combineHash(this.releaseTimeMs, result, 31);
        result = FloatHashUtil.combineHash(this.slaveThreshold, result, 31);
        result = (result + (this.hasActiveMaster ? 1 : 0)) * 31;
        result = (result + (this.isStartEndTimeMode ? 1 : 0)) * 31;
        result = FilterUtils.combineHash(this.duckingMasterTimeActivities, result, 31);
        return result + (this.isEnabled ? 1 : 0);
    }

    /**
     * Prints the nine stored fields, using the list's own toString for the activities.
     */
    @Override
    public final String toString() {
        return g6_2.l(new StringBuilder()
                .append("DuckingAutoFilter(playAssetAbsoluteStartPositionUs=")
                .append(this.playAssetAbsoluteStartPositionUs)
                .append(", playAssetOffsetUs=")
                .append(this.playAssetOffsetUs)
                .append(", attackTimeMs=")
                .append(this.attackTimeMs)
                .append(", releaseTimeMs=")
                .append(this.releaseTimeMs)
                .append(", slaveThreshold=")
                .append(this.slaveThreshold)
                .append(", hasActiveMaster=")
                .append(this.hasActiveMaster)
                .append(", isStartEndTimeMode=")
                .append(this.isStartEndTimeMode)
                .append(", duckingMasterTimeActivities=")
                .append(this.duckingMasterTimeActivities)
                .append(", isEnabled="), this.isEnabled, ")");
    }
}

/*
 * Immutable dynamics-processor setting identified by a key name, with an enabled flag and seven
 * float parameters. equals and hashCode visit keyName, isEnabled and then the floats in
 * declaration order, and toString prints them under the label DynamicsProcessor.
 */
package app.audio.effect;

import app.audio.effect.AudioEffect;
import kotlin.jvm.internal.Intrinsics;
import app.filters.animation.CommonUtils;
import util.FloatHashUtil;

public final class DynamicsProcessorEffect extends AudioEffect {

    public final String keyName;

    public final boolean isEnabled;

    /**
     * Shares its name with Compressor.compressionThreshold, but the two classes are separate value
     * types. A Compressor is never equal to a DynamicsProcessorEffect, because each equals checks
     * its own class first.
     */
    public final float compressionThreshold;

    public final float headroom;

    public final float expansionRatio;

    public final float expansionThreshold;

    public final float attackTimeMs;

    public final float releaseTimeMs;

    public final float masterGain;

    /**
     * Nine parameters in field order, stored without checks. Seven of them are consecutive floats,
     * so a swapped pair such as attackTimeMs and releaseTimeMs compiles without complaint.
     */
    public DynamicsProcessorEffect(String keyName, boolean isEnabled, float compressionThreshold, float headroom, float expansionRatio, float expansionThreshold, float attackTimeMs, float releaseTimeMs, float masterGain) {
        this.keyName = keyName;
        this.isEnabled = isEnabled;
        this.compressionThreshold = compressionThreshold;
        this.headroom = headroom;
        this.expansionRatio = expansionRatio;
        this.expansionThreshold = expansionThreshold;
        this.attackTimeMs = attackTimeMs;
        this.releaseTimeMs = releaseTimeMs;
        this.masterGain = masterGain;
    }

    /**
     * After the key and flag, six floats fail fast on a Float.compare mismatch, and masterGain
     * decides the final result. NaN on both sides counts as equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DynamicsProcessorEffect)) {
            return false;
        } else {
            DynamicsProcessorEffect that = (DynamicsProcessorEffect) other;
            // Null-tolerant key comparison through Intrinsics.areEqual; hashCode does not share that tolerance
            // because it calls keyName.hashCode() directly.
            if (!Intrinsics.areEqual(this.keyName, that.keyName)) {
                return false;
            } else if (this.isEnabled != that.isEnabled) {
                return false;
            } else if (Float.compare(this.compressionThreshold, that.compressionThreshold) != 0) {
                return false;
            } else if (Float.compare(this.headroom, that.headroom) != 0) {
                return false;
            } else if (Float.compare(this.expansionRatio, that.expansionRatio) != 0) {
                return false;
            } else if (Float.compare(this.expansionThreshold, that.expansionThreshold) != 0) {
                return false;
            } else if (Float.compare(this.attackTimeMs, that.attackTimeMs) != 0) {
                return false;
            } else if (Float.compare(this.releaseTimeMs, that.releaseTimeMs) != 0) {
                return false;
            } else {
                return Float.compare(this.masterGain, that.masterGain) == 0;
            }
        }
    }

    /**
     * The key hash is multiplied by 31, then the isEnabled 1 or 0 is added and the total
     * multiplied by 31 again; for example, keyName "a" enabled gives 93248. Six floats follow
     * through combineHash with 31, and masterGain's Float.hashCode is added last without
     * multiplying.
     */
    @Override
    public final int hashCode() {
        int result = this.keyName.hashCode() * 31;
        result = (result + (this.isEnabled ? 1 : 0)) * 31;
        result = FloatHashUtil.combineHash(this.compressionThreshold, result, 31);
        result = FloatHashUtil.combineHash(this.headroom, result, 31);
        result = FloatHashUtil.combineHash(this.expansionRatio, result, 31);
        result = FloatHashUtil.combineHash(this.expansionThreshold, result, 31);
        result = FloatHashUtil.combineHash(this.attackTimeMs, result, 31);
        result = FloatHashUtil.combineHash(this.releaseTimeMs, result, 31);
        return Float.hashCode(this.masterGain) + result;
    }

    /**
     * Passes the builder, masterGain and the closing parenthesis to
     * CommonUtils.appendFloatAndString. DelayEffect and HighPassEffect use the same helper for
     * their trailing float.
     */
    @Override
    public final String toString() {
        return CommonUtils.appendFloatAndString(new StringBuilder()
                .append("DynamicsProcessor(keyName=")
                .append(this.keyName)
                .append(", isEnabled=")
                .append(this.isEnabled)
                .append(", compressionThreshold=")
                .append(this.compressionThreshold)
                .append(", headroom=")
                .append(this.headroom)
                .append(", expansionRatio=")
                .append(this.expansionRatio)
                .append(", expansionThreshold=")
                .append(this.expansionThreshold)
                .append(", attackTimeMs=")
                .append(this.attackTimeMs)
                .append(", releaseTimeMs=")
                .append(this.releaseTimeMs)
                .append(", masterGain=")
                , this.masterGain, ")");
    }
}

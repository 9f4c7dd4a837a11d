/*
 * Immutable holder of six floats, compared by value, with a hash and a text form built from all
 * six. The single constructor takes them by position in declaration order.
 */
package app.audio.filters3;

import hashing.FloatHashUtil;
import strings.StringBuilderHelper;

public final class PaddingWeight {
    public final float minOut;
    public final float minOutToMin;
    public final float minToMiddle;
    public final float middleToMax;
    public final float maxToMaxOut;
    public final float maxOut;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PaddingWeight(minOut=");
        sb.append(this.minOut);
        sb.append(", minOutToMin=");
        sb.append(this.minOutToMin);
        sb.append(", minToMiddle=");
        sb.append(this.minToMiddle);
        sb.append(", middleToMax=");
        sb.append(this.middleToMax);
        sb.append(", maxToMaxOut=");
        sb.append(this.maxToMaxOut);
        sb.append(", maxOut=");
        return StringBuilderHelper.appendAndBuild(sb, this.maxOut, ")");
    }

    /**
     * Folds the first five fields in declaration order through FloatHashUtil.combine with factor
     * 31, seeded by minOut's hash times 31, then adds maxOut's hash. equals and this method must
     * cover the same six fields.
     */
    @Override
    public int hashCode() {
        return FloatHashUtil.combine(this.maxToMaxOut, FloatHashUtil.combine(this.middleToMax, FloatHashUtil.combine(this.minToMiddle, FloatHashUtil.combine(this.minOutToMin, Float.hashCode(this.minOut) * 31, 31), 31), 31), 31) + Float.hashCode(this.maxOut);
    }

    /**
     * Float.compare makes NaN equal to NaN and separates 0.0f from -0.0f, matching how
     * Float.hashCode treats those values.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaddingWeight)) {
            return false;
        }
        PaddingWeight other = (PaddingWeight) obj;
        if (Float.compare(this.minOut, other.minOut) != 0 || Float.compare(this.minOutToMin, other.minOutToMin) != 0 || Float.compare(this.minToMiddle, other.minToMiddle) != 0 || Float.compare(this.middleToMax, other.middleToMax) != 0 || Float.compare(this.maxToMaxOut, other.maxToMaxOut) != 0) {
            return false;
        }
        return Float.compare(this.maxOut, other.maxOut) == 0;
    }

    /**
     * No ordering or range check is made, so any float, NaN included, is stored as given.
     */
    public PaddingWeight(float f, float f2, float f3, float f4, float f5, float f6) {
        this.minOut = f;
        this.minOutToMin = f2;
        this.minToMiddle = f3;
        this.middleToMax = f4;
        this.maxToMaxOut = f5;
        this.maxOut = f6;
    }
}

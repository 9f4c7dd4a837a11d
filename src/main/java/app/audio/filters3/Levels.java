/*
 * Immutable value of five floats with value equality, hashing and a text form. The no-argument
 * constructor spaces them evenly at 0, 0.25, 0.5, 0.75 and 1. copy$default builds a new instance
 * and uses a bitmask to choose, field by field, between the source's value and a supplied one.
 */
package app.audio.filters3;

import hashing.FloatHashUtil;
import strings.StringBuilderHelper;

public final class Levels {
    public final float minOutLevel;
    public final float minLevel;
    public final float middleLevel;
    public final float maxLevel;
    public final float maxOutLevel;

    public Levels() {
        this(0.0f, 0.25f, 0.5f, 0.75f, 1.0f);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Levels(minOutLevel=");
        sb.append(this.minOutLevel);
        sb.append(", minLevel=");
        sb.append(this.minLevel);
        sb.append(", middleLevel=");
        sb.append(this.middleLevel);
        sb.append(", maxLevel=");
        sb.append(this.maxLevel);
        sb.append(", maxOutLevel=");
        return StringBuilderHelper.appendAndBuild(sb, this.maxOutLevel, ")");
    }

    /**
     * Fields are folded in declaration order through FloatHashUtil.combine with factor 31. The
     * fold starts from minOutLevel's hash times 31 and adds maxOutLevel's hash last. Any field
     * added to equals must be added here too.
     */
    @Override
    public int hashCode() {
        return FloatHashUtil.combine(this.maxLevel, FloatHashUtil.combine(this.middleLevel, FloatHashUtil.combine(this.minLevel, Float.hashCode(this.minOutLevel) * 31, 31), 31), 31) + Float.hashCode(this.maxOutLevel);
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==. This
     * keeps equals consistent with Float.hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Levels)) {
            return false;
        }
        Levels other = (Levels) obj;
        if (Float.compare(this.minOutLevel, other.minOutLevel) != 0 || Float.compare(this.minLevel, other.minLevel) != 0 || Float.compare(this.middleLevel, other.middleLevel) != 0 || Float.compare(this.maxLevel, other.maxLevel) != 0) {
            return false;
        }
        return Float.compare(this.maxOutLevel, other.maxOutLevel) == 0;
    }

    /**
     * Arguments map by position from minOutLevel to maxOutLevel. Nothing checks their order or
     * range.
     */
    public Levels(float f, float f2, float f3, float f4, float f5) {
        this.minOutLevel = f;
        this.minLevel = f2;
        this.middleLevel = f3;
        this.maxLevel = f4;
        this.maxOutLevel = f5;
    }

    // Each bit set in the mask keeps the source's value instead of the given one.
    public static Levels copy$default(Levels levels, float f, float f2, float f3, float f4, float f5, int mask) {
        // Mask 6 (bits 2 and 4) keeps the source's minLevel and middleLevel and takes the other
        // three from the arguments. Mask 0 uses every argument, and 0x1F copies the source while
        // ignoring all five floats.
        float minOut = (mask & 1) != 0 ? levels.minOutLevel : f;
        float min = (mask & 2) != 0 ? levels.minLevel : f2;
        float middle = (mask & 4) != 0 ? levels.middleLevel : f3;
        float max = (mask & 8) != 0 ? levels.maxLevel : f4;
        float maxOut = (mask & 0x10) != 0 ? levels.maxOutLevel : f5;
        return new Levels(minOut, min, middle, max, maxOut);
    }
}
